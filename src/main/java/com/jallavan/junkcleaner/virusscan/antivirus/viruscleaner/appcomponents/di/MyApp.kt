/*
 * Sets up process-wide state when the app starts: a shared MainViewModel, the static instance,
 * notification channels, settings, the Realm database and the battery sampling service. It then
 * registers a runtime receiver for battery-changed broadcasts. The companion fields are lateinit,
 * so reading instance or mainViewModel before onCreate has run throws
 * UninitializedPropertyAccessException. estimator reads BatteryService's static state and does not
 * store its own.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.example.batterymodule.R
import com.example.batterymodule.managers.sampling.BatteryService
import com.example.batterymodule.managers.sampling.DataEstimator
import com.example.batterymodule.managers.storage.GreenHubDbMigration
import com.example.batterymodule.util.LogUtils
import com.example.batterymodule.util.SettingsUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.BatteryPercentageReceiver
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.MainViewModel
import io.realm.Realm
import io.realm.RealmConfiguration

class MyApp : Application() {
    private val TAG = "My_App"

    companion object {
        /**
         * Assigned once in onCreate; the private setter stops other code from replacing it.
         */
        lateinit var instance: MyApp
            private set
        /**
         * Channel id used by createNotificationChannel; any notification meant for that channel
         * has to use this same string.
         */
        val ID_NOTIFICATION_UNINSTALL = "100015"
        /**
         * Built directly by the factory rather than through a ViewModelProvider, so no
         * ViewModelStore holds it and it is never cleared; it lives as long as the process.
         */
        lateinit var mainViewModel: MainViewModel
    }

    override fun onCreate() {
        super.onCreate()
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        mainViewModel = factory.create(MainViewModel::class.java)
        instance=this
        createNotificationChannel()
        addNotification()
        SettingsUtils.init(this)
        initRealmDataBase()
        registerBatteryPercentageReceiver()

    }

    /**
     * Battery-level broadcasts reach only receivers registered at run time, so the low-battery
     * notice listens here for the life of the process.
     */
    private fun registerBatteryPercentageReceiver() {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // From Android 13 an export flag is passed; RECEIVER_NOT_EXPORTED still lets the system
        // deliver protected broadcasts such as battery changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The receiver instance is not kept in a field, so it can't be unregistered and lasts
            // for the life of the process. ACTION_BATTERY_CHANGED is sticky, so the last battery
            // state is delivered right after registering.
            registerReceiver(BatteryPercentageReceiver(), filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(BatteryPercentageReceiver(), filter)
        }
    }
    private fun initRealmDataBase() {
        // Realm.init has to run before a configuration is built or any Realm is opened.
        Realm.init(this)
        val configuration: RealmConfiguration =
            RealmConfiguration.Builder().schemaVersion(5).migration(GreenHubDbMigration()).build()
        Realm.setDefaultConfiguration(configuration)
        // The service starts only after the default Realm configuration is in place.
        startGreenHubService()
    }

    fun startGreenHubService() {
        // The static running flag makes a repeat call while the service is up only log.
        if (!BatteryService.isServiceRunning) {
            LogUtils.logI(TAG, "GreenHubService starting...")
            val appContext = applicationContext
            // startService is called on a worker thread. An IllegalStateException, such as when
            // the app may not start a background service, is only printed, and the service stays
            // stopped.
            object : Thread() {
                override fun run() {
                    try {
                        val intent = Intent(appContext, BatteryService::class.java)
                        appContext.startService(intent)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }.start()
        } else LogUtils.logI(TAG, "GreenHubService is already running...")
    }

    /**
     * Reads BatteryService's static estimator on each access, so it returns whatever the service
     * holds at that moment, including null.
     */
    val estimator: DataEstimator?
        get() = BatteryService.estimator
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel: NotificationChannel =
                NotificationChannel(ID_NOTIFICATION_UNINSTALL, "App Uninstall Reminders", importance)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun addNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Three high-importance channels get their ids and names from string resources.
            // Creating a channel whose id already exists only updates it, so running this on every
            // launch does not add duplicate channels.
            var channel: NotificationChannel =
                NotificationChannel(
                    this?.getString(R.string.reminders_notification_channel_id),
                    this?.getString(R.string.reminders_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            val notificationManager =
                ContextCompat.getSystemService(this, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)


            // The same variable is reused, and each channel is registered before the next one
            // replaces it.
            channel =
                NotificationChannel(
                    this?.getString(R.string.clean_notification_channel_id),
                    this?.getString(R.string.clean_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            ContextCompat.getSystemService(this, NotificationManager::class.java)
                ?.createNotificationChannel(
                    channel
                )

            channel =
                NotificationChannel(
                    this?.getString(R.string.daily_notification_channel_id),
                    this?.getString(R.string.daily_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            ContextCompat.getSystemService(this, NotificationManager::class.java)
                ?.createNotificationChannel(
                    channel
                )
        }


    }
}
