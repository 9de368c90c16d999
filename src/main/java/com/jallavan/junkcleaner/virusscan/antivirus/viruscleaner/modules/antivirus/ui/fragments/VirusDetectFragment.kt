/*
 * Runs the antivirus scan screen: after a one-time consent sheet, it starts two cloud scans (a
 * quick scan of installed apps and a folder scan of APK files found under Downloads) and a timed
 * walk through the installed apps that drives the progress bar. Results scoring 8 or more are
 * appended to shared CommonList lists and tallied in VirusDetectUtils counters by updateApk and
 * updateFile; folder-scan hits are also stored through VirusDetectViewModel. The percentage is
 * currentProgress out of totalPackages, held at 99 until both scans have called onSdkScanEnded. At
 * 100 an interstitial may be shown. moveToNext then opens MainCommonListActivity when both malware
 * counts are zero, or navigates to the result fragment. Timed posts and SDK callbacks share the
 * companion fields and the completion flags.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentVirusDetectBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.LorleBexDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.interfaces.ToolbarColorChangeListener
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.viewmodel.VirusViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonList
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region

import java.io.File
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirusDetectFragment : Fragment() {
    /**
     * Inflated in onCreateView and used by nearly every method, including delayed posts; being
     * lateinit, any read before onCreateView throws.
     */
    lateinit var binding: FragmentVirusDetectBinding
    val TAG = "_Virus_Detect_Frag_"
    /**
     * Assigned in onAttach only when the context is an Activity; it is the Context for the SDK,
     * preferences, ads and window colors.
     */
    lateinit var attachedActivity: Activity
    /**
     * Rebuilt in onViewCreated, loadFolderData and onScanSTartListener with the same region and
     * 30-second timeouts; each scan uses the instance built just before it.
     */
    private lateinit var cloudScanClient: CloudScanClient
    /**
     * Number of installed apps shown so far; each delayed step in loadPackageWithPB adds one, and
     * onViewCreated resets it.
     */
    var currentProgress = 0
    /**
     * Size of the installed-application list, the divisor of the progress percentage.
     */
    private var totalPackages = 0
    /**
     * Fragment-scoped view model whose fileAndApkValue and findMalwareFilesNo LiveData are
     * observed in initVirus and changeBackground.
     */
    internal val scanViewMode: VirusViewModel by viewModels()
    /**
     * Period in milliseconds of the repeating counterTimer task.
     */
    var delay: Long = 100
    /**
     * Kept so onDestroyView can cancel the repeating task.
     */
    private var counterTimer: Timer? = null
    /**
     * The fileAndApkValue observer in initVirus acts only when this and isAllFilesScanningComplete
     * are both true; the timer sets both at 100 %.
     */
    internal var isAllAppsScanningComplete = false
    /**
     * Also set by getAllFilesFromFolder once every regular file in Downloads has been displayed.
     */
    internal var isAllFilesScanningComplete = false
    /**
     * Set true by the quick-scan finish callback and cleared together with the other three flags
     * by the observer in initVirus.
     */
    var isAllAppsScanningComplete1 = false
    /**
     * Set true by the folder-scan finish callback when its result loop completes without an
     * exception.
     */
    var isAllFilesScanningComplete1 = false
    /**
     * Stamped when initVirus starts; updateApk and updateFile measure millis from it.
     */
    private var startTime: Long = 0
    /**
     * The host activity, if it implements the interface; otherwise null, so every call site uses a
     * safe call.
     */
    private var toolbarColorChangeListener: ToolbarColorChangeListener? = null
    /**
     * Main-thread handler shared by the app-walk steps and the progress runnable; onDestroyView
     * removes only the pending progress runnable from it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Spacing of the app-walk steps: app k is shown at k * 135 ms, so 200 apps span about 27
     * seconds.
     */
    var delayMillis = 135L
    /**
     * The runnable keeps being posted after 100 % (later app steps, scan ends), so this guard lets
     * the next-screen step run only once.
     */
    var isMoveToNextScreen = false
    // The quick and the folder scan each count here once they report their end.
    private var scansEnded = 0
    /**
     * Elapsed milliseconds since startTime, refreshed on each updateApk or updateFile call.
     */
    private var millis: Long = 0
    /**
     * Recomputes the shared companion percentage and pushes it to the bar and label; posted once
     * per app step and once per scan end.
     */
    private val updateProgressRunnable = Runnable {
        binding.pbScanning.max = 100
        // Integer division: 150 of 200 apps gives 75, and 199 of 200 gives 99.
        percentage = currentProgress * 100 / totalPackages
        // The screen waits at 99 % until both SDK scans have ended.
        if (scansEnded < 2 && percentage >= 100) percentage = 99
        binding.pbScanning.progress = percentage
        binding.actvPercentage.text = "$percentage%"
        Log.d("_Update_Progress_", "Percentage: -> $percentage")

        // Reaching 100 needs all apps walked and scansEnded at 2; whichever of those happens last
        // produces the post that gets here.
        if (percentage >= 100 && !isMoveToNextScreen) {
            loadAdAndMoveToNextFragment()
            isMoveToNextScreen = true
        }

        Log.d(TAG, "Percentage: $percentage")
    }
    /**
     * Holds the stored virus-file rows: cleared before each folder scan, filled from its hits, and
     * observed by moveToNext.
     */
    lateinit var virusFilesVM: VirusDetectViewModel
    /**
     * Set in onDestroyView so app-walk steps still queued on the handler skip touching the
     * binding.
     */
    private var isFragmentIsOnDestroyStarte = false

    /**
     * Inflates with the attached activity's inflater, which onAttach has already set; attachToRoot
     * is false because the fragment manager adds the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be ready before loadAd, which initVirus calls.
        binding = FragmentVirusDetectBinding.inflate(LayoutInflater.from(attachedActivity), container, false)
        val view = binding.root
        return view
    }

    /**
     * Resets the counters and guards so a recreated view starts again from zero, then builds a
     * scan client.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentIsOnDestroyStarte = false
        currentProgress = 0
        scansEnded = 0
        isMoveToNextScreen = false


        virusFilesVM = ViewModelProvider(this)[VirusDetectViewModel::class.java]

        cloudScanClient = CloudScanClient.Builder(attachedActivity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30000)
            .setSocketTimeout(30000)
            .build()

        // Scanning starts at once only when the stored consent flag is true; otherwise initVirus
        // waits for the agree button on the sheet.
        if (SharedPref.getBoolean(attachedActivity, "IS_TRUST_LOOK_POLICY_ACTIVE") == true) {
            initVirus()
        } else {
            // An exception while building or showing the sheet is caught and ignored, and
            // initVirus is then not called.
            try {
                setLorleBexPolicy()
            } catch (e: Exception) {
            }
        }
        // Tells the app-wide main view model that the antivirus screen is the active one.
        MyApp.Companion.mainViewModel.updateFragmentType("IS_ANTIVIRUS_ACTIVE")
    }

    /**
     * Shows a consent bottom sheet that must be answered: decline finishes the host activity,
     * agree starts the scan and stores the consent flag so later visits skip the sheet.
     */
    private fun setLorleBexPolicy() {
        val binding = LorleBexDialogBinding.inflate(attachedActivity.layoutInflater)
        val dialog = BottomSheetDialog(attachedActivity)
        // With both outside taps and back presses blocked, only the two buttons can close the
        // sheet.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // The sheet opens fully expanded, does not shrink to its content, and has a peek height of
        // 1200 pixels.
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.isFitToContents = false
        behavior.setPeekHeight(1200)

        dialog.setContentView(binding.root)

        CommonUtils.setFireBaseEvents(attachedActivity, "Virus Smart Trust Look Dialog Showed")
        binding.declineBtn.setOnClickListener {
            dialog.dismiss()
            // Finishing the activity ends the screen without scanning; the event below still logs
            // through the finishing activity.
            attachedActivity.finish()

            CommonUtils.setFireBaseEvents(attachedActivity, "Virus Smart Trust Look Dialog Declined")
        }

        binding.agreeBtn.setOnClickListener {
            // The scan starts before the flag is saved and the sheet is dismissed.
            initVirus()

            SharedPref.setBoolean(attachedActivity, "IS_TRUST_LOOK_POLICY_ACTIVE", true)
            dialog.dismiss()

            CommonUtils.setFireBaseEvents(attachedActivity, "Virus Smart Trust Look Dialog Allowed")
        }


        val mustReadText = attachedActivity.resources.getString(R.string.please_must_read)
        val str = "$mustReadText<a href=\"http://www.lorlebex.com/privacy-policy\">http://www.lorlebex.com/privacy-policy</a>"
        // Html.fromHtml turns the anchor tag into a link span, and LinkMovementMethod makes it
        // respond to taps.
        binding.lorleBexLinkTV.text = Html.fromHtml(str)
        binding.lorleBexLinkTV.movementMethod = LinkMovementMethod.getInstance()

        // Two trailing newlines leave space under the description text.
        binding.lorleBexTV.text = "${attachedActivity.resources.getString(R.string.trust_look_desc)}\n\n"

        dialog.show()

    }

    /**
     * Starts the whole scan: ad loading, the completion observer, APK collection, the app walk
     * after 1 s, the quick scan after 8 s, the folder scan after 9 s, and a repeating timer that
     * watches for 100 %.
     */
    private fun initVirus() {
        loadAd()

        CommonUtils.setFireBaseEvents(attachedActivity, "Virus Smart Scanning Started")
        // Companion flag, so it is shared with any other instance; onPause, onDetach and
        // onDestroyView clear it.
        isScanning = true
        if (view != null&&isAdded&&!isRemoving){
            // distinctUntilChanged stops repeated 1 values from re-firing; on a real change the
            // observer resets all four completion flags and sets the detected-style bar colors
            // only when both main flags are true.
            scanViewMode.fileAndApkValue.distinctUntilChanged().observe(viewLifecycleOwner) {
                if (isAllAppsScanningComplete && isAllFilesScanningComplete) {
                    isAllAppsScanningComplete = false
                    isAllFilesScanningComplete = false
                    isAllAppsScanningComplete1 = false
                    isAllFilesScanningComplete1 = false
                    isScanning = false
                    dayAndNightMood(true)
                }
            }
        }

        startTime = System.currentTimeMillis()




        // Runs synchronously here because it fills CommonList.apkFilePathList, which the 9-second
        // post passes to loadFolderData.
        loadFOlderData()

        // Each delayed scan start is skipped if the view is gone or the fragment is being removed
        // by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view!=null&&isAdded&&!isRemoving){
                onScanSTartListener()
            }
        }, 8000)
        Handler(Looper.getMainLooper()).postDelayed({
            if (view!=null&&isAdded&&!isRemoving){
                loadFolderData(CommonList.apkFilePathList)
            }
        }, 9000)

        binding.pbLoading.visibility = View.VISIBLE

        // After one second the spinner gives way to the scan layout, the app walk starts and the
        // color observer is attached; this post does no view check.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.pbLoading.visibility = View.GONE

            binding.loadingLL.visibility = View.VISIBLE

            loadPackageWithPB()

            changeBackground()
        }, 1000)


        // A non-daemon Timer runs every `delay` (100) ms from time zero, and each run hops to the
        // main thread 100 ms later.
        val timer = Timer("IncrementTimer", false)
        counterTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).postDelayed({
                    // When CommonUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED is set, the timer clears
                    // it, zeroes percentage and stops without marking completion.
                    if (!CommonUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED) {
                        Log.d(TAG, "initVirus: Percentage: $percentage")
                        // Only exactly 100 counts, and a set isVirusScanningPause skips it; both
                        // flags go true before the value is emitted so the observer sees them.
                        if (percentage == 100 && !isVirusScanningPause) {
                            isAllAppsScanningComplete = true
                            isAllFilesScanningComplete = true
                            scanViewMode.setFileAndApkValue(1)

                            Handler(Looper.getMainLooper()).postDelayed({
                                percentage = 0
                                // cancel() is TimerTask.cancel of the enclosing task: it stops
                                // further runs, but posts already queued still execute.
                                cancel()
                            }, 100)
                        }
                    } else {
                        CommonUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = false
                        percentage = 0
                        cancel()
                    }
                }, 100)
            }
        }, 0, delay)
    }

    /**
     * Rebuilds the shared APK path list: every .apk path found recursively under Downloads,
     * followed by the Downloads folder path itself.
     */
    private fun loadFOlderData() {
        val deviceLocation = Environment.getExternalStorageDirectory().absolutePath
        val deviceFolder = deviceLocation + File.separator + Environment.DIRECTORY_DOWNLOADS
        val downloadFolder = File(deviceFolder)

        // The list is global, so clearing it drops paths left from any earlier scan.
        CommonList.apkFilePathList.clear()

        // listFiles() returns null for a missing or unreadable folder; getFileName then adds
        // nothing.
        getFileName(downloadFolder.listFiles())
        CommonList.apkFilePathList.add(downloadFolder.absolutePath)
    }

    /**
     * Maps the malware level LiveData to colors, each applied 1 s later: 1 blue with a light
     * background, 2 orange status only, 3 red with a red background; other values are ignored.
     */
    private fun changeBackground() {
        if (view!=null&&isAdded&&!isRemoving){
            // updateApk and updateFile emit 2 or 3 once per item, so the last value they emit
            // decides the final color.
            val fileAndApkFounds = scanViewMode.findMalwareFilesNo

            fileAndApkFounds.observe(viewLifecycleOwner) { value ->
                when (value) {
                    1 -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateScanningProgressColor(R.color.blue_A700)

                            binding.progressBarLL.setBackgroundResource(R.drawable.light_blue_corner_bg)
                        },
                            1000
                        )
                    }

                    2 -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateScanningProgressColor(R.color.light_orange)
                        },
                            1000
                        )
                    }

                    3 -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateScanningProgressColor(R.color.red_700)
                            binding.progressBarLL.setBackgroundResource(R.drawable.redish_rounded_bg)
                        },
                            1000
                        )
                    }
                }
            }

        }
    }

    /**
     * The parameter is a color resource ID; the local of the same name holds the resolved color
     * int, which goes to the background, the status bar and the toolbar listener.
     */
    private fun updateScanningProgressColor(color: Int) {
        if (isAdded&&view!=null&&!isRemoving){
            val color = ContextCompat.getColor(requireContext(), color)
            binding.virusJunkBg.setBackgroundColor(color)
            attachedActivity.window.statusBarColor = color

            // Notify the activity to update the toolbar color
            toolbarColorChangeListener?.onToolbarColorChanged(color)
        }
    }

    /**
     * Shows each regular file directly inside folderPath, one every 300 ms, in listFiles order;
     * subfolders get a post that does nothing.
     */
    private fun showFilesInFolder(folderPath: String) {
        val delayMillis: Long = 300 // Delay between file display in milliseconds
        val handler = Handler(Looper.getMainLooper())

        val folder = File(folderPath)
        if (folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                var delay: Long = 0
                for (file in files) {
                    handler.postDelayed({
                        if (file.isFile) {
                            binding.actvFileTitle.visibility = View.GONE
                            binding.actvFilename.visibility = View.VISIBLE
                            binding.actvFilename.text = file.absolutePath
                        }
                    }, delay)
                    // File k is shown at k * 300 ms, so 10 entries take about 3 seconds.
                    delay += delayMillis
                }
            }
        }
    }

    /**
     * Counts the regular files first, then shows them one by one at 300 ms spacing; when the shown
     * count equals that total, it emits 1 and marks the file pass complete.
     */
    private fun getAllFilesFromFolder(folderPath: String) {
        val pathList: MutableList<String> = ArrayList()
        val delayMillis: Long = 300
        val handler = Handler(Looper.getMainLooper())

        val folder = File(folderPath)
        val fileList: MutableList<File> = ArrayList()
        var loadedFilesCount = 0

        if (folder.isDirectory) {
            val files = folder.listFiles()
            // orEmpty() covers a null listing here; the display loop below checks for null itself.
            for (file in files.orEmpty()) {
                if (file.isFile) {
                    pathList.add(file.absolutePath)
                }
            }

            if (files != null) {
                var delay: Long = 0
                for (file in files) {
                    handler.postDelayed({
                        if (file != null && file.isFile) {
                            fileList.add(file)
                            loadedFilesCount++
                            binding.actvFileTitle.visibility = View.GONE
                            binding.actvFilename.visibility = View.VISIBLE
                            binding.actvFilename.text = file.absolutePath
                            // With 3 files and 1 subfolder, pathList has 3 entries and completion
                            // happens when the third file is displayed; a folder with no regular
                            // files never completes this way.
                            if (loadedFilesCount == pathList.size) {
                                scanViewMode.setFileAndApkValue(1)
                                isAllFilesScanningComplete = true
                            }
                        }
                    }, delay)
                    delay += delayMillis
                }
            }
        }
    }

    /**
     * Starts the scan animation, lists installed applications, fixes totalPackages, starts both
     * file displays, then posts one step per app at delayMillis spacing.
     */
    private fun loadPackageWithPB() {
        binding.lavAntivirus.visibility = View.VISIBLE
        binding.lavAntivirus.setAnimation(R.raw.scan2)
        binding.lavAntivirus.playAnimation()

        val packageManager: PackageManager = attachedActivity.packageManager
        val packageNames: MutableList<String> = ArrayList()

        val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // All steps are posted up front, so currentProgress can reach totalPackages only if none
        // of them is skipped.
        totalPackages = packages.size

        binding.actvScanning.visibility = View.VISIBLE
        binding.actvPercentage.visibility = View.VISIBLE
        binding.pbScanning.visibility = View.VISIBLE


        var delay: Long = 0

        val deviceLocation = Environment.getExternalStorageDirectory().absolutePath
        val deviceFolder = deviceLocation + File.separator + Environment.DIRECTORY_DOWNLOADS
        val downloadFolder = File(deviceFolder)

        getAllFilesFromFolder(downloadFolder.toString())

        // Shows files from the storage root while getAllFilesFromFolder shows Downloads; both
        // write the same filename label on their own schedules.
        showFilesInFolder(deviceLocation)
        for (packageInfo in packages) {

            handler.postDelayed({
                // Steps still queued after onDestroyView see the flag and do nothing, including
                // not advancing the progress.
                if (!isFragmentIsOnDestroyStarte) {
                    val appName = packageManager.getApplicationLabel(packageInfo).toString()

                    binding.tvProgressing.setText(packageInfo.packageName)

                    // The icon lookup runs on the IO dispatcher, and only the drawable assignment
                    // returns to the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val appIcon =
                            CommonUtils.getAppIconByPackageName(
                                attachedActivity,
                                packageInfo.packageName
                            )

                        withContext(Dispatchers.Main) {
                            binding.acivIcon.setImageDrawable(appIcon)
                        }
                    }
                    currentProgress++

                    handler.post(updateProgressRunnable)

                    packageNames.add(appName)
                }
            }, delay)

            delay += delayMillis
        }
    }

    /**
     * Logs the paths, rebuilds the client, launches deletion of the stored virus rows on IO, then
     * starts a folder scan over the given paths.
     */
    private fun loadFolderData(folderDir: ArrayList<String>) {
        Log.d("_Load_Folder_Data_", "loadFolderData: " + folderDir.size)
        for (file in folderDir) {
            Log.d("_Load_Folder_Data_", "loadFolderData: File Name: $file")
        }
        cloudScanClient = CloudScanClient.Builder(attachedActivity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30000)
            .setSocketTimeout(30000)
            .build()

        CoroutineScope(Dispatchers.IO).launch {
            virusFilesVM.deleteDataBase()
        }

        cloudScanClient.startFolderScan(
            folderDir,
            object : CloudScanListener() {
                override fun onScanStarted() {
                    Log.d("_Load_Folder_Data_", "onScanStarted: ")
                }

                override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {
                    // Stores the scan's reported total, not the current index.
                    VirusDetectUtils.fileMalwareValue1 = total
                }

                // Turns the SDK error code into a label (unlisted codes fall back to the SDK
                // message), shows it, and still counts the scan as ended so the progress can pass
                // 99 %.
                override fun onScanError(errCode: Int, message: String) {
                    var temp: String = ""
                    when (errCode) {
                        1 -> temp = "Error $errCode: HOST_NOT_DEFINED"
                        2 -> temp =
                            "Error $errCode: INVALID_INPUT, no samples to scan"

                        3 -> temp = "Error $errCode: SERVER_NOT_AVAILABLE"
                        4 -> temp = "Error $errCode: JSON_EXCEPTION"
                        5 -> temp = "Error $errCode: IO_EXCEPTION"
                        6 -> temp = "Error $errCode: NO_NETWORK"
                        7 -> temp =
                            "Error $errCode: SOCKET_TIMEOUT_EXCEPTION"

                        8 -> temp =
                            "Error $errCode: INVALID_KEY, please check the key in AndroidManifest.xml"

                        9 -> temp =
                            "Error $errCode: UNSTABLE_NETWORT"

                        11 -> temp =
                            "Error $errCode: INVALID_SIGNATURE"

                        12 -> temp = "Error $errCode: KEY_SERVER_NOT_AVAILABLE"
                        13 -> temp = "Error $errCode: SCAN_SERVER_NOT_AVAILABLE"
                        else -> temp = "Error $errCode $message"
                    }
                    binding.actvFilename.setText(temp)
                    onSdkScanEnded()
                }

                // Clears the global file results and the malware count, then handles each result
                // with a score of 8 or more: it stores a row, appends the result and recounts
                // through updateFile.
                override fun onScanFinished(results: List<AppInfo>) {
                    CommonList.fileResultsList.clear()
                    VirusDetectUtils.fileMalwareValue = 0
                    Log.d("_Load_Folder_Data_", "onScanFinished: ->> " + results.size)
                    try {
                        for (resultList in results) {
                            Log.d(
                                "_Load_Folder_Data_",
                                "onScanFinished: ->>>> " + resultList.appName
                            )

                            if (resultList.score >= 8) {
                                Log.d("_Load_Folder_Data_", "onScanFinished: -> " + resultList.score)

                                // Row inserts are launched separately on IO; the loop does not
                                // wait for them.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val vddc = VirusDetectDataClass(
                                        id = 0,
                                        virusFileName = getFileName(resultList.apkPath),
                                        virusFilePath = resultList.apkPath,
                                        virusFilesScore = resultList.score
                                    )

                                    virusFilesVM.insertListData(vddc)
                                }

                                CommonList.fileResultsList.add(resultList)
                                // Passing the list with its own size makes updateFile's difference
                                // zero.
                                updateFile(
                                    CommonList.fileResultsList,
                                    CommonList.fileResultsList.size
                                )

                                // Overwrites the progress total with the full result count,
                                // counting every result and not only the hits.
                                VirusDetectUtils.fileMalwareValue1 = results.size
                            } else {
                                CommonList.fileResultsList.remove(resultList)
                            }
                        }

                        isAllFilesScanningComplete1 = true
                    } catch (e: Exception) {
                        Log.d("_Load_Folder_Data_", "onScanFinished: Error: " + e.message)
                    }
                    // Called after the try block, so an exception in the loop still ends this
                    // scan.
                    onSdkScanEnded()
                }

                override fun onScanCanceled() {}
                override fun onScanInterrupt() {}
            }
        )
    }

    /**
     * Clears the global app results, builds a new client and starts the SDK's quick scan, whose
     * callbacks fill apkResultsList and report the scan's end.
     */
    private fun onScanSTartListener() {
        Log.d("_Apk_Start_Listener_", "onScanSTartListener: ")
        CommonList.apkResultsList.clear()

        cloudScanClient = CloudScanClient.Builder(attachedActivity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30000)
            .setSocketTimeout(30000)
            .build()

        cloudScanClient.startQuickScan(
            object : CloudScanListener() {
                override fun onScanStarted() {
                    Log.d("_Apk_Start_Listener_", "onScanStarted: ")
                }

                override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {
                    VirusDetectUtils.apkMalwareValue1 = total
                }

                // Same code-to-label mapping as the folder scan, shown on the progress label; an
                // error still counts as one scan end.
                override fun onScanError(errCode: Int, message: String) {
                    var temp = ""
                    when (errCode) {
                        1 -> temp = "Error $errCode: HOST_NOT_DEFINED"
                        2 -> temp =
                            "Error  $errCode: INVALID_INPUT, no samples to scan"

                        3 -> temp = "Error $errCode: SERVER_NOT_AVAILABLE"
                        4 -> temp = "Error $errCode: JSON_EXCEPTION"
                        5 -> temp = "Error $errCode: IO_EXCEPTION"
                        6 -> temp = "Error $errCode: NO_NETWORK"
                        7 -> temp =
                            "Error $errCode: SOCKET_TIMEOUT_EXCEPTION"

                        8 -> temp =
                            "Error $errCode: INVALID_KEY, please check the key in AndroidManifest.xml"

                        9 -> temp =
                            "Error $errCode: UNSTABLE_NETWORT"

                        11 -> temp =
                            "Error $errCode: INVALID_SIGNATURE"

                        12 -> temp = "Error $errCode: KEY_SERVER_NOT_AVAILABLE"
                        13 -> temp = "Error $errCode: SCAN_SERVER_NOT_AVAILABLE"
                        else -> temp = "Error $errCode $message"
                    }
                    binding.tvProgressing.text = temp
                    onSdkScanEnded()
                }

                // Keeps only results scoring 8 or more and recounts after each addition, so
                // updateApk's final count equals the number of hits.
                override fun onScanFinished(results: List<AppInfo>) {
                    for (result in results) {
                        Log.d(
                            "_Apk_Start_Listener_",
                            "onScanFinished: Result File Name: " + result.appName
                        )
                    }

                    if (results.isNotEmpty()) {
                        for (resultList in results) {
                            if (resultList.score >= 8) {
                                CommonList.apkResultsList.add(resultList)
                                updateApk(CommonList.apkResultsList, CommonList.apkResultsList.size)
                            }
                        }
                    }
                    Log.d(
                        "_Apk_Start_Listener_",
                        "onScanFinished: Apk Results: " + results.size + " -> " + CommonList.apkResultsList.size
                    )
                    isAllAppsScanningComplete1 = true
                    onSdkScanEnded()
                }

                override fun onScanCanceled() {}
                override fun onScanInterrupt() {}
            }
        )
    }

    /**
     * Recounts the app malware level over the whole list: apkMalwareValue is reset first, so calls
     * with 1, 2, then 3 hits leave it at 3; the PUA and benign counters are not reset and keep
     * growing.
     */
    fun updateApk(appInfoList: List<AppInfo>, totalFile: Int) {
        Log.d(
            TAG,
            "updateApk: App Info List: " + appInfoList.size + " Total File: " + totalFile
        )

        VirusDetectUtils.apkMalwareValue = 0

        millis = System.currentTimeMillis() - startTime

        // Callers pass the list's own size, so this is 0.
        val validApkSize = totalFile - appInfoList.size

        VirusDetectUtils.apkInValidApkSize = validApkSize

        if (!appInfoList.isEmpty()) {
            // Sorts the caller's list in place by AppInfo's natural ordering; the cast requires
            // that list to be mutable.
            Collections.sort(appInfoList as MutableList<AppInfo>)

            for (info in appInfoList) {
                if (info.score >= 8) {
                    // Each item emits a level; with only hits scoring 8 or more in the list, every
                    // emission is 3.
                    scanViewMode.setMalwareFilesNoValue(3)
                    VirusDetectUtils.apkMalwareValue += 1
                } else if (info.score >= 6) {
                    VirusDetectUtils.apkPuaValue += 1
                    scanViewMode.setMalwareFilesNoValue(2)
                }
                else {
                    VirusDetectUtils.apkBenignValue += 1
                }
            }
        }
    }

    /**
     * File-side twin of updateApk: it resets fileMalwareValue, recounts the list, and accumulates
     * the PUA and benign counters.
     */
    fun updateFile(appInfoList: List<AppInfo>, totalFile: Int) {
        millis = System.currentTimeMillis() - startTime

        VirusDetectUtils.fileMalwareValue = 0

        val validApkSize = totalFile - appInfoList.size

        VirusDetectUtils.fileInValidApkSize = validApkSize

        if (!appInfoList.isEmpty()) {
            Collections.sort(appInfoList as MutableList<AppInfo>)

            for (info in appInfoList) {
                if (info.score >= 8) {
                    VirusDetectUtils.fileMalwareValue += 1
                    scanViewMode.setMalwareFilesNoValue(3)
                } else if (info.score >= 6) {
                    VirusDetectUtils.filePuaValue += 1
                    scanViewMode.setMalwareFilesNoValue(2)
                } else if (info.score < 6) {
                    VirusDetectUtils.fileBenignValue += 1
                }
            }
        }
    }

    /**
     * Runs once per scan end (error or finish); the second call lifts the 99 % cap. With all 200
     * of 200 apps walked, the first end keeps 99 and the second gives 100, which triggers the next
     * screen.
     */
    private fun onSdkScanEnded() {
        scansEnded++
        handler.post(updateProgressRunnable)
    }

    /**
     * Returns the last path segment, for example "/a/b.apk" gives "b.apk".
     */
    private fun getFileName(filePath: String): String {
        val file = File(filePath)
        return file.getName()
    }

    /**
     * Depth-first walk that adds every path ending in ".apk" (case-sensitive, so "X.APK" is
     * skipped) to the global list; null listings are skipped.
     */
    private fun getFileName(files: Array<File>?) {
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    getFileName(file.listFiles())
                } else {
                    val fileName = file.name
                    if (fileName.endsWith(".apk")) {
                        CommonList.apkFilePathList.add(file.path)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the view is still attached. With ads enabled and an interstitial loaded,
     * it shows the ad and continues from the callback whatever value it reports; otherwise it
     * continues at once.
     */
    private fun loadAdAndMoveToNextFragment() {
        val view = view
        Log.d("_Update_Progress_", "loadAdAndMoveToNextFragment: 1")
        if (view!=null&&isAdded&&!isRemoving){
            if (AdConstantsClass.isAdInterstitialAvailable(attachedActivity)) {
                if (AdMobInterstitialAd.zInterstitialAd != null) {
                    AdMobInterstitialAd.zShowInterstitialAd(
                        attachedActivity,
                        object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {
                                CommonUtils.setFireBaseEvents(
                                    attachedActivity,
                                    "VD_Frag_Ad_Dismiss"
                                )
                                Log.d("_Update_Progress_", "loadAdAndMoveToNextFragment: 2")
                                moveToNext()
                            }
                        }
                    )
                } else {
                    Log.d("_Update_Progress_", "loadAdAndMoveToNextFragment: 3")
                    moveToNext()
                }
            } else {
                Log.d("_Update_Progress_", "loadAdAndMoveToNextFragment: 3")
                moveToNext()
            }
        }
    }

    /**
     * Zero malware on both sides finishes this activity and opens MainCommonListActivity;
     * otherwise it waits for the stored virus rows and navigates to the result fragment.
     */
    private fun moveToNext() {
        Log.d(
            "_Update_Progress_",
            "moveToNext: " + VirusDetectUtils.apkMalwareValue + " -> " + VirusDetectUtils.fileMalwareValue
        )
        if (VirusDetectUtils.apkMalwareValue == 0 && VirusDetectUtils.fileMalwareValue == 0) {
            if (view!=null&&isAdded&&!isRemoving){
                Log.d("_Update_Progress_", "loadAdAndMoveToNextFragment: 4")
                VirusDetectUtils.apkMalwareValue = 0
                VirusDetectUtils.fileMalwareValue = 0
                // finish() only schedules the activity's end, so the fragment can still start the
                // next activity right after.
                attachedActivity.finish()

                CommonUtils.setFireBaseEvents(attachedActivity, "VD_Move_To_All_Features")

                val intent = Intent(attachedActivity, MainCommonListActivity::class.java)
                SharedPref.setBoolean(attachedActivity, "AntivirusMCV", true)
                MyApp.Companion.mainViewModel.updateFragmentType("IS_ANTIVIRUS_ACTIVE")
                startActivity(intent)

                VirusDetectUtils.fragment_Value = attachedActivity.resources.getString(R.string.no_risky_files_found)

                isScanning = false
                percentage = 0

                dayAndNightMood(false)

            }
        } else {
            if (view!=null&&isAdded&&!isRemoving){
                // Navigation happens on the first emission of the stored rows and again on any
                // later distinct change, even when the list is empty.
                val trashFilesObserver =
                    virusFilesVM.getAllVirusFiles().distinctUntilChanged()
                trashFilesObserver
                    .observe(viewLifecycleOwner) { value ->
                        Log.d("_Update_Progress_", "moveToNext: " + value.size)
                        val args = Bundle()
                        args.putBoolean("IS_ANTIVIRUS_ACTIVE", true)
                        findNavController().navigate(
                            R.id.virusDetectItemFragment,
                            args
                        )

                        MyApp.Companion.mainViewModel.updateFragmentType("IS_ANTIVIRUS_ACTIVE")
                        percentage = 0
                        isScanning = false

                        CommonUtils.setFireBaseEvents(attachedActivity, "VD_Move_To_Result_Frag")
                    }
            }
        }
    }

    /**
     * When getDayAndNight returns false, the bars turn red for detected or blue for clean;
     * otherwise both cases use light_black.
     */
    private fun dayAndNightMood(isVirusDetected: Boolean) {
        if (isVirusDetected) {
            if (!SharedPref.getDayAndNight(attachedActivity, true)) {
                updateStatusBarAndToolBarColor(R.color.red_700)
            } else {
                updateStatusBarAndToolBarColor(R.color.light_black)
            }
        } else {
            if (!SharedPref.getDayAndNight(attachedActivity, true)) {
                updateStatusBarAndToolBarColor(R.color.blue_A700)
            } else {
                updateStatusBarAndToolBarColor(R.color.light_black)
            }
        }
    }


    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
     * statusBarColor take effect; the same color then goes to the toolbar listener.
     */
    private fun updateStatusBarAndToolBarColor(color: Int) {
        val window = attachedActivity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(attachedActivity, color)

        val toolbarColor = ContextCompat.getColor(attachedActivity, color)
        // Notify the activity to update the toolbar color
        toolbarColorChangeListener?.onToolbarColorChanged(toolbarColor)
    }


    /**
     * When ads are enabled, it loads an interstitial only if none is cached, for
     * loadAdAndMoveToNextFragment to show later, and fills the native ad containers in the
     * binding.
     */
    private fun loadAd() {
        if (AdConstantsClass.isAdInterstitialAvailable(attachedActivity)) {
            if (AdMobInterstitialAd.zInterstitialAd == null) {
                AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                    attachedActivity,
                    "Smart_Virus_Scan_Detect_File",
                    "Antivirus Smart Scan Interstitial",
                    object : AdCallBacks {
                        override fun getAdCallBacks(value: Boolean) {
                        }
                    }
                )
            }

            AdManagerNativeAd.loadAndShowNativeAd(
                attachedActivity,
                binding.nativeAdFL,
                binding.shimmerViewContainer,
                binding.mainShimmerCV,
                R.layout.native_ad_with_media_,
                attachedActivity.resources.getString(R.string.Native_With_Media),
                true
            )
        }
    }

    /**
     * Sets attachedActivity before onCreateView needs its inflater; a failed listener cast leaves
     * toolbarColorChangeListener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            attachedActivity = context

            try {
                toolbarColorChangeListener = requireActivity() as ToolbarColorChangeListener
            } catch (e: ClassCastException) {
                // The activity does not implement the listener interface
            }
        }
        Log.d(TAG, "onAttach: ")
    }

    /**
     * Clears the shared scanning flag and VirusDetectMainActivity.onResumeCalled when the fragment
     * leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        isScanning = false
        VirusDetectMainActivity.onResumeCalled = false
        Log.d(TAG, "onDetach: ")
    }

    /**
     * Clears only the flag; scans and timed posts keep running while paused.
     */
    override fun onPause() {
        super.onPause()
        isScanning = false
        Log.d(TAG, "onPause: ")
    }

    /**
     * Stops the timer, drops the pending progress runnable and marks teardown so queued app steps
     * skip the binding; posts from the file displays and color observers are not removed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isScanning = false
        percentage = 0
        counterTimer?.cancel()

        handler.removeCallbacks(updateProgressRunnable)

        isFragmentIsOnDestroyStarte = true

        Log.d(TAG, "onDestroyView: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
    }

    /**
     * Shared by all instances. percentage is written by the progress runnable and read by the
     * timer; isVirusScanningPause, when true, makes the timer skip its 100 % completion step.
     */
    companion object {
        var isScanning = false
        var isVirusScanningPause = false
        var percentage = 0
    }
}
