package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

/**
 * Callbacks of a scan started through {@link CloudScanClient}. All of them are delivered on the
 * main thread.
 */
public abstract class CloudScanListener {

    public abstract void onScanStarted();

    public abstract void onScanProgress(int curr, int total, AppInfo result);

    public abstract void onScanError(int errCode, String message);

    public abstract void onScanFinished(List<AppInfo> results);

    public abstract void onScanCanceled();

    public abstract void onScanInterrupt();
}
