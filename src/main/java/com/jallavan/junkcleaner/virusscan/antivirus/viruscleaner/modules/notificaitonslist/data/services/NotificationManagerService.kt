/*
 * Runs a foreground service that keeps a custom notification of shortcuts into LauncherActivity,
 * watches for user apps disappearing, and posts a low-battery alert. An ACTION_START command
 * promotes the service with the notification from showNotification. Any command other than
 * ACTION_STOP then starts a Timer that calls fetchPlayStoreApps every second. fetchPlayStoreApps
 * compares the current non-system package set with previousPackageNames and a size kept in
 * SharedPref, and may post an uninstall notice when the list shrinks. A BatteryReceiver registered
 * in onCreate posts the low-battery notice below 15 percent. onDestroy and onUnbind start the
 * service again while the preferences still ask for the notification.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui.LauncherActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Lifecycle callbacks and BatteryReceiver run on the main thread, while the uninstall check runs
 * on the Timer thread. previousPackageNames and notificationTriggered are written from that Timer
 * thread.
 */
class NotificationManagerService : Service() {
    private val TAG = "_Example_Service_"
    private val channelId = "12345"
    /**
     * Sleep length in milliseconds between ticks of the counter thread started in onCreate.
     */
    var delay: Long = 100
    var count = 0
    /**
     * Loop flag for the counter thread; onDestroy sets it so the thread ends after its current
     * sleep.
     */
    var quit = false
    /**
     * lateinit because no Timer exists before the first non-stop start command, so every cancel
     * first checks isInitialized.
     */
    private lateinit var timer: Timer
    /**
     * Latch that holds back a second uninstall notice while the list keeps shrinking on
     * consecutive ticks; it is cleared on the first tick that sees no shrink.
     */
    private var notificationTriggered = false
    /**
     * Non-system package names from the last check. It is empty until the first check of this
     * instance, so that check never reports a removal.
     */
    private val previousPackageNames = HashSet<String>()

