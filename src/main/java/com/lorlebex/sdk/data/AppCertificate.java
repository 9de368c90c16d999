package com.lorlebex.sdk.data;

/**
 * Data of an app's signing certificate (dates in seconds).
 */
public class AppCertificate {

    private String pemIssuer;
    private long pemStartDate;
    private long pemExpiredDate;
    private String pemSerialNumber;

    public AppCertificate() {
    }

    public void setPemIssuer(String pemIssuer) {
        this.pemIssuer = pemIssuer;
    }

    public void setPemStartDate(long pemStartDate) {
        this.pemStartDate = pemStartDate;
    }

    public void setPemExpiredDate(long pemExpiredDate) {
        this.pemExpiredDate = pemExpiredDate;
    }

    public void setPemSerialNumber(String pemSerialNumber) {
        this.pemSerialNumber = pemSerialNumber;
    }
}
