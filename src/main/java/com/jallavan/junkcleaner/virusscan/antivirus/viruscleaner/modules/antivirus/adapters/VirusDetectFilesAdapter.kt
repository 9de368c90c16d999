/*
 * Shows files flagged by the virus scan in a RecyclerView and lets the user delete them. Each bind
 * reads the file's name, size and modified time from disk, and rows with a score of zero or less
 * are hidden. A delete runs on the IO dispatcher: it removes the file, then removes the row
 * through the view model, and if the list holds a single item it opens an eight-second progress
 * dialog. That dialog starts loading an interstitial ad at once and shows it at the end if one is
 * ready. Then moveToNextScreen opens the common list screen and finishes this activity.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.RiskyFilesFoundItemLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.VirusDeleteDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.VirusInfoDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "_Virus_Files_Adapter-"

class VirusDetectFilesAdapter(internal val activity: Activity, private val vmCleaner: VirusDetectViewModel) : ListAdapter<VirusDetectDataClass, VirusDetectFilesAdapter.ViewHolder>(DiffUtil()) {

        /**
         * Reassigned on every onCreateViewHolder, so it only points at the most recently inflated
         * row; onBindViewHolder therefore binds each holder's own itemView instead.
         */
        lateinit var binding: RiskyFilesFoundItemLayoutBinding

        class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<VirusDetectDataClass>() {
            override fun areItemsTheSame(
                oldItem: VirusDetectDataClass,
                newItem: VirusDetectDataClass
            ): Boolean {
                // Rows count as the same item when their ids match, so a changed path or score
                // under the same id is treated as a content change, not as a new row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: VirusDetectDataClass,
                newItem: VirusDetectDataClass
            ): Boolean {
                return oldItem == newItem
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            binding = RiskyFilesFoundItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val vddc = currentList[position]
            val binding = RiskyFilesFoundItemLayoutBinding.bind(holder.itemView)
            binding.actvName.text = getFileName(vddc.virusFilePath)
            binding.actvPath.text = vddc.virusFilePath
            // File.lastModified and File.length return 0 for a missing file, so a row whose file
            // is already gone shows the epoch as its date and 0 B as its size.
            binding.actvDateModified.text = getLastModifiedDate(vddc.virusFilePath)
            binding.actvSize.text =
                Formatter.formatFileSize(activity, getFileSize(vddc.virusFilePath));

            // A score of 0 or below sets the row to GONE, but the item stays in currentList, so
            // such rows still count toward the size checked in deleteDialog.
            if (vddc.virusFilesScore <= 0) {
                holder.itemView.visibility = View.GONE
            } else {
                holder.itemView.visibility = View.VISIBLE
            }

            binding.acbDelete.setOnClickListener {
                deleteDialog(vddc.virusFilePath, vddc.id)
            }

            holder.itemView.setOnClickListener{
                showMoreInfoDialog(vddc)
            }
        }

    private fun getFileName(filePath: String): String {
        val file = File(filePath)
        return file.name
    }

    private fun getLastModifiedDate(filePath: String): String {
        val file = File(filePath)
        val lastModifiedTime = file.lastModified()
        // The pattern pairs a 24-hour hour with an AM/PM marker, followed by month-day-year.
        val dateFormat = SimpleDateFormat("HH:mm a MM-dd-yyyy", Locale.getDefault())
        return dateFormat.format(Date(lastModifiedTime))
    }

    private fun getFileSize(filePath: String): Long {
        val file = File(filePath)
        return file.length()
    }

    private fun deleteDialog(virusFilePath: String, id: Int) {

        CoroutineScope(Dispatchers.IO).launch {
            // Returns before touching the database only when the delete fails and the file is
            // still there; a file that was already missing still has its row removed by id.
            if (!deleteFile(virusFilePath) && File(virusFilePath).exists()) return@launch
            vmCleaner.deleteItemFromDById(id)

            withContext(Dispatchers.Main){
                // The progress dialog opens only if currentList holds exactly one item at this
                // moment; fragment_Value gets the success message for the screen shown next.
                if (this@VirusDetectFilesAdapter.currentList.size == 1 ){
                    showDeleteProgressDialog(activity)
                    VirusDetectUtils.fragment_Value = activity.resources.getString(R.string.files_deleted_successfully)
                }
            }
        }
    }

    internal fun showDeleteProgressDialog(activity: Activity) {
        val maxProgress = 100
        var countDownTimer: CountDownTimer? = null
        var currentProgress = 0
        val dialogDeleteBinding = VirusDeleteDialogBinding.inflate(activity.layoutInflater)
        // 8000 ms split into 100 steps gives an 80 ms tick.
        val intervalMillis = 8000L / maxProgress
        var dialog = Dialog(activity)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogDeleteBinding.root)
        // With no back-press cancel and no outside-touch cancel, the dialog stays up until
        // moveToNextScreen dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Starts the interstitial load now, so an ad has the eight seconds of the countdown to
        // arrive before onFinish checks for it.
        loadAd()

        dialogDeleteBinding.txtDeletingVirus.text = activity.resources.getString(R.string.lbl_deleting_virus)

        CoroutineScope(Dispatchers.Main).launch {
            loadMainScanAnim(dialogDeleteBinding.lavDelete)
            // Sets the "AntivirusMCV" flag as soon as the countdown begins, before it finishes.
            SharedPref.setBoolean(activity, "AntivirusMCV", true)

            // The timer is assigned before start() is called, so the countDownTimer!! reads inside
            // onFinish find it set.
            countDownTimer = object : CountDownTimer(8000L, intervalMillis) {

                override fun onTick(millisUntilFinished: Long) {
                    // Progress grows from 0 to maxProgress as the 8 second timer runs down
                    currentProgress = maxProgress - (millisUntilFinished / intervalMillis).toInt()

                    // With 4000 ms left, 4000 / 80 = 50 gives a progress of 50; the first tick,
                    // near 8000 ms, gives about 0.
                    dialogDeleteBinding.circularProgress.setCurrentProgress(currentProgress)
                }

                override fun onFinish() {
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // If ads are allowed and one is already loaded, the next screen opens
                            // from the ad's callback; in every other case it opens at once. Any
                            // exception thrown here is caught and dropped.
                            if (AdConstantsClass.isAdInterstitialAvailable(activity)) {

                                if (AdMobInterstitialAd.zInterstitialAd != null) {
                                    AdMobInterstitialAd.zShowInterstitialAd(activity, object:
                                        AdCallBacks {
                                        override fun getAdCallBacks(value: Boolean) {
                                            moveToNextScreen(dialog, countDownTimer!!)
                                        }
                                    })

                                } else {

                                    moveToNextScreen(dialog, countDownTimer!!)
                                }

                            } else {
                                moveToNextScreen(dialog, countDownTimer!!)

                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            countDownTimer!!.start()

        }
        dialog.show()
    }

    internal fun moveToNextScreen(dialog: Dialog, countDownTimer: CountDownTimer) {
        val intent = Intent(
            activity,
            MainCommonListActivity::class.java
        )
        // The fragment type is set before the new activity starts, and the dialog is dismissed
        // before finish() so it is not left attached to a finishing activity's window.
        MyApp.mainViewModel.updateFragmentType("IS_ANTIVIRUS_ACTIVE")
        activity.startActivity(intent)
        dialog.dismiss()
        countDownTimer.cancel()
        activity.finish()
    }

    private fun loadMainScanAnim(animation: LottieAnimationView) {
        animation.setAnimation("lottie/a101/data.json")
        animation.setImageAssetsFolder("lottie/a101/images")
        animation.playAnimation()
    }

    private fun showMoreInfoDialog(md: VirusDetectDataClass){
        val binding = VirusInfoDialogBinding.inflate(activity.layoutInflater)
        val view = binding.root

        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setCancelable(false)
            .create()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The else-if chain hides at most one section: the first of path, name or score that is
        // empty, checked in that order.
        if (md.virusFilePath.isEmpty())binding.packageCL.visibility = View.GONE
        else if (md.virusFileName.isEmpty() )binding.virusTypeCL.visibility = View.GONE
        else if (md.virusFilesScore.toString().isEmpty())binding.scoreCL.visibility = View.GONE

        binding.packageName.text = md.virusFilePath
        binding.virusTypeTV.text = md.virusFileName
        binding.virusTypeTV1.text = md.virusFileName
        binding.virusScoreTV.text = md.virusFilesScore.toString()

        binding.crossBtn.setOnClickListener{
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return file.delete()
    }

    /**
     * Requests a load only when interstitials are allowed and none is cached; the load callback
     * ignores its result, because onFinish later checks zInterstitialAd directly.
     */
    private fun loadAd() {
        if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
            if (AdMobInterstitialAd.zInterstitialAd == null) {
                AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                    activity, "Smart_Virus_Scan_Detect_File",
                    "Virus Scan Interstitial", object :
                        AdCallBacks {
                        override fun getAdCallBacks(value: Boolean) {
                        }
                    })
            }
        }
    }

    /**
     * Ids are row positions, not the item's id field.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for that same position and calls onCreateViewHolder for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(binding: RiskyFilesFoundItemLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Runs deleteDialog for the given item; position and itemView are not read.
         */
        fun  bind(md: VirusDetectDataClass, position: Int, itemView: View){
            deleteDialog(md.virusFilePath, md.id)
        }
    }
}
