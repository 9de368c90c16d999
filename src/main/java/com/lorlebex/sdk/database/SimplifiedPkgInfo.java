package com.lorlebex.sdk.database;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package data of one apk path, kept in the simplified app cache with the apk's MD5.
 */
public class SimplifiedPkgInfo {

    private String md5;
    private String packageName;
    private String appName;
    private String apkPath;
    /**
     * Boxed so a version code can be absent; toJSON then leaves the key out instead of writing 0.
     */
    private Integer versionCode;
    private String versionName;
    private String certSha1;
    /**
     * No setter: this is set only through the full constructor, and false otherwise.
     */
    private boolean isSystem;

    public SimplifiedPkgInfo() {
    }

    /**
     * Only the path is set; every other field stays null and isSystem false.
     */
    public SimplifiedPkgInfo(String apkPath) {
        this.apkPath = apkPath;
    }

    /**
     * md5 is not a parameter; it stays null until setMd5 is called.
     */
    public SimplifiedPkgInfo(String certSha1, boolean isSystem, int versionCode, String versionName,
                             String apkPath, String appName, String packageName) {
        this.certSha1 = certSha1;
        this.isSystem = isSystem;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkPath = apkPath;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getCertSha1() {
        return certSha1;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public boolean isSystem() {
        return isSystem;
    }

    /**
     * The cached form; null values are left out.
     */
    public JSONObject toJSON() {
        // apkPath and isSystem are never written, so neither comes back from the cached form.
        JSONObject json = new JSONObject();
        try {
            json.put("md5", md5);
            json.put("packageName", packageName);
            json.put("versionName", versionName);
            json.put("appName", appName);
            json.put("versionCode", versionCode);
            json.put("certSha1", certSha1);
        } catch (JSONException e) {
            Log.e("TL", "SimplifiedPkgInfo toJSON error: " + e.getMessage());
        }
        return json;
    }
}
