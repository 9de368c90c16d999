package com.example.batterymodule.models;

import io.realm.RealmObject;

/**
 * One reading of the battery, stored by BatteryService through GreenHubDb.
 */
public class BatterySample extends RealmObject {

    /** When the reading was taken, in ms since the epoch. */
    public long timestamp;

    /** Charge level in percent, 0 to 100. */
    public int level;

    /** Degrees Celsius. */
    public double temperature;

    /** Volts. */
    public double voltage;

    /** BatteryManager.BATTERY_STATUS_* */
    public int status;

    /** BatteryManager.BATTERY_PLUGGED_*, 0 on battery. */
    public int plugged;

    /** BatteryManager.BATTERY_HEALTH_* */
    public int health;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public BatterySample() {
    }
}
