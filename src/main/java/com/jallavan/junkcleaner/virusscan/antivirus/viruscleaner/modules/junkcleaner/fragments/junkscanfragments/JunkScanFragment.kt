/*
 * Runs a storage junk scan behind a timed progress screen, then routes to a result screen.
 * onViewCreated clears the shared JunkChildBeanClass lists and starts an IO coroutine that empties
 * the Room table, walks Downloads and then all external storage, files matches by category in Room
 * and in those lists, and pushes formatted sizes into JunkViewModel. getJunkCallBacks and its
 * timer tasks watch when each size stops changing. A 50 s CountDownTimer drives the bar and, when
 * it ends, shows a ready interstitial before moving on, while onStart and onStop bind and unbind
 * CounterService.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentJunkScanBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkChildBean
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkSizeUtil
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.IPackageStatsTools
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkCleanerUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.viewmodel.JunkViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataBase
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CounterService

import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlin.concurrent.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Relies on onAttach running before onViewCreated, since activity is read there for ads, events,
 * the database and the scan; the companion flags can be reached without an instance and outlive
 * any one fragment.
 */
class JunkScanFragment : Fragment() {

    /**
     * Inflated on first access from the fragment's layoutInflater, so every later read, including
     * onCreateView, gets the same binding object for this fragment instance.
     */
    internal val binding by lazy { FragmentJunkScanBinding.inflate(layoutInflater) }
    /**
     * Built and started in onViewCreated with systemBeans and systemJunkMotherBean, after
     * initCleanSDK has emptied systemBeans.
     */
    private var iPackageStatsToolsCleaner: IPackageStatsTools? = null
    /**
     * Set true in the countdown's onFinish, just before the ad-and-move step.
     */
    internal var isScanningComplete = false
    /**
     * Holds the running CountDownTimer from updateLoadingProgress so stopIncrement can cancel it.
     */
    internal var junkProgressTimer: CountDownTimer? = null
    internal val TAG = "Junk_Scan_Fragment_"
    /**
     * Put back to 1000 by stopScanning, alongside CounterService.delay being set to 1000 in
     * stopService.
     */
    var delay: Long = 1000
    /**
     * Tick length of the progress countdown in ms: 50000 / 100 gives at most 500 onTick calls,
     * each able to add 1 to the bar.
     */
    private val interval: Int = 100
    /**
     * Length of the progress countdown in ms; once it runs out onFinish moves the user on, whether
     * or not every category has been marked finished.
     */
    internal var totalTime = 50000
    /**
     * Copied from CounterService.count every 10 ms by the timer started in onViewCreated while not
     * paused; reset to 0 by onDestroy, stopScanning and moveToNextFragment.
     */
    var totalPercentage = 0
    /**
     * Set at the start of moveToNextFragment; onFinish checks it so the countdown does not start a
     * second ad-and-move once a move has begun.
     */
    internal var isMoveToNext = false
    /**
     * Filled by serviceConnection when CounterService binds and cleared on disconnect; the safe
     * cast yields null if the service hands back some other binder type.
     */
    private var binder: CounterService.MyBinder? = null
    private lateinit var serviceConnection: ServiceConnection
    /**
     * Keeps bindService and unbindService paired: onStart binds only when false and stopService
     * unbinds only when true, as unbindService throws for a connection that is not bound.
     */
    private var isServiceBound = false

    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this fragment
     * rather than shared with the activity.
     */
    internal lateinit var junkViewModel: JunkViewModel
    lateinit var junkRoomViewModel: JunkRoomViewModel
    /**
     * The percentage-copy task from onViewCreated; the six tasks below are the per-category finish
     * checks from getJunkCallBacks, and onDestroy cancels all seven.
     */
    var timer: TimerTask? = null
    var tempTimer: TimerTask? = null
    var cacheTimer: TimerTask? = null
    var audioTimer: TimerTask? = null
    var docsTimer: TimerTask? = null
    var residualTimer: TimerTask? = null
    var apkTimer: TimerTask? = null
    /**
     * The IO coroutine from initCleanSDK; scanJunkFiles calls ensureActive for each directory
     * entry, so cancelling it in onDestroy ends that walk at the next entry.
     */
    private var scanJob: Job? = null


    var app = 0
    /**
     * The category finish flags are internal so the check tasks, which are handed this fragment,
     * can reach them within the module; only tmpFinish is set in this class.
     */
    internal var downLoadFinish = false
    internal var residualFinish = false
    var apk = 0
    internal var docFinish = false
    internal var audioFinish = false
    /**
     * Counts files added by getFileName; that method logs it before incrementing, so the first
     * added file logs 0.
     */
    var log = 0
    internal var tmpFinish = false
    /**
     * Set in onAttach only when the context is an Activity; reading it before that, or under a
     * non-Activity host, throws because it is lateinit.
     */
    internal lateinit var activity: Activity
    internal var apkFinish = false


