/*
 * Runs the deep virus scan screen. onViewCreated calls initVirus at once when the policy flag is
 * stored; otherwise it first shows a consent sheet that cannot be cancelled. initVirus resets the
 * shared counters, clears the virus database and starts the SDK scan, and after one second it
 * walks the installed packages to drive the progress bar. The SDK listener stores detections and
 * marks the SDK's end, which lifts the 99 % cap. A 100 ms timer posts VirusDeepDetectTimerRunnable
 * to the main thread, and the fileAndApkValue observer leaves the screen once both completion
 * flags are set.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentVirusDeepDetectBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.LorleBexDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.viewmodel.VirusViewModel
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
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The deep scan: the SDK's comprehensive scan of the user apps and of the APKs and suspicious
 * files on external storage. The screen walks the installed packages as its progress and waits at
 * 99 % until the SDK has reported its end; the timer then completes the scan unless the stop
 * dialog has paused it.
 */
class VirusDeepDetectFragment : Fragment() {
    val TAG = "_Virus_Deep_Detect_Frag_"
    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    lateinit var binding: FragmentVirusDeepDetectBinding
    lateinit var virusFilesVM: VirusDetectViewModel
    private lateinit var cloudScanClient: CloudScanClient

    /**
     * The ViewModel owner is found lazily through the supplier classes. NONE skips locking, so
     * this delegate must only be read from one thread.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        VirusDeepDetectOwnerSupplier(VirusDeepDetectFragmentSupplier(this))
    )
    /**
     * The store and the factory both come from the same ownerDelegate, so both use one owner.
     */
    val viewModel: VirusViewModel by createViewModelLazy(
        VirusViewModel::class,
        ViewModelStoreProvider(ownerDelegate),
        ViewModelFactoryProvider(this, ownerDelegate)
    )

    /**
     * Parent of the coroutines that clear the database and walk the packages. onDestroyView
     * cancels it and puts a fresh Job in its place, so a later scan can launch again.
     */
    var parentJob: Job = Job()
    val handler = Handler(Looper.getMainLooper())
    var delayMillis = 135L
    val applicationsList: MutableList<String> = ArrayList()
    var percentage = 0
    var isAllAppsScanningComplete = false
    var isAllFilesScanningComplete = false
    private var totalPackages = 0
    private var isSdkScanEnded = false
    private var isMoveToNextScreen = false
    private var counterTimer: Timer? = null

    /**
     * Posted once per package and once when the SDK ends. Until the packages are counted nothing
     * is shown.
     */
    val updateProgressRunnable = Runnable {
        // Returning early also avoids dividing by zero.
        if (totalPackages == 0) return@Runnable
        // currentProgress counts the packages walked, with integer division. For example, 150 of
        // 200 gives 75, and 200 of 200 gives 100, which the next check lowers to 99 until the SDK
        // has ended.
        percentage = currentProgress * 100 / totalPackages
        if (!isSdkScanEnded && percentage >= 100) {
            percentage = 99
        }
        binding.pbScanning.max = 100
        binding.pbScanning.progress = percentage
        binding.actvPercentage.text = "$percentage%"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onAttach runs before onCreateView, so activity is already set here.
        binding = FragmentVirusDeepDetectBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, unlike viewModel, whose owner comes from ownerDelegate.
        virusFilesVM = ViewModelProvider(this)[VirusDetectViewModel::class.java]

        // The same consent as the smart scan: the SDK sends the package data only after agreement.
        if (SharedPref.getBoolean(activity, "IS_TRUST_LOOK_POLICY_ACTIVE")) {
            initVirus()
        } else {
            setLorleBexPolicy()
        }
        MyApp.mainViewModel.updateFragmentType("IS_ANTIVIRUS_ACTIVE")
    }

    private fun setLorleBexPolicy() {
        val sheetBinding = LorleBexDialogBinding.inflate(activity.layoutInflater)
        val dialog = BottomSheetDialog(activity)
        // Together with the next line, this means the sheet can only be closed with one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val behavior = BottomSheetBehavior.from(sheetBinding.bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.isFitToContents = false
        // A fixed peek height in pixels, used with isFitToContents turned off.
        behavior.setPeekHeight(1200)
        dialog.setContentView(sheetBinding.root)

        sheetBinding.declineBtn.setOnClickListener {
            dialog.dismiss()
            // Declining finishes the host activity, so the scan is never started without
            // agreement.
            activity.finish()
            CommonUtils.setFireBaseEvents(activity, "Virus Deep Trust Look Dialog Declined")
        }
        sheetBinding.agreeBtn.setOnClickListener {
            // Agreeing starts the scan and stores the flag, so later visits go straight to
            // initVirus.
            initVirus()
            SharedPref.setBoolean(activity, "IS_TRUST_LOOK_POLICY_ACTIVE", true)
            dialog.dismiss()
            CommonUtils.setFireBaseEvents(activity, "Virus Deep Trust Look Dialog Allowed")
        }
        // The policy link is appended as an HTML anchor, and LinkMovementMethod makes it tappable.
        val str = activity.resources.getString(R.string.please_must_read) +
                "<a href=\"${VirusDetectUtils.LorleBex_Policy_Link}\">${VirusDetectUtils.LorleBex_Policy_Link}</a>"
        sheetBinding.lorleBexLinkTV.text = Html.fromHtml(str)
        sheetBinding.lorleBexLinkTV.movementMethod = LinkMovementMethod.getInstance()
        sheetBinding.lorleBexTV.text = "${activity.resources.getString(R.string.trust_look_desc)}\n\n"
        dialog.show()
    }