    override fun onCreate() {
        super.onCreate()
        // A new plain thread is started each time the service is created; it only ticks count.
        object : Thread() {
            override fun run() {
                super.run()
                while (!quit) {
                    try {
                        // An interruption is swallowed, so the loop just goes on to the next tick.
                        sleep(delay)
                    } catch (e: Exception) {
                    }
                    // count goes up about once per delay interval, 100 ms, until onDestroy sets
                    // quit.
                    count++
                }
            }
        }.start()
        // The instance is kept in a field so onDestroy unregisters the same receiver.
        // ACTION_BATTERY_CHANGED is sticky, so onReceive also runs right away with the current
        // level.
        batteryReceiver = BatteryReceiver()
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any exception in either branch, for example from startForeground, is swallowed, and the
        // timer code below still runs.
        try {
            if (intent != null && intent.action == ACTION_START) {
                // Id 1 ties the shortcut notification to the service. The restarts in onDestroy
                // and onUnbind use startForegroundService and send ACTION_START, so they reach
                // this call.
                startForeground(1, showNotification(this))
            } else if (intent != null && intent.action == ACTION_STOP) {
                // stopSelf only requests the stop, so the preference writes below still finish
                // first. onDestroy then reads these new values.
                stopSelf()
                CommonUtils.setFireBaseEvents(this, "Notification Close Button")
                // NOTIFICATION_STOPPED true and SHOW_HIDE_NOTIFICATION_MANAGER false are both
                // tested by the restart checks in onDestroy and onUnbind; either one alone blocks
                // the restart.
                SharedPref.setBoolean(this, "NOTIFICATION_STOPPED", true)
                SharedPref.setBoolean(this, "SETTING_ALL_NOTIFICATION", false)
                SharedPref.setBoolean(this, "SETTING_UNINSTALL_REMINDER", false)
                SharedPref.setBoolean(this, "SETTING_JUNK_REMINDER", false)
                SharedPref.setBoolean(this, "SHOW_HIDE_NOTIFICATION_MANAGER", false)
                SharedPref.setBoolean(this, "IS_FIRS_TIME_NOTIFICATION_SHOWED", false)
            }
        } catch (e: Exception) {
        }

        // A new Timer is created on every start command other than ACTION_STOP, and the timer
        // from an earlier call is cancelled first, so only one runs at a time.
        if (::timer.isInitialized) timer.cancel()
        // Returning here leaves no timer running after a stop request.
        if (intent?.action == ACTION_STOP) return START_NOT_STICKY
        // Timer has its own thread, so fetchPlayStoreApps runs off the main thread.
        timer = Timer()
        // Delay 0 gives a first check at once; period 1000 uses fixed-delay scheduling on one
        // thread, so a slow scan pushes later runs back instead of overlapping them.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The intent is captured by the task; no timer is started for an ACTION_STOP
                // command, so this check does not fire.
                if (intent?.action == ACTION_STOP) {
                    stopSelf()
                }
                fetchPlayStoreApps()
            }
        }, 0, 1000)
        // With START_NOT_STICKY the system does not recreate the service after the process is
        // killed.
        return START_NOT_STICKY
    }

    /**
     * Applies the stored language before any getString call, so the labels resolve in that locale.
     * It then creates the channel on O and above and wires the RemoteViews texts and click
     * targets.
     */
    private fun showNotification(mContext: Context): Notification {
        // "en" is the default when no language is stored; setLocale also writes the code back.
        setLocale(SharedPref.getString(this, "languageCode", "en"))
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        val views = RemoteViews(mContext.packageName, R.layout.layout_notification_manager)
        views.setTextViewText(R.id.cleanUp_tv, resources.getString(R.string.lbl_clean))
        views.setTextViewText(R.id.security_scan_tv, resources.getString(R.string.lbl_scan))
        views.setTextViewText(R.id.battery_health_tv, resources.getString(R.string.battery))
        views.setTextViewText(R.id.home_tv, resources.getString(R.string.lbl_app))
        // The four shortcuts all target LauncherActivity and differ only in extras. Extras are not
        // part of PendingIntent identity, so the distinct request codes (1, 3, 0, 2) are what keep
        // the shortcuts apart.
        views.setOnClickPendingIntent(R.id.ll_security, getAntivirusIntent())
        views.setOnClickPendingIntent(R.id.ll_home, getSplashIntent())
        views.setOnClickPendingIntent(R.id.ll_cleanup, getJunkIntent())
        views.setOnClickPendingIntent(R.id.ll_battery, getBatteryIntent())
        // The close icon sends ACTION_STOP back to this service.
        views.setOnClickPendingIntent(R.id.stopServiceIV, createPendingIntentForNotification())
        // On O and above the channel's IMPORTANCE_DEFAULT governs how the notice is shown;
        // PRIORITY_MIN applies to older versions.
        return NotificationCompat
            .Builder(mContext, channelId)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.bursh_image_1)
            .setColor(ContextCompat.getColor(this, R.color.blue_A700))
            .setCustomContentView(views)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .build()
    }

    /**
     * FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 for this intent each
     * time the notification is built.
     */
    private fun createPendingIntentForNotification(): PendingIntent {
        val intent = Intent(this, NotificationManagerService::class.java).apply {
            action = ACTION_STOP
        }
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
    }

    /**
     * Creating a channel whose id already exists does not add a second channel, so calling this on
     * every build leaves one channel "12345".
     */
    private fun createNotificationChannel() {
        val mChannel = NotificationChannel(channelId, "Phone Cleaner Pro", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = "Phone Cleaner Pro Description"
        }
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager!!.createNotificationChannel(mChannel)
    }

    /**
     * The SharedPref key is set to true when the notification is built, not when it is tapped. The
     * flag is therefore already true while the notification is showing.
     */
    private fun getJunkIntent(): PendingIntent {
        Log.d(TAG, "getJunkIntent: ")
        val intent = Intent(this@NotificationManagerService, LauncherActivity::class.java)
        intent.putExtra("isJunkFragmentFromService", true)
        SharedPref.setBoolean(this@NotificationManagerService, "isJunkFragmentFromService", true)
        return PendingIntent.getActivity(
            this@NotificationManagerService,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Like getJunkIntent, this sets its SharedPref flag at build time, here with request code 1.
     */
    private fun getAntivirusIntent(): PendingIntent {
        Log.d(TAG, "getAntivirusIntent: ")
        val intent = Intent(this@NotificationManagerService, LauncherActivity::class.java)
        intent.putExtra("isVirusFragmentFromService", true)
        SharedPref.setBoolean(this@NotificationManagerService, "isVirusFragmentFromService", true)
        return PendingIntent.getActivity(
            this@NotificationManagerService,
            1,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Sets its flag at build time like the other shortcuts; request code 3.
     */
    private fun getSplashIntent(): PendingIntent {
        val intent = Intent(this, LauncherActivity::class.java)
        intent.putExtra("isAppFragmentFromService", true)
        SharedPref.setBoolean(this, "isAppFragmentFromService", true)
        Log.d(TAG, "getSplashIntent: ")
        return PendingIntent.getActivity(
            this,
            3,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Sets its flag at build time like the other shortcuts; request code 2.
     */
    private fun getBatteryIntent(): PendingIntent {
        val intent = Intent(this, LauncherActivity::class.java)
        SharedPref.setBoolean(this, "isBatteryInfoFragmentFromService", true)
        intent.putExtra("isBatteryInfoFragmentFromService", true)
        Log.d(TAG, "getBatteryIntent: ")
        return PendingIntent.getActivity(
            this,
            2,
            intent,
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Called by BatteryReceiver on the main thread. Every call posts under the fixed
     * NOTIFICATION_ID 123, so a new notice replaces the old one instead of stacking.
     */
    private fun showLowBatteryNotification(context: Context) {
        setLocale(SharedPref.getString(this, "languageCode", "en"))
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, LauncherActivity::class.java).apply {
            putExtra("isBatteryInfoFragmentFromService", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Request code 5 is shared only with BatteryPercentageReceiver's low-battery notice; the
        // uninstall notice has 6. With FLAG_UPDATE_CURRENT the later call rewrites the extras.
        val pendingIntent = PendingIntent.getActivity(
            context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The lights and vibration settings take effect when the "BatteryChannel" channel is first
        // created; later calls do not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "Low Battery", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Low Battery Description"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.bursh_image_1)
            .setColor(ContextCompat.getColor(this, R.color.blue_A700))
            .setContentTitle(context.getString(R.string.title_notification_battery_low))
            .setContentText(context.getString(R.string.title_notification_battery_low_details))
            .setSilent(true)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())

        // Id 123 differs from the foreground id 1 and the uninstall id 2, so all three notices can
        // show at once.
        notificationManager.notify(NOTIFICATION_ID, notification.build())
    }

    /**
     * Stops the counter thread and the timer, then may start a fresh instance, and unregisters the
     * receiver last.
     */
    override fun onDestroy() {
        super.onDestroy()
        quit = true
        if (::timer.isInitialized) timer.cancel()
        try {
            Log.d(TAG, "onDestroy: ")
            // Restarts only while the user still wants the notification and has not pressed close.
            // The ACTION_STOP branch writes both values so that this test fails.
            if (SharedPref.getBoolean(this, "SHOW_HIDE_NOTIFICATION_MANAGER") && !SharedPref.getBoolean(this, "NOTIFICATION_STOPPED")) {
                val intent = Intent(this, NotificationManagerService::class.java)
                intent.action = ACTION_START
                // The test is a strict >. API 26 itself uses startService, and 27 and above use
                // startForegroundService.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }
            }
        } catch (e: Exception) {
        }
        // The receiver is unregistered even when the restart attempt throws, because that
        // exception is caught above. A started instance registers its own receiver in its
        // onCreate.
        unregisterReceiver(batteryReceiver)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        try {
            Log.d(TAG, "onUnbind: ")
            // Same restart test and start path as onDestroy.
            if (SharedPref.getBoolean(this, "SHOW_HIDE_NOTIFICATION_MANAGER") && !SharedPref.getBoolean(this, "NOTIFICATION_STOPPED")) {
                val intent = Intent(this, NotificationManagerService::class.java)
                intent.action = ACTION_START
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }
            }
        } catch (e: Exception) {
        }
        return super.onUnbind(intent)
    }


    // Apps uninstalling Detection Logic Start

    private fun fetchPlayStoreApps1() {
        // Same detection as fetchPlayStoreApps, but any exception here is dropped without logging.
        try {
            val packageManager = packageManager
            val packages: List<PackageInfo> = packageManager.getInstalledPackages(0)
            val packagesList = packages.filter {
                (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0
            }
            val appsListSize = packagesList.size

            val currentPackageNames = packagesList.map { it.packageName }.toHashSet()

            // app list size stored on the previous check
            val lastStoredAppListSize = SharedPref.getInt(this@NotificationManagerService, "PLAYSTORE_APP_LIST_SIZE", 0)

            if (previousPackageNames.isNotEmpty() && appsListSize < lastStoredAppListSize) {

                // check which app is removed from list
                val removedApp = (previousPackageNames - currentPackageNames).firstOrNull()

                if (!notificationTriggered && removedApp != null) {

                    // check for from setting this notification is ON or OFF
                    if (SharedPref.getBoolean(this@NotificationManagerService, "SETTING_UNINSTALL_REMINDER")){
                        // check for app is uninstall by our app or not
                        if (!SharedPref.getBoolean(this@NotificationManagerService,"IS_APPLICATION_UNINSTALLED_FROM_OUR_APP",false)){
                            showRemovableNotification(this)
                        }
                    }
                    notificationTriggered = true
                }
            } else {
                notificationTriggered = false
            }

            SharedPref.setInt(this@NotificationManagerService, "PLAYSTORE_APP_LIST_SIZE", appsListSize)

            // Update the set of previous package names
            previousPackageNames.clear()
            previousPackageNames.addAll(currentPackageNames)
        } catch (e: Exception) {
        }
    }

    private fun fetchPlayStoreApps2() {
        try {
            val packageManager = packageManager
            val packages: List<PackageInfo> = packageManager.getInstalledPackages(0)
            // Same detection as fetchPlayStoreApps, with the filter run through a sequence.
            // Exceptions print a stack trace.
            val packagesList = packages.asSequence().filter { packageInfo -> (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }.toList()
            val appsListSize = packagesList.size

            val currentPackageNames = packagesList.map { it.packageName }.toHashSet()

            // app list size stored on the previous check
            val lastStoredAppListSize = SharedPref.getInt(this@NotificationManagerService, "PLAYSTORE_APP_LIST_SIZE", 0)

            if (previousPackageNames.isNotEmpty() && appsListSize < lastStoredAppListSize) {

                // check which app is removed from list
                val removedApp = (previousPackageNames - currentPackageNames).firstOrNull()

                if (!notificationTriggered && removedApp != null) {

                    // check for from setting this notification is ON or OFF
                    if (SharedPref.getBoolean(this@NotificationManagerService, "SETTING_UNINSTALL_REMINDER")){
                        // check for app is uninstall by our app or not
                        if (!SharedPref.getBoolean(this@NotificationManagerService,"IS_APPLICATION_UNINSTALLED_FROM_OUR_APP",false)){
                            showRemovableNotification(this)
                        }
                    }
                    notificationTriggered = true
                }
            } else {
                notificationTriggered = false
            }

            SharedPref.setInt(this@NotificationManagerService, "PLAYSTORE_APP_LIST_SIZE", appsListSize)

            // Update the set of previous package names
            previousPackageNames.clear()
            previousPackageNames.addAll(currentPackageNames)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the Timer thread once per second. Example: the last tick stored 40 and now 39 apps
     * remain. The list shrank, so the first name missing from the old set becomes removedApp and
     * the latch is set. If 38 remain on the next tick, the latch suppresses a second notice. At 38
     * again, the else branch clears the latch.
     */
    fun fetchPlayStoreApps() {
        try {
            val packageManager = packageManager
            val packages: List<PackageInfo> = packageManager.getInstalledPackages(0)
            // Only apps without FLAG_SYSTEM are counted. applicationInfo!! throws if it is null,
            // and the catch below handles that.
            val packagesList = packages.filter { (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
            val appsListSize = packagesList.size

            val currentPackageNames = packagesList.map { it.packageName }.toHashSet()

            // app list size stored on the previous check
            val lastStoredAppListSize = SharedPref.getInt(this@NotificationManagerService, "PLAYSTORE_APP_LIST_SIZE", 0)

            if (previousPackageNames.isNotEmpty() && appsListSize < lastStoredAppListSize) {

                // check which app is removed from list
                val removedApp = (previousPackageNames - currentPackageNames).firstOrNull()

                if (!notificationTriggered && removedApp != null) {

                    // check for from setting this notification is ON or OFF
                    if (SharedPref.getBoolean(this@NotificationManagerService, "SETTING_UNINSTALL_REMINDER")){
                        // check for app is uninstall by our app or not
                        if (!SharedPref.getBoolean(this@NotificationManagerService,"IS_APPLICATION_UNINSTALLED_FROM_OUR_APP",false)){
                            showRemovableNotification(this)
                        }
                    }
                    notificationTriggered = true
                }
            } else {
                notificationTriggered = false
            }

            // The size is rewritten on every tick, so one removal makes appsListSize <
            // lastStoredAppListSize true for only one tick.
            SharedPref.setInt(this@NotificationManagerService, "PLAYSTORE_APP_LIST_SIZE", appsListSize)

            // Update the set of previous package names
            previousPackageNames.clear()
            previousPackageNames.addAll(currentPackageNames)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the uninstall notice. A tap opens LauncherActivity with the junk extra through request
     * code 6.
     */
    private fun showRemovableNotification(context: Context) {
        setLocale(SharedPref.getString(this, "languageCode", "en"))
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, LauncherActivity::class.java).apply {
            putExtra("isJunkFragmentFromService", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP //FLAG_ACTIVITY_CLEAR_TOP: If the activity is already running in the current task, all activities above it are destroyed.
        }
        val pendingIntent = PendingIntent.getActivity(
            context, 6, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Create a notification channel (Android O and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This local channelId and the one below hide the field "12345". They must stay equal,
            // or the notice is posted to a channel this method never created.
            val channelId = "your_channel_id"
            val channel = NotificationChannel(channelId, "App UnInstall", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "App UnInstall Description"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
        // Build the notification
        val channelId = "your_channel_id"
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.bursh_image_1)
            .setColor(ContextCompat.getColor(this, R.color.blue_A700))
            .setContentTitle(context.getString(R.string.title_notification_uninstall_1))
            .setContentText(context.getString(R.string.description_notification_uninstall))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
        // Fixed id 2, so a later uninstall notice replaces an earlier one.
        notificationManager.notify(2, builder.build())
    }

    /**
     * Changes the JVM default locale and the configuration of the service's base resources, which
     * later getString calls use. A bare code such as "en" gives a locale with no country.
     */
    private fun setLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        // Writes back the code that callers have just read, so in effect it only stores the "en"
        // default the first time.
        SharedPref.setString(this@NotificationManagerService, "languageCode", language)
    }

    /** Apps uninstalling Detection Logic End
        battery Detection Logic Start **/
    private lateinit var batteryReceiver: BatteryReceiver
    /**
     * Channel id for the low-battery notice only; the shortcut notice uses channelId and the
     * uninstall notice its own channel.
     */
    private val CHANNEL_ID = "BatteryChannel"
    private val NOTIFICATION_ID = 123

    /**
     * An inner class, so onReceive can call showLowBatteryNotification on this service.
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val remaining = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val total = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Example: level 14 with scale 100 gives 14, so the notice is posted. With both
                // extras missing, -1/-1 gives 100 and no notice.
                val batteryPercentage = ((remaining.toFloat() / total) * 100).toInt()
                // Each battery broadcast that arrives while below 15 posts the notice again,
                // replacing the one under id 123.
                if (batteryPercentage < 15) {
                    showLowBatteryNotification(context!!)
                }
            }
        }
    }

    /** battery Detection Logic End **/

    companion object {
        /**
         * onStartCommand compares the action against these exact strings. The close button,
         * onDestroy and onUnbind send them.
         */
        const val ACTION_START = "com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.ExampleService.START"
        const val ACTION_STOP = "com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.ExampleService.STOP"
    }

    /**
     * Returns no binder. The stored locale is still applied on each bind.
     */
    override fun onBind(intent: Intent?): IBinder? {
        setLocale(SharedPref.getString(this@NotificationManagerService, "languageCode", "en"))
        return null
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }
}