    /**
     * Plain accessors for the bound service binder; setBinder can overwrite what serviceConnection
     * stored.
     */
    fun getBinder(): CounterService.MyBinder? {
        return binder
    }

    fun setBinder(binder: CounterService.MyBinder?) {
        this.binder = binder
    }

    /**
     * Ignores inflater and container and returns the lazily built binding root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Stops only the percentage copy and the progress countdown; the category check tasks and the
     * scan job keep running until onDestroy. Exceptions from cancel are swallowed.
     */
    private fun stopIncrement() {
        try {
            timer?.cancel()
            junkProgressTimer?.cancel()
        } catch (e: Exception) {
        }
    }


    /**
     * Runs after onAttach and before onStart, the order that lets it read activity and lets
     * onStart bind with the serviceConnection built here.
     */
    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        // The interstitial is preloaded only with a network, so loadAdAndMoveToNexFragment later
        // finds zInterstitialAd set only if some load has finished by then.
        if (AdConstantsClass.isNetworkAvailable(activity)) {
            loadAd()
        }

        junkViewModel = ViewModelProvider(this).get(JunkViewModel::class.java);
        junkRoomViewModel = ViewModelProvider(this).get(JunkRoomViewModel::class.java);

        // Only logs: readAllData.value is whatever the LiveData last held, so the size prints as
        // null when it has no value yet.
        CoroutineScope(Dispatchers.IO).launch {
            val size = junkRoomViewModel.readAllData.value?.size
            Log.d(TAG, "onViewCreated: Size AllData:${size}")
        }

        CommonUtils.setFireBaseEvents(activity, "Junk Scanning Screen Started")
        MyApp.mainViewModel.updateFragmentType("IS_JUNK_CLEANER_ACTIVE")

