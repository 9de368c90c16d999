/*
 * Lists third-party apps, lets the user tick rows, and sends each ticked package to the system
 * uninstall screen. Ticking a row updates appCheckedSet, a count and a "+"-joined string of size
 * labels, which is summed and shown on the delete button. Two paths decide when to move on to the
 * delete animation dialog: onActivityResult counts cancelled requests, and RemovePackageReceiver
 * drops removed packages from the list and from the ticked set. The activity field is set in
 * onAttach and used from onCreateView onward.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.AppsManagementFragmentBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.data.adapters.AppInfoAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.AppInfo
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonList
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.StatusBarUtil
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.UtilViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayStoreAppsFragment : Fragment() {
    val TAG = "_Play_Store_Apps_"
    /**
     * Assigned only in onAttach, and only when the context is an Activity; the callbacks and
     * listeners below read it.
     */
    lateinit var activity: Activity
    lateinit var binding: AppsManagementFragmentBinding
    private var viewModel: UtilViewModel? = null
    private var removePackageReceiver: RemovePackageReceiver? = null

    var appSelectedList: MutableList<AppInfo> = ArrayList()
    /**
     * Matched in onActivityResult to pick out the uninstall requests sent by the delete button.
     */
    var UNINSTALL_REQUEST_CODE: Int = 1
    val appInfoAdapter: AppInfoAdapter = AppInfoAdapter()
    /**
     * Package names of ticked rows; the receiver removes names from it as packages go away.
     */
    val appCheckedSet: MutableSet<String> = HashSet()
    private var isMoveToNextScreen = false
    /**
     * Incremented only by the receiver, once per removed row.
     */
    private var removePackageCount = 0
    /**
     * Raised both by cancelled results and by removed rows, so it counts requests that have ended
     * either way.
     */
    private var cancelPackageCount = 0
    /**
     * Ticks minus unticks; compared with cancelPackageCount to decide when every request has
     * ended.
     */
    private var appSelectCount = 0
    /**
     * Size labels of ticked rows joined by "+", e.g. "10 MB+512 KB"; parsed by calculateTotalSize.
     */
    private var allAppsTotalSize: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppsManagementFragmentBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(activity, "App Manager Fragment Started")
        // A recreated view starts with no ticked packages.
        appCheckedSet.clear()
        StatusBarUtil.setStatusBarColor(activity, resources.getColor(R.color.blue_A700))
        initViews()
    }

    private fun initViews() {
        CoroutineScope(Dispatchers.Default).launch {
            removePackageReceiver = RemovePackageReceiver()
            val filter = IntentFilter(Intent.ACTION_PACKAGE_REMOVED)
            // Package-removed broadcasts carry a "package:" data URI, so the filter needs this
            // scheme to match them.
            filter.addDataScheme("package")
            activity.registerReceiver(removePackageReceiver, filter)

            // The adapter and views are touched only on the main thread.
            withContext(Dispatchers.Main) {
                appInfoAdapter.setList(CommonList.appThirdPartyList)
                Log.d(TAG, "initViews: List Size: ${CommonList.appThirdPartyList.size}")
                binding.btnDeleteApps.visibility = View.VISIBLE
                binding.mainRV.adapter = appInfoAdapter
                binding.mainRV.layoutManager = LinearLayoutManager(activity)
            }
        }

        binding.btnDeleteApps.setOnClickListener {
            DetectAppsMainFragment.uninstallCallBackModel.updateUninstallCallBack(true)
            CommonUtils.setFireBaseEvents(activity, "App Manager Uninstall Button")
            SharedPref.setBoolean(activity, "IS_APPLICATION_UNINSTALLED_FROM_OUR_APP",true)
            CoroutineScope(Dispatchers.IO).launch {
                // Iterates a copy, so the receiver removing names from appCheckedSet does not
                // change the set being looped over.
                val uninstallSet = HashSet(appCheckedSet)
                for (packages in uninstallSet) {
                    val intent = Intent(Intent.ACTION_DELETE)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("package:" + packages)
                    // Asks the uninstaller to return a result code, which onActivityResult reads
                    // as OK or CANCELED.
                    intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
                    startActivityForResult(intent, UNINSTALL_REQUEST_CODE)
                }
            }
        }

        // Only taps on the check box toggle a row; other taps on the row do nothing here.
        appInfoAdapter.addChildClickViewIds(R.id.check_box)
        appInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val info: AppInfo = appInfoAdapter.getItem(position)
            info.isChecked = !info.isChecked
            if (info.isChecked) {
                appCheckedSet.add(info.packageName)
                // The first label goes in bare and later ones get a "+" prefix: ticking "10 MB"
                // then "512 KB" gives "10 MB+512 KB".
                allAppsTotalSize += if (allAppsTotalSize.isNotEmpty()) "+${info.size}" else info.size
                appSelectCount++
            } else {
                // On untick, "+size" is stripped if present, else the bare label; unticking 10 MB
                // from "10 MB+512 KB" leaves "+512 KB", whose blank first part calculateTotalSize
                // skips.
                appCheckedSet.remove(info.packageName)
                appSelectCount--
                allAppsTotalSize = allAppsTotalSize.replace(if (allAppsTotalSize.contains("+${info.size}")) "+${info.size}" else info.size, "")
            }
            appInfoAdapter.notifyItemChanged(position)
            // With nothing ticked the button is disabled and shows the selection prompt instead of
            // a size.
            if (appCheckedSet.isEmpty()) {
                binding.btnDeleteApps.isEnabled = false
                binding.btnDeleteApps.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.btnDeleteApps.text = getString(R.string.select_application)
            } else {
                binding.btnDeleteApps.isEnabled = true
                binding.btnDeleteApps.setTextColor(ContextCompat.getColor(activity, R.color.white))
                // A label that does not parse leaves the button text as it was.
                try {
                    // "10 MB+512 KB" gives 10485760 + 524288 = 11010048 bytes, which formatSize
                    // shows as "10.5 MB".
                    val totalSize = calculateTotalSize(allAppsTotalSize)
                    val f = formatSize(totalSize)
                    binding.btnDeleteApps.text = activity.resources.getString(R.string.uninstall) + " (" + f + ")"
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Sets the flag checked by the receiver and the delayed single-app path, then resets the
     * shared uninstall callback to false.
     */
    private fun moveToNextScreen() {
        isMoveToNextScreen = true
        CommonUtils.setFireBaseEvents(activity, "App Manager Uninstall Dialog Showed")
        DetectAppsMainFragment.uninstallCallBackModel.updateUninstallCallBack(false)
        // The dialog is shown only while the fragment is attached, not being removed, and still
        // has a view.
        if (view != null && isAdded && !isRemoving) {
            CommonUtils.deleteAnimationDialog(activity, "ManageApps")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UNINSTALL_REQUEST_CODE) {
            Log.d(TAG, "onActivityResult: Result Code: $resultCode")
            when (resultCode) {
                Activity.RESULT_OK -> Log.d(TAG, "onActivityResult: user accepted the (un)install")
                // With several apps ticked, moves on once cancels plus removals reach the tick
                // count; e.g. 3 ticked, 1 removed and 2 cancelled gives 3 >= 3.
                Activity.RESULT_CANCELED -> {
                    cancelPackageCount++
                    if (appSelectCount > 1) {
                        if (cancelPackageCount >= appSelectCount) {
                            moveToNextScreen()
                        }
                    } else {
                        if (cancelPackageCount == 1) {
                            // For a single app, waits 5000 ms; if the receiver has already moved
                            // on by then, the flag stops a second call.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (!isMoveToNextScreen) {
                                    moveToNextScreen()
                                }
                            }, 5000)
                        }
                    }
                }
            }
        }
    }


    /**
     * Inner class so it can read and change the fragment's ticked set, adapter and counters.
     */
    inner class RemovePackageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(TAG, "onReceive: ${intent?.action}")
            if (Intent.ACTION_PACKAGE_REMOVED == intent?.action) {
                val data = intent?.data
                // For a "package:com.example.app" URI the scheme-specific part is
                // "com.example.app".
                val packageName = data?.schemeSpecificPart
                // Read before the set is changed below, so only the removal of a ticked package
                // can trigger moving on.
                val wasChecked = packageName != null && appCheckedSet.contains(packageName)
                val list: MutableList<AppInfo> = ArrayList()
                for (app in appInfoAdapter.data) {
                    if (packageName != null) {
                        appCheckedSet.remove(packageName)
                        if (app.packageName.contains(packageName)) {
                            list.add(app)
                            removePackageCount++
                            cancelPackageCount++
                        }
                    }
                }
                // Matching rows are gathered first and removed after the loop, so adapter data is
                // not changed while it is being iterated.
                for (app in list) {
                    appInfoAdapter.remove(app)
                }

                // Moves on once every selected app has been removed.
                if (wasChecked && appCheckedSet.isEmpty() && !isMoveToNextScreen) {
                    moveToNextScreen()
                }
            }
        }
    }

    /**
     * Splits on "+" and adds the byte value of each non-blank label.
     */
    private fun calculateTotalSize(sizes: String): Long {
        val sizeArray = sizes.split("+")
        var totalSize = 0L
        for (size in sizeArray) {
            // Removing the first selected size can leave a leading "+"
            if (size.isBlank()) continue
            totalSize += getSizeValue(size)
        }
        return totalSize
    }

    /**
     * Expects "<number> <unit>" with 1024-based units; "1.5 GB" gives 1610612736, and unknown
     * units count as 0. A label without a space or with a non-numeric value throws, which the
     * click handler catches.
     */
    private fun getSizeValue(size: String): Long {
        val parts = size.trim().split(" ")
        val value = parts[0].toDouble()
        val unit = parts[1].uppercase(Locale.getDefault())
        return when (unit) {
            "KB" -> (value * 1024).toLong()
            "MB" -> (value * 1024 * 1024).toLong()
            "GB" -> (value * 1024 * 1024 * 1024).toLong()
            else -> 0
        }
    }

    /**
     * Always shown in MB with one decimal; String.format without a locale uses the default one, so
     * the decimal separator can be a comma.
     */
    private fun formatSize(sizeInBytes: Long): String {
        return String.format("%.1f MB", sizeInBytes / (1024.0 * 1024))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (removePackageReceiver != null) {
            // Undoes the registration made in initViews; the shared flag set by the delete button
            // is then cleared.
            activity.unregisterReceiver(removePackageReceiver)
        }
        SharedPref.setBoolean(activity, "IS_APPLICATION_UNINSTALLED_FROM_OUR_APP",false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-Activity context leaves activity unset, and later reads of it then fail.
        if (context is Activity) {
            activity = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Records in the shared CommonUtils field which app list is showing.
        CommonUtils.PlayStoreOrSystemApps = "PLayStoreApps"

    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")


    }


}
