package com.lorlebex.sdk.data;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data of one apk sent to the cloud scan: its MD5 and package data.
 */
public class PkgInfo {

    private String pkgName;
    private String md5;
    private String pkgPath;
    private long pkgSize;
    private String certSha1;
    private String appName;
    private boolean isSystemApp;
    private int versionCode;
    private String versionName;
    private String pkgSource;

    public PkgInfo(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPkgPath() {
        return pkgPath;
    }

    public void setPkgPath(String pkgPath) {
        this.pkgPath = pkgPath;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    public String getCertSha1() {
        return certSha1;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isSystemApp() {
        return isSystemApp;
    }

    public void setIsSystemApp(boolean isSystemApp) {
        this.isSystemApp = isSystemApp;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPkgSource(String pkgSource) {
        this.pkgSource = pkgSource;
    }

    /**
     * Packages served from the result cache never reach the server query (cloudScan takes them out
     * first), so no package of a query is a cache entry.
     */
    public boolean isCache() {
        return false;
    }

    public AppInfo toAppInfo() {
        AppInfo appInfo = new AppInfo(pkgName, md5);
        appInfo.setApkPath(pkgPath);
        appInfo.setAppName(appName);
        appInfo.setSizeInBytes(pkgSize);
        appInfo.setSystemApp(isSystemApp);
        appInfo.setCertSha1(certSha1);
        return appInfo;
    }

    /**
     * One element of the "pks" array of a scan request. Installation data (system flag, installer)
     * is sent only for installed packages, not for loose apk files.
     */
    public JSONObject toJSON(Context context, boolean isFromApkFile) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("md5", md5);
        json.put("packageName", pkgName);
        json.put("apkPath", pkgPath);
        json.put("size", pkgSize);
        json.put("certSha1", certSha1);
        json.put("versionCode", versionCode);
        json.put("versionName", versionName);
        json.put("appName", appName);
        if (!isFromApkFile) {
            json.put("isSystem", isSystemApp);
            json.put("pkgSource", pkgSource);
        }
        return json;
    }
}
