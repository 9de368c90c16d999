/*
 * Runs as a started Android service that records battery readings. onCreate opens a GreenHubDb,
 * makes sure the shared static estimator exists, and registers a receiver for
 * ACTION_BATTERY_CHANGED. Each broadcast is passed to the estimator first. A BatterySample is
 * built from the estimator's getters and saved only when the estimator reports a change and a
 * known level. onDestroy undoes these steps in reverse order and then clears the running flag.
 */
package com.example.batterymodule.managers.sampling;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.example.batterymodule.managers.storage.GreenHubDb;
import com.example.batterymodule.models.BatterySample;
import com.example.batterymodule.util.LogUtils;

/**
 * Listens to the battery broadcasts while it runs: keeps the estimator current and stores a
 * sample through GreenHubDb whenever the reading changes.
 */
public class BatteryService extends Service {

    private static final String TAG = "BatteryService";

    /** True between onCreate and onDestroy. */
    public static volatile boolean isServiceRunning = false;

    /** Null until the service has been created. */
    public static volatile DataEstimator estimator;

    private GreenHubDb mDatabase;

    private final BroadcastReceiver mBatteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // update has to run before the getters because it copies the broadcast into the
            // estimator. A level of -1 means the broadcast had no usable level or scale, and such
            // readings are never stored. estimator is set in onCreate before the receiver is
            // registered, so it is non-null here.
            if (estimator.update(context, intent) && estimator.getLevel() >= 0) {
                BatterySample sample = new BatterySample();
                sample.timestamp = System.currentTimeMillis();
                sample.level = estimator.getLevel();
                sample.temperature = estimator.getTemperature();
                sample.voltage = estimator.getVoltage();
                sample.status = estimator.getStatus();
                sample.plugged = estimator.getPlugged();
                sample.health = estimator.getHealth();
                mDatabase.saveSample(sample);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isServiceRunning = true;
        LogUtils.logI(TAG, "onCreate");
        mDatabase = new GreenHubDb();
        // An estimator made by an earlier instance of the service is kept, so its minimum and
        // maximum current carry over into this run.
        if (estimator == null) {
            estimator = new DataEstimator();
        }
        // The broadcast is sticky, so the current state arrives right after registering.
        registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it. The intent is
        // ignored because all the work happens in the receiver.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before closing the database, so no broadcast can reach saveSample
        // with a closed Realm.
        unregisterReceiver(mBatteryReceiver);
        mDatabase.close();
        isServiceRunning = false;
        LogUtils.logI(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works by being started.
        return null;
    }
}
