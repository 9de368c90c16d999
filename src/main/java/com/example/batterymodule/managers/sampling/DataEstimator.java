package com.example.batterymodule.managers.sampling;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * The latest battery state, kept up to date by BatteryService from the ACTION_BATTERY_CHANGED
 * broadcasts, plus the smallest and largest current seen since the service started.
 */
public class DataEstimator {

    private int level = -1;
    private int plugged;
    private int status = BatteryManager.BATTERY_STATUS_UNKNOWN;
    private int health = BatteryManager.BATTERY_HEALTH_UNKNOWN;
    private String technology;
    private double temperature;
    private double voltage;
    /** mA, negative while discharging on most devices; 0 when the device does not report it. */
    private int currentNow;
    private int currentMin;
    private int currentMax;
    private boolean hasCurrent;

    /**
     * Reads a battery broadcast. Returns true when level, temperature, voltage, status, plug or
     * health changed, i.e. when the reading is worth a new sample.
     */
    public boolean update(Context context, Intent intent) {
        int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Scales to percent: raw 150 with scale 200 gives 75. A missing level, a missing scale or
        // a scale of 0 gives -1.
        int newLevel = rawLevel >= 0 && scale > 0 ? rawLevel * 100 / scale : -1;
        int newPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int newStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        int newHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        // Tenths of a degree Celsius and millivolts.
        double newTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
        // For example, 315 becomes 31.5 °C and 4200 becomes 4.2 V.
        double newVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0;

        // Exact double comparison holds because both sides come from the same integer division.
        // Technology and current are left out, so a change in them alone never adds a sample.
        boolean changed = newLevel != level || newPlugged != plugged || newStatus != status
                || newHealth != health || newTemperature != temperature || newVoltage != voltage;

        level = newLevel;
        plugged = newPlugged;
        status = newStatus;
        health = newHealth;
        temperature = newTemperature;
        voltage = newVoltage;
        technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        // Read on every broadcast, changed or not, so the current minimum and maximum also follow
        // unchanged readings.
        readCurrent(context);
        return changed;
    }

    private void readCurrent(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (manager == null) {
            return;
        }
        // Microamperes; Integer.MIN_VALUE (or 0 on some devices) when not supported.
        int microAmps = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        // 0 is treated as unsupported too, so a true zero current is never recorded.
        if (microAmps == Integer.MIN_VALUE || microAmps == 0) {
            return;
        }
        // Integer division truncates toward zero: -1500 µA gives -1 mA.
        currentNow = microAmps / 1000;
        // The first reading seeds both bounds; the default 0 would otherwise stand as a false
        // minimum or maximum.
        if (!hasCurrent) {
            currentMin = currentNow;
            currentMax = currentNow;
            hasCurrent = true;
        } else {
            currentMin = Math.min(currentMin, currentNow);
            currentMax = Math.max(currentMax, currentNow);
        }
    }

    /** Percent, or -1 before the first broadcast. */
    public int getLevel() {
        return level;
    }

    public int getPlugged() {
        return plugged;
    }

    public int getStatus() {
        return status;
    }

    public int getHealth() {
        return health;
    }

    public String getTechnology() {
        return technology;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getVoltage() {
        return voltage;
    }

    /** Whether the device has reported a current yet; the current getters are 0 until then. */
    public boolean hasCurrent() {
        return hasCurrent;
    }

    public int getCurrentNow() {
        return currentNow;
    }

    public int getCurrentMin() {
        return currentMin;
    }

    public int getCurrentMax() {
        return currentMax;
    }
}
