package com.lorlebex.sdk.cloudscan;

/**
 * Told when a scan that was asked to cancel has stopped.
 */
public interface CloudScanCancelListener {

    void onOtherScanCancelSuccess();
}
