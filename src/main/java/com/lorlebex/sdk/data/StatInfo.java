package com.lorlebex.sdk.data;

/**
 * One extra statistic field sent with a scan ("exif").
 */
public class StatInfo {

    private String statField;
    private String statValue;

    public StatInfo(String statField) {
        this.statField = statField;
    }

    public String getStatField() {
        return statField;
    }

    public String getStatValue() {
        return statValue;
    }

    public void setStatValue(String statValue) {
        this.statValue = statValue;
    }
}
