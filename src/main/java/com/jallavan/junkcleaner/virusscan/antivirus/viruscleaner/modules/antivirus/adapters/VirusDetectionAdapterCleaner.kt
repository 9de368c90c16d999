/*
 * Lists apps from a scan result in a BaseAdapter, with one row per AppInfo and an uninstall action
 * on each. viewMode starts at 0; in that mode getCount still reports appInfoList.size but getView
 * binds no data, so setAppInfoList must be called before rows show app details. Each bound row
 * gets a verdict from its score and an icon loaded on the IO dispatcher. It also gets an uninstall
 * button that asks for confirmation in deleteWarningDialog before handing the package to the
 * system uninstaller.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DeletingConfirmationDialogLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkCleanerUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.PkgInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirusDetectionAdapterCleaner(private val activity : Activity
                                   ,var appInfoList: List<AppInfo>
):BaseAdapter()  {

    /**
     * Read only in package mode, where getCount and getView dereference it with !!, so it must be
     * set before that mode is used.
     */
    var pkgList: List<PkgInfo>?=null
    private val VIEW_MODE_PKG_INFO : Int = 1
    private val VIEW_MODE_APP_INFO : Int = 2
    var viewMode : Int = 0



    /**
     * Takes no list; it only switches the mode so that getView binds appInfoList.
     */
    fun setAppInfoList(  ) {
        viewMode = VIEW_MODE_APP_INFO
    }

    override fun getCount(): Int {
        return if (viewMode == VIEW_MODE_PKG_INFO) pkgList!!.size else appInfoList.size

    }

    /**
     * Returns null in both modes, and getItemId returns 0 for every row.
     */
    override fun getItem(position: Int): Any? {
        return if (viewMode == VIEW_MODE_PKG_INFO) null else null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView1: View?, parent: ViewGroup?): View {
        var convertView=convertView1
        val holder: ViewHolder
        // Rows are recycled through convertView: a new view is inflated and its child views are
        // looked up once, then the holder is stored in the tag and read back on reuse.
        if (convertView == null) {
            convertView = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
                (it as LayoutInflater).inflate(R.layout.show_detection_layout_, parent, false)
            }
            holder = ViewHolder().apply {
                tvAppName = convertView.findViewById(R.id.appNameTV)
                tvMD5 = convertView.findViewById(R.id.tvMD5TV)
                tvPkgName = convertView.findViewById(R.id.appPackageNameTV)
                tvPkgScore = convertView.findViewById(R.id.appTypeTV)
                tvVirusFamily = convertView.findViewById(R.id.appDetailsTV)
                acbIgnore = convertView.findViewById(R.id.acb_ignore)
                appIconIV = convertView.findViewById(R.id.appIconIV)
                acbUninstall = convertView.findViewById(R.id.acb_uninstall)
            }
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        if (viewMode == VIEW_MODE_PKG_INFO) {
            // In package mode only the package name field is set; the other fields keep whatever
            // the recycled view already held.
            var pkgInfo = pkgList!!.get(position)
            if (pkgInfo != null) {
                holder.tvPkgName!!.text = pkgInfo.pkgName
            }
        } else if (viewMode == VIEW_MODE_APP_INFO) {
            var appInfo = appInfoList!!.get(position)
            if (appInfo != null) {
                // INVISIBLE hides the ignore button but keeps its space in the row layout.
                holder.acbIgnore?.visibility = View.INVISIBLE
                holder.tvAppName?.text = appInfo.appName
                holder.tvMD5?.text = "${activity.resources.getString(R.string.md5_label) }  ${appInfo.md5}"

                // Rows without a package name show the APK path in the package field instead.
                if (appInfo.packageName == null || appInfo.packageName!!.isEmpty()) {
                    holder.tvPkgName?.text = appInfo.apkPath
                } else {
                    holder.tvPkgName?.text = appInfo.packageName
                }

                // The score picks the verdict: 8 or more is malware, 6 or more is risk, and
                // anything lower is secure, so 7 shows risk and 5 shows secure.
                if (appInfo.score >= 8) {
                    holder.tvPkgScore?.text = "${activity.resources.getString(R.string.malware)}  "
                    holder.tvPkgScore?.setTextColor(
                        ResourcesCompat.getColor(
                            activity.resources,
                            R.color.colorDanger,
                            null
                        )
                    )
                } else if (appInfo.score >= 6) {
                    holder.tvPkgScore?.text = "${activity.resources.getString(R.string.risk)}  "
                    holder.tvPkgScore?.setTextColor(
                        ResourcesCompat.getColor(
                            activity.resources,
                            R.color.colorRisk,
                            null
                        )
                    )
                } else {
                    holder.tvPkgScore?.setTextColor(
                        ResourcesCompat.getColor(
                            activity.resources,
                            R.color.colorSafe, null
                        )
                    )
                    holder.tvPkgScore!!.text = "${activity.resources.getString(R.string.secure)}  "
                }
                holder.tvVirusFamily!!.text =
                    "${activity.resources.getString(R.string.virus_label)}  ${appInfo.virusName}"
                // Icon lookup runs off the main thread. A lookup still running for the row's
                // earlier position is cancelled when the row is rebound.
                holder.iconJob?.cancel()
                holder.iconJob = CoroutineScope(Dispatchers.IO).launch {
                    // With no package name the icon is null, and setting null clears any icon left
                    // from the row's earlier position.
                    val icon = appInfo.packageName?.let { CommonUtils.getAppIconByPackageName(activity, it) }
                    withContext(Dispatchers.Main){
                        holder.appIconIV!!.setImageDrawable(icon)
                    }
                }

                holder.acbUninstall?.setOnClickListener {
                    // Nothing happens when packageName is null, which is the case on the
                    // APK-path rows shown above.
                    appInfo.packageName?.let { deleteWarningDialog(activity, it) }

                }
            }
        }

        return convertView!!
    }

    /**
     * Opens the system uninstall screen for the package; the result extra is requested, but
     * startActivity delivers no result back to this class.
     */
    private fun uninstallApp(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
        intent.data = Uri.parse("package:$packageName")
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        context.startActivity(intent)
    }

    /**
     * One per inflated row, kept in the view's tag; because iconJob lives here, each row cancels
     * only its own icon lookup.
     */
    class ViewHolder() {
        var tvAppName: TextView? = null
        var tvPkgName: TextView? = null
        var tvMD5: TextView? = null
        var tvPkgScore: TextView? = null
        var tvVirusFamily: TextView? = null
        var acbIgnore: ImageView? = null
        var appIconIV: AppCompatImageView? = null
        var acbUninstall: AppCompatButton? = null
        var iconJob: Job? = null
    }

    /**
     * Builds a non-cancellable confirmation dialog with a transparent window; only the yes or no
     * button closes it.
     */
    private fun deleteWarningDialog(activity: Activity, packageName: String) {
        val deletingConfirmationDL =
            DeletingConfirmationDialogLayoutBinding.inflate(activity.layoutInflater)
        val view = deletingConfirmationDL.root

        val builder = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setCancelable(false)
        val dialog: AlertDialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        deletingConfirmationDL.titleTV.text = activity.resources.getString(R.string.delete_warning_msg)
        deletingConfirmationDL.noBtn.setOnClickListener { dialog.dismiss() }
        deletingConfirmationDL.yesBtn.setOnClickListener{
            dialog.dismiss()
            // startActivity returns at once, so the flag is set and showDialogWhenListIsEmpty runs
            // before the user has finished on the uninstall screen.
            uninstallApp(activity,packageName)
            SharedPref.setBoolean(activity, "AntivirusMCV",true)
            JunkCleanerUtils.showDialogWhenListIsEmpty(activity, false)
        }
        dialog.show()
    }


}