    private fun initVirus() {
        loadAd()
        CommonUtils.setFireBaseEvents(activity, "Virus Deep Scanning Started")
        // The companion fields outlive this fragment, so they are reset on every start.
        isScanning = true
        isVirusDeepScanningPause = false
        // A stop from an earlier scan may have left this set; the timer would end this scan at once.
        CommonUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = false
        // The progress and malware counters are static and would otherwise carry over from an
        // earlier scan.
        currentProgress = 0
        isSdkScanEnded = false
        isMoveToNextScreen = false
        VirusDetectUtils.apkMalwareValue = 0
        VirusDetectUtils.fileMalwareValue = 0
        CommonList.fileResultsList.clear()

        // The timer completes the scan (see VirusDeepDetectTimerRunnable); this observer then
        // leaves the screen.
        viewModel.fileAndApkValue.distinctUntilChanged().observe(viewLifecycleOwner, VirusDeepDetectObserver {
            // Both flags are cleared at once so a repeat emission cannot move on a second time;
            // moveToNext also guards with isMoveToNextScreen.
            if (isAllAppsScanningComplete && isAllFilesScanningComplete) {
                isAllAppsScanningComplete = false
                isAllFilesScanningComplete = false
                isScanning = false
                loadAdAndMoveToNextFragment()
            }
        })

        // Runs off the main thread under parentJob, so destroying the view cancels it.
        CoroutineScope(Dispatchers.IO + parentJob).launch {
            clearVirusDatabase()
            Log.d(TAG, "initVirus: database cleared")
        }

        // Connection and socket timeouts are 30 s each.
        cloudScanClient = CloudScanClient.Builder(activity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30000)
            .setSocketTimeout(30000)
            .build()
        // scanListener is declared below, but as a property it is built with the fragment, so it
        // is ready here.
        cloudScanClient.startComprehensiveScan(scanListener)

        binding.pbLoading.visibility = View.VISIBLE
        handler.postDelayed({
            // The check skips the UI change if the view was destroyed during the one-second wait.
            if (view != null && isAdded && !isRemoving) {
                binding.pbLoading.visibility = View.GONE
                binding.loadingLL.visibility = View.VISIBLE
                binding.lavAntivirus.visibility = View.VISIBLE
                binding.lavAntivirus.setAnimation(R.raw.scan2)
                binding.lavAntivirus.playAnimation()
                binding.actvPercentage.visibility = View.VISIBLE
                binding.pbScanning.visibility = View.VISIBLE

                val packages = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                // This count becomes the denominator of the percentage in updateProgressRunnable.
                totalPackages = packages.size
                CoroutineScope(Dispatchers.Main + parentJob).launch {
                    loadPackagesWithProgress(packages)
                }
            }
        }, 1000)

        // A non-daemon timer that fires every 100 ms, starting now. Its thread only posts a new
        // VirusDeepDetectTimerRunnable, together with this task, to the main looper. Its thread
        // stays alive until cancel, which onDestroyView calls.
        val timer = Timer("DeepIncrementTimer", false)
        counterTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post(VirusDeepDetectTimerRunnable(this@VirusDeepDetectFragment, this))
            }
        }, 0, 100)
    }

    private val scanListener = object : CloudScanListener() {
        override fun onScanStarted() {
            Log.d(TAG, "onScanStarted: ")
        }

        override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {
            // Only the total is kept; the per-app result is not read here.
            VirusDetectUtils.fileMalwareValue1 = total
        }

        // An error still counts as the SDK's end, so the percentage is no longer held at 99.
        override fun onScanError(errCode: Int, message: String) {
            binding.actvFileTitle.visibility = View.GONE
            binding.actvFilename.visibility = View.VISIBLE
            // Known codes get a name; any other code shows the SDK's own message.
            binding.actvFilename.text = when (errCode) {
                1 -> "Error $errCode: HOST_NOT_DEFINED"
                2 -> "Error $errCode: INVALID_INPUT, no samples to scan"
                3 -> "Error $errCode: SERVER_NOT_AVAILABLE"
                4 -> "Error $errCode: JSON_EXCEPTION"
                5 -> "Error $errCode: IO_EXCEPTION"
                6 -> "Error $errCode: NO_NETWORK"
                7 -> "Error $errCode: SOCKET_TIMEOUT_EXCEPTION"
                8 -> "Error $errCode: INVALID_KEY, please check the key in AndroidManifest.xml"
                9 -> "Error $errCode: UNSTABLE_NETWORT"
                11 -> "Error $errCode: INVALID_SIGNATURE"
                12 -> "Error $errCode: KEY_SERVER_NOT_AVAILABLE"
                13 -> "Error $errCode: SCAN_SERVER_NOT_AVAILABLE"
                else -> "Error $errCode $message"
            }
            onSdkScanEnded()
        }

        override fun onScanFinished(results: List<AppInfo>) {
            // Only a score of 8 or more is a detection; each one is stored in Room.
            for (result in results) {
                if (result.score >= 8) {
                    // Each insert runs in its own IO coroutine outside parentJob, so leaving the
                    // screen does not cancel pending inserts.
                    CoroutineScope(Dispatchers.IO).launch {
                        insertAppRecord(result)
                    }
                    CommonList.fileResultsList.add(result)
                    // moveToNext uses this count to choose between the result screen and the
                    // all-features list.
                    VirusDetectUtils.fileMalwareValue += 1
                }
            }
            onSdkScanEnded()
        }

        override fun onScanCanceled() {
            onSdkScanEnded()
        }

        // An interrupt does not mark the end, so the percentage stays capped until another
        // callback arrives.
        override fun onScanInterrupt() {}
    }

    private fun onSdkScanEnded() {
        isSdkScanEnded = true
        // The extra update on the main thread lets the capped 99 become 100.
        handler.post(updateProgressRunnable)
    }

    fun getFileName(filePath: String): String {
        return File(filePath).name
    }

    private fun loadAdAndMoveToNextFragment() {
        if (view != null && isAdded && !isRemoving) {
            // When an interstitial is ready it is shown first, and moveToNext runs from its
            // callback whatever value it reports.
            if (AdConstantsClass.isAdInterstitialAvailable(activity) && AdMobInterstitialAd.zInterstitialAd != null) {
                AdMobInterstitialAd.zShowInterstitialAd(activity, object : AdCallBacks {
                    override fun getAdCallBacks(value: Boolean) {
                        moveToNext()
                    }
                })
            } else {
                moveToNext()
            }
        }
    }

    /**
     * Nothing found: the all-features list with its text. Otherwise the summary, once Room has
     * the stored detections.
     */
    private fun moveToNext() {
        // Once set, the flag makes repeat calls do nothing until initVirus resets it.
        if (isMoveToNextScreen || view == null || !isAdded || isRemoving) return
        isMoveToNextScreen = true
        // With both counts at zero nothing was detected: the host activity is finished and the
        // common list opens with the no-risk text.
        if (VirusDetectUtils.apkMalwareValue == 0 && VirusDetectUtils.fileMalwareValue == 0) {
            CommonUtils.setFireBaseEvents(activity, "VDD_Move_To_All_Features")
            SharedPref.setBoolean(activity, "AntivirusMCV", true)
            VirusDetectUtils.fragment_Value = activity.resources.getString(R.string.no_risky_files_found)
            MyApp.mainViewModel.updateFragmentType("IS_ANTIVIRUS_ACTIVE")
            activity.finish()
            startActivity(Intent(activity, MainCommonListActivity::class.java))
        } else {
            // Room may not yet hold the records inserted from onScanFinished, so navigation waits
            // for a non-empty list; an empty emission does nothing.
            virusFilesVM.getAllVirusFiles().distinctUntilChanged().observe(viewLifecycleOwner) { files ->
                if (files.isNotEmpty()) {
                    val args = Bundle()
                    args.putBoolean("IS_ANTIVIRUS_ACTIVE", false)
                    findNavController().navigate(R.id.virusDetectItemFragment, args)
                    MyApp.mainViewModel.updateFragmentType("IS_ANTIVIRUS_ACTIVE")
                    CommonUtils.setFireBaseEvents(activity, "VDD_Move_To_Result_Frag")
                }
            }
        }
    }

    private fun loadAd() {
        if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
            // An interstitial is requested only when none is held, while the native ad is loaded
            // on every start.
            if (AdMobInterstitialAd.zInterstitialAd == null) {
                AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                    activity,
                    "Deep_Virus_Scan_Detect_File",
                    "Antivirus Deep Scan Interstitial",
                    VirusDeepDetectAdCallbacks()
                )
            }
            AdManagerNativeAd.loadAndShowNativeAd(
                activity,
                binding.nativeAdFL,
                binding.shimmerViewContainer,
                binding.mainShimmerCV,
                R.layout.native_ad_with_media_,
                activity.resources.getString(R.string.Native_With_Media),
                true
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer, the coroutines, the pending progress update and the SDK scan are all stopped,
        // since each can touch binding of the destroyed view.
        isScanning = false
        counterTimer?.cancel()
        parentJob.cancel()
        parentJob = Job()
        handler.removeCallbacks(updateProgressRunnable)
        // cloudScanClient is set only once initVirus has run, so it stays unset after a decline.
        if (::cloudScanClient.isInitialized) {
            cloudScanClient.cancelScan()
        }
    }

    override fun onDetach() {
        super.onDetach()
        isScanning = false
        VirusDetectMainActivity.onResumeCalled = false
    }

    /**
     * Read by VirusDetectMainActivity and the stop dialog.
     */
    companion object {
        var isScanning = false
        var isVirusDeepScanningPause = false
        var currentProgress = 0
    }
}