        // Emptied before initData so entries from an earlier scan are not carried into this one.
        JunkChildBeanClass.junkMotherBeens.clear()
        // Must exist before onStart, which binds with it; onViewCreated always precedes onStart in
        // the fragment lifecycle.
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                binder = service as? CounterService.MyBinder
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                binder = null
            }
        }
        // Lets the countdown's onTick advance the bar; onDestroy and onDetach clear it.
        isScanning = true
        // initData runs before initCleanSDK, which then empties the nine category lists and starts
        // the scan.
        JunkChildBeanClass.initData(activity)
        initCleanSDK()
        // Started after initCleanSDK, so the observer receives systemBeans already emptied for
        // this scan.
        iPackageStatsToolsCleaner = IPackageStatsTools()
        iPackageStatsToolsCleaner!!.startObserver(
            JunkChildBeanClass.systemBeans,
            JunkChildBeanClass.systemJunkMotherBean
        );
        // Keeps the shown percentage in step with the counter service
        timer = Timer("IncrementTimer", false).schedule(0, 10) {
            // Runs on the Timer thread every 10 ms; while paused the last copied value stays.
            if (!isPaused) {
                totalPercentage = CounterService.count
            }
        }
        // Started last, so the 50 s countdown begins only after the scan job and the category
        // checks are in place.
        updateLoadingProgress()
    }


    /**
     * Worked numbers: 50000 ms in 100 ms steps gives up to 500 ticks; pausing skips the +1 but the
     * countdown keeps running, so a 10 s pause leaves the bar about 100 steps short when onFinish
     * fires at 50 s.
     */
    private fun updateLoadingProgress() {
        junkProgressTimer =
            object : CountDownTimer(totalTime.toLong(), interval.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isScanning && !isPaused) {
                        binding.loadingPB.incrementProgressBy(1)
                    }
                }

                // Fires once on the main thread when the 50 s is up, regardless of which category
                // checks have finished.
                override fun onFinish() {
                    isScanningComplete = true
                    if (!isMoveToNext) {
                        loadAdAndMoveToNexFragment()
                    }
                }
            }.start()
    }

    /**
     * Captures the host activity used everywhere else in this class; a host that is not an
     * Activity leaves it unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }




    /**
     * Cancels every timer task and the scan job and clears the shared scan flags; unbinding
     * CounterService is left to stopService, which onStop has already called by now.
     */
    override fun onDestroy() {
        super.onDestroy()

        isScanning = false

        totalPercentage = 0
        stopIncrement()
        tempTimer?.cancel()
        cacheTimer?.cancel()
        audioTimer?.cancel()
        docsTimer?.cancel()
        residualTimer?.cancel()
        apkTimer?.cancel()
        scanJob?.cancel()
        isScanning = false
        isJunkStated = false

    }


    /**
     * Besides stopping the progress timers again, clears JunkCleanerMainActivity.onResumeCalled
     * once the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()

        stopIncrement()
        isScanning = false
        isJunkStated = false
        JunkCleanerMainActivity.onResumeCalled = false

    }

    /**
     * Clears the nine category lists that moveToNextFragment later tests, starts the scan on IO,
     * then registers the size observers and finish checks on the calling main thread, where
     * LiveData.observe must be called.
     */
    private fun initCleanSDK() {

        JunkChildBeanClass.audioBeans.clear()
        JunkChildBeanClass.tmpBeans.clear()
        JunkChildBeanClass.downloadCacheBeans.clear()
        JunkChildBeanClass.residualBeans.clear()
        JunkChildBeanClass.systemBeans.clear()
        JunkChildBeanClass.apkBeans.clear()
        JunkChildBeanClass.adBeans.clear()
        JunkChildBeanClass.logBeans.clear()
        JunkChildBeanClass.docBeans.clear()

        scanJob = CoroutineScope(Dispatchers.IO).launch {
            // Rows of an earlier scan would make the name checks below skip files still on disk
            JunkRoomDataBase.getDatabase(activity).roomDao().deleteAllDataBase()
            // Downloads is scanned first and its files are stored under their names; once stored,
            // the name check in the full walk keeps them out of the other categories, so
            // Download/report.pdf stays DownloadJunk and is not added to docBeans.
            loadDownloadFolderData()
            // Walks all of external storage recursively, Downloads included, only after the
            // Downloads pass has returned.
            scanJunkFiles(Environment.getExternalStorageDirectory())
        }

        getJunkCallBacks()

    }

    /**
     * Three paths: an interstitial is shown and navigation follows 1 s after its callback,
     * whatever status it reports; ads are allowed but none is loaded; or ads are not allowed. The
     * last two move on at once.
     */
    internal fun loadAdAndMoveToNexFragment() {
        if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
            if (AdMobInterstitialAd.zInterstitialAd != null) {
                AdMobInterstitialAd.zShowInterstitialAd(activity, object :
                    AdCallBacks {
                    override fun adLoadStatus(status: Boolean) {
                        // Posted to the main looper because navigation and startActivity must run
                        // on the main thread; the 1 s delay counts from the ad callback.
                        activity.runOnUiThread {
                            Handler(Looper.getMainLooper()).postDelayed({
                                moveToNextFragment()
                            }, 1000)
                        }
                    }
                })
            } else {
                moveToNextFragment()
            }
        } else {
            moveToNextFragment()
        }
    }

    /**
     * Decides the destination from the nine lists initCleanSDK emptied: if all are still empty,
     * the no-risk text goes into VirusDetectUtils.fragment_Value, MainCommonListActivity opens and
     * this activity finishes; otherwise the result fragment is shown.
     */
    internal fun moveToNextFragment() {
        // Set first so a later onFinish does not trigger another move, even if the navigation
        // below is skipped.
        isMoveToNext = true
        if (
            JunkChildBeanClass.tmpBeans.isEmpty()
            && JunkChildBeanClass.downloadCacheBeans.isEmpty()
            && JunkChildBeanClass.audioBeans.isEmpty()
            && JunkChildBeanClass.residualBeans.isEmpty()
            && JunkChildBeanClass.systemBeans.isEmpty()
            && JunkChildBeanClass.apkBeans.isEmpty()
            && JunkChildBeanClass.adBeans.isEmpty()
            && JunkChildBeanClass.logBeans.isEmpty()
            && JunkChildBeanClass.docBeans.isEmpty()
        ) {
            Log.d(TAG, "moveToNextFragment: 1")
            CommonUtils.setFireBaseEvents(activity, "Junk Scan Move To All Features")

            VirusDetectUtils.fragment_Value = activity.resources.getString(R.string.no_risky_data_found)
            startActivity(Intent(activity, MainCommonListActivity::class.java))
            activity.finish()
            totalPercentage = 0

        } else {
            CommonUtils.setFireBaseEvents(activity, "Junk Scan Move To Result Frag")
            Log.d(TAG, "moveToNextFragment: 2")
            // findNavController needs an attached view; if the fragment is detached or being
            // removed nothing navigates and totalPercentage keeps its value.
            if (view != null && isAdded && !isRemoving) {
                findNavController().navigate(R.id.junkScanResultFragment)
                totalPercentage = 0
            }
        }
    }


    /**
     * Resets the counters, tells CounterService to quit, pauses and stops the progress timers and
     * unbinds the service; the scan job and category check tasks are left running.
     */
    fun stopScanning() {
        try {
            // Any exception from dismissing the dialog is ignored so the rest of the reset still
            // runs.
            if (JunkCleanerUtils.junkFragmentDialog != null) {
                JunkCleanerUtils.junkFragmentDialog!!.dismiss()
            }
        } catch (e: Exception) {

        }
        isJunkStated = false
        currentValue = 0
        totalPercentage = 0  //Total Increment Percentage
        CounterService.quit = true //Quit Counter Service
        CounterService.count = 0
        delay = 1000  //Set Increment Value
        pauseIncrement()  //Pause Counter
        stopIncrement()
        stopService()  //Stop Service
    }


    /**
     * For six categories, an observer stores the latest size text in a holder one second after it
     * arrives, and a TimerTask compares that holder with the view model's current value to decide
     * when the category is finished. Must run after the view exists, as it observes with
     * viewLifecycleOwner.
     */
    private fun getJunkCallBacks() {

        // Starts as the text "null", which stays the value while every update is empty; the tmp
        // check lives in this method, so plain captured locals are enough.
        var lastValueTmp = "null"
        var countTmp = 0
        // Tied to viewLifecycleOwner, so these observers stop with the view.
        junkViewModel.tempJunk.observe(viewLifecycleOwner) { tempJunk ->
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                // Empty or null updates keep the previous text, so a size once seen is never
                // cleared; each update lands 1 s late, so while sizes arrive faster than that the
                // holder trails the newest one.
                if (tempJunk?.isNotEmpty() == true) lastValueTmp = tempJunk else countTmp++

                lastValueTmp = (if (lastValueTmp == "null") null else lastValueTmp).toString()

            }, 1000)
        }

        // The check starts after 15 s and then runs once a second. tmpFinish becomes true once the
        // last observed size equals the current one (both "null" when nothing was found).
        tempTimer = Timer("IncrementTimer", false).schedule(15000, 1000) {
            // Done once the size stopped changing, as in the *CheckTask classes
            if (lastValueTmp == junkViewModel.getTempJunkValue()) {
                // cancel() inside the task stops further runs of this check once temp files are
                // marked done.
                tmpFinish = true
                cancel()
                // The TimerTask body runs on the Timer thread, so the follow-up update is launched
                // on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    TempFileDoneUpdate(this@JunkScanFragment).update()
                }
            }
        }

        // The other five categories keep their last value in a Ref.ObjectRef, a mutable box whose
        // element field is shared between the observer lambda and the check task it is passed to.
        val lastValueCache = Ref.ObjectRef<String?>()
        lastValueCache.element = "null"
        var countCache = 0
        junkViewModel.downloadJunk.observe(viewLifecycleOwner) { cacheJunk ->
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                if (cacheJunk?.isNotEmpty() == true) lastValueCache.element = cacheJunk else countCache++

                lastValueCache.element = (if (lastValueCache.element == "null") null else lastValueCache.element).toString()

            }, 1000)
        }

        // Same check as the temp category, done by the *CheckTask classes, staggered to start at
        // 20 s. The other categories follow at 25, 30, 35 and 40 s.
        cacheTimer = DownloadCheckTask(lastValueCache, this)
        // Each check task gets its own Timer; cacheTimer keeps the task so onDestroy can cancel
        // it. First run at 20 s, then every second.
        Timer("IncrementTimer", false).schedule(cacheTimer!!, 20000, 1000)

        val lastValueAudio = Ref.ObjectRef<String?>()
        lastValueAudio.element = "null"
        var countAudio = 0
        junkViewModel.audioJunk.observe(viewLifecycleOwner) { audioJunk ->
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                if (audioJunk?.isNotEmpty() == true) lastValueAudio.element = audioJunk else countAudio++

                lastValueAudio.element = (if (lastValueAudio.element == "null") null else lastValueAudio.element).toString()

            }, 1000)
        }

        audioTimer = AudioCheckTask(lastValueAudio, this)
        Timer("IncrementTimer", false).schedule(audioTimer!!, 25000, 1000)

        val lastValueDocs = Ref.ObjectRef<String?>()
        lastValueDocs.element = "null"
        var countDocs = 0
        junkViewModel.docsJunk.observe(viewLifecycleOwner) { docsJunk ->
            Log.d("get_junk_call_backs", "getJunkCallBacks: Docs: ${docsJunk}")
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                if (docsJunk?.isNotEmpty() == true) lastValueDocs.element = docsJunk else countDocs++

                lastValueDocs.element = (if (lastValueDocs.element == "null") null else lastValueDocs.element).toString()

            }, 1000)
        }

        docsTimer = DocsCheckTask(lastValueDocs, this)
        Timer("IncrementTimer", false).schedule(docsTimer!!, 30000, 1000)

        val lastValueResidual = Ref.ObjectRef<String?>()
        lastValueResidual.element = "null"
        var countResidual = 0
        junkViewModel.residualJunk.observe(viewLifecycleOwner) { residualJunk ->
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                if (residualJunk?.isNotEmpty() == true) lastValueResidual.element = residualJunk else countResidual++

                lastValueResidual.element = (if (lastValueResidual.element == "null") null else lastValueResidual.element).toString()

            }, 1000)
        }

        residualTimer = ResidualCheckTask(lastValueResidual, this)
        Timer("IncrementTimer", false).schedule(residualTimer!!, 35000, 1000)


        val lastValueApk = Ref.ObjectRef<String?>()
        lastValueApk.element = "null"
        var countApk = 0
        junkViewModel.apkJunk.observe(viewLifecycleOwner) { apkJunk ->
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                Log.d("get_junk_call_backs", "getJunkCallBacks: 2-> previousApkValue: ${lastValueApk.element}")
                // isNullOrEmpty tests the same thing here as the ?.isNotEmpty() == true checks of
                // the other categories.
                if (!apkJunk.isNullOrEmpty()) lastValueApk.element = apkJunk else countApk++

                lastValueApk.element = (if (lastValueApk.element == "null") null else lastValueApk.element).toString()

            }, 1000)
        }

        apkTimer = ApkCheckTask(lastValueApk, this)
        Timer("IncrementTimer", false).schedule(apkTimer!!, 40000, 1000)

    }


    /**
     * Preloads only when ads are allowed and none is already held; the load result is ignored, so
     * loadAdAndMoveToNexFragment decides again by checking zInterstitialAd.
     */
    private fun loadAd() {
        if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
            if (AdMobInterstitialAd.zInterstitialAd == null) {
                AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                    activity,
                    "Junk_Scan_Complete_FILE",
                    "Junk Scan Interstitial",
                    object : AdCallBacks {
                        override fun adLoadStatus(status: Boolean) {
                        }
                    }
                )
            }
        }
    }


    /**
     * Resets CounterService.quit and count before binding, so each restart after onStop unbound
     * the service, for example after the app was backgrounded, begins the count from 0.
     */
    override fun onStart() {
        super.onStart()
        if (!isServiceBound) {
            CounterService.quit = false
            CounterService.count = 0
            val intent = Intent(requireActivity(), CounterService::class.java)
            // The intent names the service class; BIND_AUTO_CREATE has the system create the
            // service if it is not running.
            intent.action = "org.crazyit.service.BIND_SERVICE"
            requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            isServiceBound = true
        }
    }

    /**
     * Unbinds only when bound, so onStop after stopScanning does not unbind twice;
     * CounterService.delay goes back to 1000 on every call.
     */
    private fun stopService() {
        if (isServiceBound) {
            requireActivity().unbindService(
                serviceConnection
            )
            isServiceBound = false
        }
        CounterService.delay = 1000
    }


    /**
     * Depth-first walk: a subdirectory is fully scanned before its own name is tested, so files
     * inside a thumbnails folder are sorted first and the folder is then recorded as residual.
     * Returns the tmp, apk, doc and audio matches of the whole subtree, whether or not they were
     * new.
     */
    internal suspend fun scanJunkFiles(directory: File): List<File> {
        val fList = ArrayList<File>()
        var tmpSize = ""
        var apkSize = ""
        var docSize = ""
        var residualSize = ""
        var audioSize = ""
        val TAG1 = "Get_All_Images"


        if (directory.isDirectory) {
            val listFile = directory.listFiles()
            if (listFile != null) {
                for (value in listFile) {
                    // Cancellation point: a cancelled scanJob throws here before the next entry is
                    // handled.
                    coroutineContext.ensureActive()
                    if (value.isDirectory) {
                        fList.addAll(scanJunkFiles(value))
                        // contains, not equals, so a name such as .thumbnails also matches; the
                        // folder size is summed again by each getFolderSize call below.
                        if (value.name.contains("thumbnails")) {

                            val junkChildBean = JunkChildBean()
                            junkChildBean.path = value.path
                            junkChildBean.size = getFolderSize(value)
                            junkChildBean.name = value.name
                            // Residual folders have no path check, only the name lookup, so a
                            // second folder with the same name is skipped once the first is
                            // stored.
                            if (!isItemExistsInDatabase(junkChildBean)) {

                                junkRoomViewModel.insertData(
                                    JunkRoomDataClass(
                                        0, "ResidualJunk",
                                        value.name,
                                        value.path,
                                        getFolderSize(
                                            value
                                        ).toInt(), false
                                    )
                                )

                                // Adds the folder's whole size; two thumbnails folders of 3 MB and
                                // 1 MB give a residual total of 4 MB, formatted by JunkSizeUtil.
                                JunkChildBeanClass.residualBeans.add(junkChildBean)
                                JunkChildBeanClass.residualJunkMotherBean.size += getFolderSize(
                                    value
                                )
                                residualSize =
                                    JunkSizeUtil.formatSize(JunkChildBeanClass.residualJunkMotherBean.size)
                                // Size updates are launched on the main dispatcher from this IO
                                // coroutine, where the observers in getJunkCallBacks receive them.
                                CoroutineScope(Dispatchers.Main).launch {
                                    junkViewModel.updateResidualJunkValue(residualSize)
                                }
                            }
                        }
                    } else {
                        // Extensions compare case-insensitively against the text after the last
                        // dot, so Setup.APK is an apk, notes.TXT a doc and a.tar.tmp a temp file.
                        if (value.extension.equals("tmp", true)) {
                            val junkChildBean1 = JunkChildBean()
                            fList.add(value)
                            junkChildBean1.path = value.path
                            junkChildBean1.size = getFolderSize(value)
                            junkChildBean1.name = value.name
                            // Here the name lookup comes before the path check; the apk branch
                            // below uses the opposite order.
                            if (!isItemExistsInDatabase(junkChildBean1)) {
                                junkRoomViewModel.insertData(
                                    JunkRoomDataClass(
                                        0,
                                        "TempJunk",
                                        value.name,
                                        value.path,
                                        getFolderSize(value).toInt(),
                                        true
                                    )
                                )

                                if (!JunkChildBeanClass.tmpBeans.any { it.path == value.path }) {
                                    JunkChildBeanClass.tmpBeans.add(junkChildBean1)
                                    JunkChildBeanClass.tmpJunkMotherBean.size += getFolderSize(value)
                                    tmpSize =
                                        JunkSizeUtil.formatSize(JunkChildBeanClass.tmpJunkMotherBean.size)
                                    CoroutineScope(Dispatchers.Main).launch {
                                        junkViewModel.updateTempJunkValue(tmpSize)
                                    }

                                }
                            }

                        } else if (value.extension.equals("apk", true)) {
                            val junkChildBean9 = JunkChildBean()
                            fList.add(value)
                            junkChildBean9.path = value.path
                            junkChildBean9.size = getFolderSize(value)
                            junkChildBean9.name = value.name

                            // Path check first: a path already in apkBeans is not looked up in the
                            // database.
                            if (!JunkChildBeanClass.apkBeans.any { it.path == value.path }) {

                                if (!isItemExistsInDatabase(junkChildBean9)) {

                                    junkRoomViewModel.insertData(
                                        JunkRoomDataClass(
                                            0,
                                            "ApkJunk",
                                            value.name,
                                            value.path,
                                            getFolderSize(value).toInt(),
                                            true
                                        )
                                    )

                                    JunkChildBeanClass.apkBeans.add(junkChildBean9)
                                    JunkChildBeanClass.apkJunkMotherBean.size += getFolderSize(value)
                                    apkSize =
                                        JunkSizeUtil.formatSize(JunkChildBeanClass.apkJunkMotherBean.size)
                                    CoroutineScope(Dispatchers.Main).launch {
                                        junkViewModel.updateApkJunkValue(apkSize)
                                    }
                                }
                            }

                        } else if (value.extension.equals("doc", true) ||
                            value.extension.equals("pdf", true) ||
                            value.extension.equals("txt", true) ||
                            value.extension.equals("rtf", true) ||
                            value.extension.equals("odt", true) ||
                            value.extension.equals("xls", true) ||
                            value.extension.equals("xlsx", true) ||
                            value.extension.equals("csv", true) ||
                            value.extension.equals("ppt", true) ||
                            value.extension.equals("pptx", true) ||
                            value.extension.equals("html", true) ||
                            value.extension.equals("htm", true) ||
                            value.extension.equals("xml", true)
                        ) {

                            // Office, text and markup files, xml included, all count as docs.
                            val junkChildBean4 = JunkChildBean()
                            fList.add(value)
                            junkChildBean4.path = value.path
                            junkChildBean4.size = getFolderSize(value)
                            junkChildBean4.name = value.name

                            if (!isItemExistsInDatabase(junkChildBean4)) {

                                junkRoomViewModel.insertData(
                                    JunkRoomDataClass(
                                        0,
                                        "DocsJunk",
                                        value.name,
                                        value.path,
                                        getFolderSize(value).toInt(),
                                        false
                                    )
                                )

                                docSize =
                                    JunkSizeUtil.formatSize(JunkChildBeanClass.docJunkMotherBean.size)
                                if (!JunkChildBeanClass.docBeans.any { it.path == value.path }) {
                                    JunkChildBeanClass.docBeans.add(junkChildBean4)
                                    JunkChildBeanClass.docJunkMotherBean.size += getFolderSize(
                                        value
                                    )

                                    CoroutineScope(Dispatchers.Main).launch {
                                        junkViewModel.updateDocsJunkValue(docSize)
                                    }
                                }
                            }

                        } else if (value.extension.equals("mp3", true) ||
                            value.extension.equals("wav", true) ||
                            value.extension.equals("aac", true) ||
                            value.extension.equals("ogg", true) ||
                            value.extension.equals("wma", true) ||
                            value.extension.equals("m4a", true) ||
                            value.extension.equals("aiff", true) ||
                            value.extension.equals("aif", true) ||
                            value.extension.equals("mid", true) ||
                            value.extension.equals("midi", true)
                        ) {



                            // Audio by extension; video and image formats match no branch of this
                            // walk and fall to the final else.
                            val junkChildBean3 = JunkChildBean()
                            fList.add(value)
                            junkChildBean3.path = value.path
                            junkChildBean3.size = getFolderSize(value)
                            junkChildBean3.name = value.name

                            if (!isItemExistsInDatabase(junkChildBean3)) {

                                junkRoomViewModel.insertData(
                                    JunkRoomDataClass(
                                        0,
                                        "AudioJunk",
                                        value.name,
                                        value.path,
                                        getFolderSize(value).toInt(),
                                        false
                                    )
                                )


                                Log.d(
                                    TAG1,
                                    "scanJunkFiles: Audio Junk Path: ${value.path}"
                                )


                                if (!JunkChildBeanClass.audioBeans.any { it.path == value.path }) {
                                    JunkChildBeanClass.audioBeans.add(junkChildBean3)
                                    JunkChildBeanClass.audioJunkMotherBean.size += getFolderSize(
                                        value
                                    )

                                    audioSize =
                                        JunkSizeUtil.formatSize(JunkChildBeanClass.audioJunkMotherBean.size)
                                    Log.d(TAG1, "scanJunkFiles: Audio List Size: $audioSize")
                                    CoroutineScope(Dispatchers.Main).launch {
                                        Log.d(TAG1, "scanJunkFiles: Audio Size Update: $audioSize")
                                        junkViewModel.updateAudioJunkValue(audioSize)
                                    }
                                }
                            }


                        } else {
                            // Any other file is only logged.
                            Log.d(TAG1, "scanJunkFiles: All Files Name: ${value.name}")
                        }
                    }
                }
            }
        }
        return fList
    }

    /**
     * Sums file lengths recursively; for a plain file it is just its length. A directory that
     * cannot be listed counts as empty.
     */
    private fun getFolderSize(f: File): Long {
        var size: Long = 0
        // For a folder holding a.txt of 10 bytes and sub/b.txt of 5 bytes, the loop adds 10 and
        // then 5 from the recursive call, giving 15.
        size = if (f.isDirectory) {
            for (file in f.listFiles().orEmpty()) {
                size += getFolderSize(file)
            }
            size
        } else {
            f.length()
        }
        return size
    }

    /**
     * Builds the external storage root plus separator plus the Download folder name; a missing or
     * unreadable folder lists as null and getFileName returns at once.
     */
    internal suspend fun loadDownloadFolderData() {
        val downPath = (Environment.getExternalStorageDirectory()
            .absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS)
        getFileName(File(downPath).listFiles())
    }

    /**
     * Recursive walk of Downloads. Suffix tests are case-sensitive, which is why .JPG is listed
     * beside .jpg; names like song.MP3 or clip.Mp4 are not matched. Images and videos count here
     * although the full-storage walk ignores them.
     */
    internal suspend fun getFileName(files: Array<File>?) {
        var downloadSize = ""
        if (files == null) return
        val TAG1 = "Documents_File_Name"
        for (file in files) {
            if (file.isDirectory) {
                getFileName(file.listFiles())
            } else {
                val fileName = file.name
                if (fileName.endsWith(".apk") || fileName.endsWith(".JPG") ||
                    fileName.endsWith(".doc") ||
                    fileName.endsWith(".pdf") ||
                    fileName.endsWith(".txt") ||
                    fileName.endsWith(".rtf") ||
                    fileName.endsWith(".odt") ||
                    fileName.endsWith(".xls") ||
                    fileName.endsWith(".xlsx") ||
                    fileName.endsWith(".csv") ||
                    fileName.endsWith(".ppt") ||
                    fileName.endsWith(".pptx") ||
                    fileName.endsWith(".html") ||
                    fileName.endsWith(".htm") ||
                    fileName.endsWith(".xml") ||
                    fileName.endsWith(".mp3") ||
                    fileName.endsWith(".wav") ||
                    fileName.endsWith(".aac") ||
                    fileName.endsWith(".ogg") ||
                    fileName.endsWith(".wma") ||
                    fileName.endsWith(".m4a") ||
                    fileName.endsWith(".aiff") ||
                    fileName.endsWith(".aif") ||
                    fileName.endsWith(".mp4") ||
                    fileName.endsWith(".mid") ||
                    fileName.endsWith(".midi") ||
                    fileName.endsWith(".png") ||
                    fileName.endsWith(".jpg") ||
                    fileName.endsWith(".jpeg") ||
                    fileName.endsWith(".gif") ||
                    fileName.endsWith(".bmp") ||
                    fileName.endsWith(".tiff") ||
                    fileName.endsWith(".tif") ||
                    fileName.endsWith(".avi") ||
                    fileName.endsWith(".mpg") ||
                    fileName.endsWith(".mpeg") ||
                    fileName.endsWith(".mkv") ||
                    fileName.endsWith(".mov") ||
                    fileName.endsWith(".wmv") ||
                    fileName.endsWith(".flv") ||
                    fileName.endsWith(".webm")

                ) {

                    // Path check first; a new path then passes the name lookup only if no stored
                    // row, from either walk, has that name.
                    if (!JunkChildBeanClass.downloadCacheBeans.any { it.path == file.path }) {

                        Log.d(TAG1, "getFileName: File Name: $fileName File Path: ${file.path}")

                        val downJunkChildBean = JunkChildBean()
                        downJunkChildBean.path = file.path
                        downJunkChildBean.size = getFolderSize(file)
                        downJunkChildBean.name = file.name

                        if (!isItemExistsInDatabase(downJunkChildBean)) {


                            junkRoomViewModel.insertData(
                                JunkRoomDataClass(
                                    0,
                                    "DownloadJunk",
                                    file.name,
                                    file.path,
                                    getFolderSize(file).toInt(),
                                    false
                                )
                            )

                            // Suspends the walk until the count is logged on the main thread.
                            withContext(Dispatchers.Main) {
                                Log.d(TAG1, "getFileName: Download Junk Count: $log")
                            }

                            JunkChildBeanClass.downloadCacheBeans.add(downJunkChildBean)

                            Log.d(
                                TAG1,
                                "getFileName: downloadCacheBeans size: ${JunkChildBeanClass.downloadCacheBeans.size}"
                            )
                            JunkChildBeanClass.downloadCacheJunkMotherBean.size += getFolderSize(
                                file
                            )

                            // Counts only files actually added to downloadCacheBeans.
                            log++
                            downloadSize =
                                JunkSizeUtil.formatSize(JunkChildBeanClass.downloadCacheJunkMotherBean.size)
                            CoroutineScope(Dispatchers.Main).launch {
                                junkViewModel.updateDownloadCacheJunkValue(downloadSize)
                            }

                        }

                    }

                }


            }
        }

    }


    /**
     * Matches by file name only, calling getItemCountByName on the scan's IO thread: two files
     * named a.pdf in different folders count as one item once the first is stored.
     */
    private fun isItemExistsInDatabase(junkChildBean: JunkChildBean): Boolean {
        val count = junkRoomViewModel.getItemCountByName(junkChildBean.name)
        return count > 0
    }


    /**
     * Unbinds every time the fragment stops; onStart binds again and zeroes CounterService.count.
     */
    override fun onStop() {
        super.onStop()
        stopService()
    }


    /**
     * Shared by every instance; onDestroy resets isScanning and isJunkStated, but isPaused changes
     * only through pauseIncrement and resumeIncrement, so a pause carries into the next scan's
     * progress and percentage copy.
     */
    companion object {
        var currentValue = 0
        var isPaused = false
        var isScanning = false
        var isJunkStated = false

        /**
         * Freezes both the bar's onTick increments and the 10 ms percentage copy; the countdown
         * and the scan keep running.
         */
        fun pauseIncrement() {
            isPaused = true
        }

        fun resumeIncrement() {
            isPaused = false
        }
    }


}
