/*
 * Runs malware scans for an Android host app on worker threads. APK paths from installed user
 * packages, folders or external storage become package metadata (MD5, signing-certificate SHA1,
 * version) through a path-keyed database cache, and entries without a cached verdict are posted to
 * a regional scan service after a time-limited API-key check. Files left without a cloud verdict
 * are checked locally for four byte patterns of the EICAR test file. Listener callbacks all go
 * through postMessage and a main-looper Handler. A non-null listener blocks new scans until a
 * finish, error or cancel clears it, and workers poll the cancelled flag.
 */
package com.lorlebex.sdk.cloudscan;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApkChecksum;
import android.content.pm.ApplicationInfo;
import android.content.pm.Checksum;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lorlebex.sdk.Constants;
import com.lorlebex.sdk.R;
import com.lorlebex.sdk.ScanUtils;
import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.AppCertificate;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.sdk.data.StatInfo;
import com.lorlebex.sdk.database.DBManager;
import com.lorlebex.sdk.database.SimplifiedAppDAO;
import com.lorlebex.sdk.database.SimplifiedAppDBManager;
import com.lorlebex.sdk.database.SimplifiedPkgInfo;
import com.lorlebex.sdk.job.TlJobService;
import com.lorlebex.sdk.ngsescan.FileUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CloudScanClient is the facade class for scanning functionality.
 */
public class CloudScanClient {

    /**
     * Application context taken from the Builder. Every PackageManager, preferences, database and
     * system-service call in this class goes through it, so holding it does not keep an Activity
     * alive.
     */
    private Context context;
    /**
     * Base URL looked up from regionUrls by the constructor. cloudScan only tests it for null
     * before sending, then replaces it with the stored "host_url" preference or the
     * system-property default.
     */
    private String hostUrl;
    private Region region;
    /**
     * Static, so all clients share it. Each new Builder overwrites it with the simple class name
     * of the Context it was given (for example "MainActivity"), and addBasicInfo sends the current
     * value as "ha".
     */
    private static String hostAppName;

    /**** For scanning management ****/
    private CloudScanListener listener;
    /**
     * The scan listener declared above doubles as the busy flag: each start method returns without
     * work while it is non-null, and notifyScanFinished, notifyScanError or
     * notifyCancelIfRequested clear it on the main thread. The cancel listener is kept after use,
     * so any later handled cancel message calls it again.
     */
    private CloudScanCancelListener cancelListener;
    /**
     * Progress counters. Each scan entry point sets totalCount from the number of paths it found
     * and resets scannedCount to 0. The handler then adds one to scannedCount for every progress
     * message (type 3), whether it came from a cache hit, a cloud verdict or a local pattern
     * check.
     */
    private int totalCount = 0;
    private int scannedCount = 0;
    /**
     * Set by cancelScan and reset to false at each scan start. The loops in scanPackageList,
     * runPopulateAndScan, scanForEicarTestFiles and the cloudScan result loop test it, post
     * message 7 and stop. notifyScanFinished and notifyScanProgress also stay silent while it is
     * set.
     */
    private Boolean cancelled = false;

    //communication timeout
    int connectionTimeout, socketTimeout;

    /**
     * Region-to-endpoint table, filled once by the static block below. A region missing from it
     * leaves hostUrl null, and so does a null region from a Builder without setRegion. cloudScan
     * then fails with HttpRequestException(1), which mapExceptionToCode turns into error code 1.
     */
    private static final Map<Region, String> regionUrls = new HashMap<>();

    static {
        regionUrls.put(Region.INTL, "https://sla-intl.scanservice.example/");
        regionUrls.put(Region.CHN, "https://api.scanservice-cn.example/");
        regionUrls.put(Region.BAIDU, "http://queryapi.appengine.example/");
    }

    /**
     * Collects the settings for one client. Both timeouts default to 10 * 1000 = 10,000 ms, and
     * build() hands the builder to the private constructor, which also persists these values.
     */
    public static class Builder {
        private Context context;
        private Region region;
        int connectionTimeout = 10 * 1000;
        int socketTimeout = 10 * 1000;

        /**
         * Keeps the application context instead of the given one. The static hostAppName is still
         * read from the given context's own class.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
            hostAppName = context.getClass().getSimpleName();
        }

        /**
         * Optional in the code, but without it region stays null. No cloud request can then be
         * made, and only verdicts already in the local cache can be returned.
         */
        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        /**
         * Value in milliseconds, passed unchanged to HttpURLConnection.setConnectTimeout for key
         * verification and to NetworkUtils for the scan request. setSocketTimeout below does the
         * same for the read timeout.
         */
        public Builder setConnectionTimeout(int timeInMilliSec) {
            connectionTimeout = timeInMilliSec;
            return this;
        }

        public Builder setSocketTimeout(int timeInMilliSec) {
            socketTimeout = timeInMilliSec;
            return this;
        }

        public CloudScanClient build() {
            return new CloudScanClient(this);
        }
    }


    /**
     * Copies the builder's settings, then resets the SDK's private preferences file. The stored
     * key expiry (epoch seconds) is read before the clear and written back after it, so a key
     * verified by an earlier client is not checked again until it expires. Region and timeouts are
     * saved after the clear so they are not wiped.
     */
    private CloudScanClient(Builder builder) {
        /**** Set the basic configurations*****/
        this.context = builder.context;
        this.region = builder.region;
        this.hostUrl = regionUrls.get(region);
        this.connectionTimeout = builder.connectionTimeout;
        this.socketTimeout = builder.socketTimeout;

        java.lang.Long expire = DataUtils.getLongValue(context, "key_expire", 0l);
        // Clear the shared preferences but keep the key expiry
        SharedPreferences p = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.clear();
        // commit() writes synchronously, so the clear has finished before the expiry, region and
        // timeouts are saved again below.
        editor.commit();
        DataUtils.saveLongValue(context, "key_expire", expire);
        DataUtils.saveRegionValue(builder.context, builder.region);
        DataUtils.saveIntValue(builder.context, "client_connection_timeout", builder.connectionTimeout);
        DataUtils.saveIntValue(builder.context, "client_socket_timeout", builder.socketTimeout);
    }

    /**
     * Sets the flag and remembers the cancel listener. With no scan running, the listener is
     * called at once on the caller's thread. Otherwise it is called later on the main thread, when
     * a worker sees the flag, posts message 7 and the handler runs notifyCancelIfRequested.
     */
    public void cancelScan(CloudScanCancelListener cancelListener) {
        cancelled = true;
        this.cancelListener = cancelListener;
        if (listener == null && cancelListener != null) {
            cancelListener.onOtherScanCancelSuccess();
        }
    }

    /**
     * Only raises the flag. A running scan stops at its next check and its listener gets
     * onScanCanceled; a cancel listener stored by an earlier call is still notified.
     */
    public void cancelScan() {
        cancelled = true;
    }

    /**
     * Get version of SDK.
     *
     * @return version value
     */
    public static String getVersion() {
        // Sent as the "sv" field of every scan request by addBasicInfo.
        return "5.0.5.20240306";
    }

    /**
     * This API will recursively scan the given list of folder.
     *
     * @param folders
     * @param listener
     */
    public void startFolderScan(final List<String> folders, final CloudScanListener listener) {
        startFolderScan(folders, listener, false);
    }

    /**
     * Runs on a new thread and reports only through postMessage. ScanUtils.simpleScanning splits
     * each non-empty folder into APK files and other suspicious files, and the HashSets merge
     * overlapping folders so a path counts once. The APKs are cloud-scanned as archive files, and
     * any APK without a verdict moves to the suspicious set. That whole set gets the local pattern
     * check before the merged list is posted as finished.
     */
    public void startFolderScan(final List<String> folders, final CloudScanListener listener, final boolean isFromApkFile) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This check-and-set of the listener keeps scans from overlapping. A second
                    // start while one runs returns silently, with no callback at all for the
                    // second listener.
                    if (CloudScanClient.this.listener != null) {
                        return;
                    }

                    CloudScanClient.this.listener = listener;
                    cancelled = false;
                    // Started is posted before the input check. A null or empty folder list
                    // therefore produces onScanStarted followed by onScanError with code 2, since
                    // ResponseException maps to 2.
                    postMessage(1, null);
                    if (folders == null || folders.isEmpty()) {
                        throw new ResponseException();
                    }

                    List<String> searchPaths = folders;

                    Set<String> apkFiles = new HashSet<>();
                    Set<String> suspiciousFiles = new HashSet<>();
                    // Drill down the sub-folders
                    for (String folder : searchPaths) {
                        if (folder != null && !folder.isEmpty()) {

                            File dir = new File(folder);
                            List<String> simpleApkFiles = new ArrayList<>();
                            List<String> simpleSuspiciousFiles = new ArrayList<>();
                            ScanUtils.simpleScanning(dir, simpleApkFiles, simpleSuspiciousFiles);

                            apkFiles.addAll(simpleApkFiles);
                            suspiciousFiles.addAll(simpleSuspiciousFiles);

                        }
                    }

                    // Example: 3 APKs and 2 other files give totalCount 5. The progress messages
                    // from the cloud scan and the pattern checks then advance scannedCount towards
                    // it.
                    totalCount = apkFiles.size() + suspiciousFiles.size();
                    scannedCount = 0;

                    // With isFromApkFile true, each entry is read as an archive file instead of
                    // being looked up as an installed package. A null result comes from a cancel
                    // or from a cloud error that has already been posted. It skips the pattern
                    // check, and the later finished message finds the listener already cleared.
                    List<AppInfo> cloudScanResult = scanPackageList(new ArrayList<String>(apkFiles), true);
                    List<AppInfo> eicarFileResult = null;

                    if (cloudScanResult != null) {
                        for (AppInfo appInfo : cloudScanResult) {
                            String apkPath = appInfo.getApkPath();
                            // Removes every APK that received a cloud verdict, matched by path.
                            // Example: apkFiles {a, b, c} with results for a and c leaves b, which
                            // joins suspiciousFiles for the local pattern check. Entries skipped
                            // for size, or whose metadata task failed, end up there the same way.
                            if (apkFiles.contains(apkPath)) {
                                apkFiles.remove(apkPath);
                            }

                        }

                        if (!apkFiles.isEmpty()) {
                            suspiciousFiles.addAll(apkFiles);
                        }

                        // Check the remaining files for EICAR test files
                        eicarFileResult = scanForEicarTestFiles(CloudScanClient.this, new ArrayList<String>(suspiciousFiles));
                        // scanForEicarTestFiles posts one progress message per file and returns
                        // only the matches, or null after a cancel. Only a non-empty match list is
                        // appended.
                        if (eicarFileResult != null && !eicarFileResult.isEmpty()) {
                            cloudScanResult.addAll(eicarFileResult);
                        }
                    }

                    // Finished is posted before scheduleJob, so the result reaches the listener
                    // first. The handler clears the listener on that message, so an error posted
                    // later for the same scan finds no listener to reach.
                    postMessage(5, cloudScanResult);
                    scheduleJob(CloudScanClient.this);
                } catch (Exception e) {
                    // Unmapped exceptions become code 0. Unlike startQuickScan, the exception text
                    // is not passed on, so the listener gets code 0 with an empty message.
                    int errorCode = mapExceptionToCode(e);
                    postMessage(4, errorCode);
                }
            }
        }).start();
    }

    /**
     * start quick scan.
     *
     * @param listener, the callbacks.
     */
    public void startQuickScan(final CloudScanListener listener) {
        // Scans every installed package that is neither a system app nor the host app, as listed
        // by getInstalledUserPackageNames.
        startQuickScan(getInstalledUserPackageNames(), listener, false);
    }

    public void startQuickScan(final CloudScanListener listener, final boolean isFromApkFile) {
        startQuickScan(getInstalledUserPackageNames(), listener, isFromApkFile);
    }

    /**
     * To scan the packages and the special folder "Download"
     *
     * @param listener
     */
    public void startQuickScan(final List<String> packageNames, final CloudScanListener listener) {
        startQuickScan(packageNames, listener, false);
    }

    /**
     * Runs on a new thread. The Download folder under external storage is split by simpleScanning
     * before started is posted. The named packages are then cloud-scanned as installed apps, while
     * the Download folder's APKs and other suspicious files get only the local pattern check.
     */
    public void startQuickScan(final List<String> packageNames, final CloudScanListener listener, final boolean isFromApkFile) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (CloudScanClient.this.listener != null) {
                        return;
                    }

                    CloudScanClient.this.listener = listener;
                    cancelled = false;

                    // prepare additional files like eicar files
                    Set<String> additionalFiles = new HashSet<>();

                    String extStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

                    String s = extStorage + File.separator + "Download";

                    File dir = new File(s);

                    List<String> simpleApkFiles = new ArrayList<>();
                    List<String> simpleSuspiciousFiles = new ArrayList<>();
                    ScanUtils.simpleScanning(dir, simpleApkFiles, simpleSuspiciousFiles);

                    additionalFiles.addAll(simpleSuspiciousFiles);

                    postMessage(1, null);

                    // Only a null list is rejected here, with code 2. getInstalledUserPackageNames
                    // returns an empty list rather than null on failure, and an empty list still
                    // runs, so the Download files are checked.
                    if (packageNames == null) {
                        postMessage(4, 2);
                        return;
                    }

                    // Resolved here only to size totalCount. scanPackageList repeats the same path
                    // lookup for the actual scan.
                    List<String> apkFilePaths = collectApkPathsForPackages(CloudScanClient.this, packageNames);

                    totalCount = apkFilePaths.size() + additionalFiles.size();
                    scannedCount = 0;

                    int startCount = totalCount;

                    // With isFromApkFile false, scanPackageList resolves each name through
                    // PackageManager, including the split APKs next to the base APK.
                    List<AppInfo> cloudScanResult = scanPackageList(packageNames, false);
                    List<AppInfo> eicarFileResult = null;

                    if (cloudScanResult != null) {

                        for (AppInfo appInfo : cloudScanResult) {
                            appInfo.getMd5();
                            appInfo.getPackageName();
                            appInfo.getVirusName();
                            appInfo.getScore();
                        }

                        // Check the suspicious files for EICAR test files
                        eicarFileResult = scanForEicarTestFiles(CloudScanClient.this, new ArrayList<String>(additionalFiles));
                        if (eicarFileResult != null && !eicarFileResult.isEmpty()) {
                            cloudScanResult.addAll(eicarFileResult);
                        }

                        // Also check the apk files in the Download folder
                        eicarFileResult = scanForEicarTestFiles(CloudScanClient.this, new ArrayList<String>(simpleApkFiles));
                        // The Download APKs are never sent to the cloud in a quick scan; they only
                        // get the pattern check. Both checks run only when the package scan
                        // returned a list, so after a cancel or a posted cloud error they are
                        // skipped.
                        if (eicarFileResult != null && !eicarFileResult.isEmpty()) {
                            cloudScanResult.addAll(eicarFileResult);
                        }

                    }

                    postMessage(5, cloudScanResult);
                    scheduleJob(CloudScanClient.this);
                } catch (Exception e) {
                    int statusCode = mapExceptionToCode(e);
                    // Code 0 means mapExceptionToCode found no known type. The exception message
                    // is posted instead (an empty string when there is none), and the handler
                    // reports a non-Integer payload as onScanError(0, message).
                    if (statusCode == 0) {
                        postMessage(4, Objects.toString(e.getMessage(), ""));
                    } else {
                        postMessage(4, statusCode);
                    }
                }
            }
        }).start();
    }

    /**
     * Scans PkgInfo objects the caller has already filled, for example with populatePkgInfo. Path
     * discovery and metadata extraction are skipped. The same busy guard as the other starts
     * applies, and runCloudScan maps the outcome to callbacks.
     */
    public void cloudScanAsync(final List<PkgInfo> pkgInfos, final boolean isFromApkFile, final CloudScanListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (CloudScanClient.this.listener != null) {
                    return;
                }
                CloudScanClient.this.listener = listener;
                cancelled = false;
                runCloudScan(CloudScanClient.this, pkgInfos, isFromApkFile);
            }
        }).start();
    }

    /**
     * Reads ActivityManager.MemoryInfo.availMem in bytes and divides twice by 1024. Example:
     * 1,610,612,736 bytes give 1536 MB, enough for scheduleJob's above-1024 test.
     * runPopulateAndScan also compares each APK's size against this value.
     */
    private static long getAvailableMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        long availableMB = mi.availMem / 1024 / 1024;
        return availableMB;
    }

    /**
     * Adds an "exif" object of extra device statistics when the "extra_info_field" preference
     * holds a comma-separated field list. Until a successful scan has set "extra_info_sent", every
     * listed field is collected; after that only longitude and latitude are. Example:
     * "model,longitude,carrier" collects all three the first time and only longitude later. If
     * CloudUtil returns nothing, no "exif" key is added, and cloudScan leaves the sent flag as it
     * was.
     */
    private void addExtraInfo(JSONObject jObj) throws JSONException {
        String extraInfo = DataUtils.getStringValue(context, "extra_info_field", "");
        if (Utility.isNullOrEmpty(extraInfo)) {
            return;
        }
        String[] _extra_fields = extraInfo.split(",");
        List<String> extraFields = new ArrayList<String>();

        if (DataUtils.getBooleanValue(context, "extra_info_sent", false)) {
            for (String s : _extra_fields) {
                if (s.equals("longitude") || s.equals("latitude")) {
                    extraFields.add(s);
                }
            }
        } else {
            extraFields = Arrays.asList(_extra_fields);
        }

        List<StatInfo> extraInfoList = CloudUtil.collectExtraInfo(context, extraFields);
        if (extraInfoList == null || extraInfoList.size() < 1) {
            return;
        }

        JSONObject j = new JSONObject();
        for (StatInfo s : extraInfoList) {
            // Each statistic becomes one key named by its field, so a repeated field name keeps
            // only its last value.
            j.put(s.getStatField(), s.getStatValue());
        }
        jObj.put("exif", j);
        jObj.getString("exif");
    }

    /**
     * Builds the "info" object from these values. The locale is lower-cased (en_US becomes
     * "en_us", and Locale.US is used when none is set). The device model, the OS release, the
     * security patch level on API 23 and up, and the Android ID from CloudUtil are added too. A
     * JSONException while filling it is swallowed, so a partly filled object is still attached
     * under "info".
     */
    private void addDeviceInfo(JSONObject jObj) throws JSONException {
        JSONObject info = new JSONObject();
        try {
            if (this.context != null) {
                String lang = Objects.toString(this.context.getResources().getConfiguration().locale);
                Locale locale = this.context.getResources().getConfiguration().locale;
                if (locale != null) {
                    info.put("lc", locale.toString().toLowerCase());
                } else {
                    info.put("lc", Locale.US.toString().toLowerCase());
                }
            }

            String model = Build.MODEL;
            if (model != null) {
                info.put("mod", model);
            }

            String osVer = Build.VERSION.RELEASE;
            if (osVer != null) {
                info.put("os", osVer);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String patchDate = Build.VERSION.SECURITY_PATCH;
                if (patchDate != null) {
                    info.put("pat", patchDate);
                }
            }
            if (CloudUtil.getAndroidId(context) != null) {
                info.put("di", CloudUtil.getAndroidId(context));
            }
        } catch (JSONException e) {
        }
        jObj.put("info", info);
    }

    /**
     * Identifies the host app in every request. It adds the SDK version, the host package name,
     * the host signing-certificate SHA1 when it can be read, the static hostAppName, and the
     * host's versionName and versionCode. Each version lookup has its own try, so one failure
     * leaves out only its field. The boxed Integer tells "not read" apart from a real code.
     */
    private void addBasicInfo(JSONObject jObj) throws JSONException {
        jObj.put("sv", getVersion());
        jObj.put("hpn", context.getPackageName());
        String sha1 = getSigningCertSha1();
        if (sha1 != null)
            jObj.put("hcs1", sha1);
        jObj.put("ha", hostAppName);

        String appVersionName = null;
        Integer appVersionCode = null;
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        try {
            appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }

        if (appVersionName != null) {
            jObj.put("hvn", appVersionName);
        }

        if (appVersionCode != null) {
            jObj.put("hvc", appVersionCode.toString());
        }
    }
    //======================================================================================
    //======================================================================================
    //======================================================================================

    static List collectApkPathsForPackages(CloudScanClient cloudScanClient, final List packageNames) {
        // Resolves each package to the APK files in its install directory. The base APK's parent
        // folder is listed, and every .apk there is kept except density splits (names containing
        // "dpi.apk") and language splits (".<lang>.apk" for each entry of R.array.languages).
        // Example: base.apk, split_config.xxhdpi.apk, split_config.fr.apk and split_feature.apk
        // give base.apk and split_feature.apk when "fr" is in the array. Unknown packages are
        // logged and skipped, and other failures are swallowed per package.
        String path;
        PackageManager packageManager = cloudScanClient.context.getPackageManager();
        List list = new ArrayList();
        int packageCount = packageNames.size();

        for (int i = 0; i < packageCount; i++) {
            String str = (String) packageNames.get(i);
            try {
                path = packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES).applicationInfo.publicSourceDir;
                File fileApk = new File(path);
                File dir = fileApk.getParentFile();
                File[] files = dir.listFiles();
                String[] languages = cloudScanClient.context.getResources().getStringArray(R.array.languages);
                // folder not listable: only the base apk is kept (files.length below throws)
                if (!(files != null))
                    if (fileApk.exists() && path.endsWith(".apk"))
                        list.add(path);
                int fileCount = files.length;

                apkPathLoop:
                for (int k = 0; k < fileCount; ++k) {
                    File file = files[k];
                    // skip density and language split apks
                    if (file.getName().endsWith(".apk") && !(file.getName().contains("dpi.apk"))) {
                        for (String language : languages) {
                            if (file.getName().contains("." + language + ".apk")) {
                                file.getName();
                                continue apkPathLoop;
                            }
                        }

                        // Paths are rebuilt from the directory path and file name joined with "/".
                        // This matches the form scanPackageList builds and uses as cache keys.
                        list.add(dir.getPath() + "/" + file.getName());
                    }
                }

            } catch (PackageManager.NameNotFoundException ex) {
                Log.e("TL", "Package Name Not Found: " + str + ", may not installed.");
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        return list;
    }

    /**
     * Walks external storage depth-first, collecting every .apk path, then appends the storage
     * root itself. startComprehensiveScan hands each entry, root included, to simpleScanning.
     */
    static List collectStorageApkPaths(CloudScanClient cloudScanClient) {
        List list = new ArrayList();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        final File dir = new File(path);

        cloudScanClient.collectApkPathsRecursive(dir.listFiles(), list);
        list.add(dir.getAbsolutePath());

        return list;
    }

    static void notifyScanFinished(CloudScanClient cloudScanClient, List list) {
        // Runs on the main thread. The callback is skipped after a cancel, but the listener is
        // cleared in every case, which lets the next scan start.
        if (cloudScanClient.listener != null && !cloudScanClient.cancelled) {
            cloudScanClient.listener.onScanFinished(list);
        }
        cloudScanClient.listener = null;
    }

    static void notifyScanStarted(CloudScanClient cloudScanClient) {
        // Leaves the listener in place, since the scan has only begun.
        if (cloudScanClient.listener != null) {
            cloudScanClient.listener.onScanStarted();
        }
    }

    static void runCloudScan(CloudScanClient cloudScanClient, List<PkgInfo> pkgInfos, boolean isFromApkFile) {
        // Message type 2 has no case in the handler, so it is dropped. The outcome is then mapped
        // in order. A result list is posted as finished, and a failed result without a list posts
        // its error code. Any other non-null result, or a null or empty input, finishes with an
        // empty list. A null result for non-empty input posts nothing more here, because cloudScan
        // has already posted the error.
        cloudScanClient.postMessage(2, pkgInfos);
        ScanResult result = cloudScanClient.cloudScan(pkgInfos, isFromApkFile);
        if (result != null && result.getList() != null) {
            cloudScanClient.postMessage(5, result.getList());
        } else if (result != null && !result.isSuccess()) {
            cloudScanClient.postMessage(4, result.getError());
        } else if (result != null || pkgInfos == null || pkgInfos.isEmpty()) {
            cloudScanClient.postMessage(5, new ArrayList<AppInfo>());
        }
    }

    static void scheduleJob(CloudScanClient cloudScanClient) {
        // Schedules the background job only when more than 1024 MB of memory is free. Job id 1 is
        // fixed, so each call replaces the earlier job with that id instead of adding one. The job
        // repeats every 180 * 60 * 1000 = 10,800,000 ms (three hours) and runs only while charging
        // on an unmetered network.
        final long availableMB = getAvailableMemoryMb(cloudScanClient.context);
        if (availableMB > 1024) {
            ComponentName serviceComponent = new ComponentName(cloudScanClient.context, TlJobService.class);
            JobInfo.Builder builder = (new JobInfo.Builder(1, serviceComponent))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                    .setRequiresCharging(true)
                    .setPeriodic(180 * 60 * 1000);
            JobScheduler jobScheduler = (JobScheduler) (cloudScanClient.context.getSystemService(Context.JOB_SCHEDULER_SERVICE));
            jobScheduler.schedule(builder.build());
        }

    }

    static void notifyScanError(CloudScanClient cloudScanClient, int errorCode, String errorMessage) {
        // The cancelled flag does not hold this callback back, unlike notifyScanFinished. The
        // listener is cleared either way.
        if (cloudScanClient.listener != null) {
            cloudScanClient.listener.onScanError(errorCode, errorMessage);
        }
        cloudScanClient.listener = null;
    }

    static void notifyScanProgress(CloudScanClient cloudScanClient, int scannedCount, int totalCount, AppInfo appInfo) {
        // Suppressed once cancelled, although the handler still advances the counters.
        if (cloudScanClient.listener != null && !cloudScanClient.cancelled) {
            cloudScanClient.listener.onScanProgress(scannedCount, totalCount, appInfo);
        }
    }


    static boolean notifyCancelIfRequested(CloudScanClient cloudScanClient) {
        // Acts only if the flag is still set when message 7 is handled. A scan started in between
        // has reset the flag, so a stale cancel message does nothing. Both the scan listener and
        // any stored cancel listener are notified, and the scan listener is cleared.
        if (cloudScanClient.cancelled) {
            if (cloudScanClient.listener != null) {
                cloudScanClient.listener.onScanCanceled();
                cloudScanClient.listener = null;
            }
            if (cloudScanClient.cancelListener != null) {
                cloudScanClient.cancelListener.onOtherScanCancelSuccess();
            }

            return true;
        }
        return false;
    }

    /**
     * Checks each path locally for the test-file patterns. Every path, match or not, posts one
     * progress message with an AppInfo that carries only its path. Matches also get score 8, the
     * MD5 from FileUtils.MD5 with an 8192-byte buffer and the test-file name, and only these are
     * returned. A cancel posts message 7 and returns null, dropping the matches found so far.
     */
    static List scanForEicarTestFiles(CloudScanClient cloudScanClient, final List filePaths) {
        List<AppInfo> results = new ArrayList<>();
        // The four patterns come from CloudUtil.aesDecryptString, once per call.
        // matchesEicarSignature rejects every file if any of them is null or empty.
        String pattern1 = CloudUtil.aesDecryptString("");
        String pattern2 = CloudUtil.aesDecryptString("");
        String pattern3 = CloudUtil.aesDecryptString("");
        String pattern4 = CloudUtil.aesDecryptString("");

        for (Object obj : filePaths) {
            String filePath = (String) obj;

            // Check if this operation is cancelled, terminate if necessary
            if (cloudScanClient.cancelled) {
                cloudScanClient.postMessage(7, 0);
                return null;
            }

            AppInfo appInfo = new AppInfo("", "");
            appInfo.setApkPath(filePath);
            if (cloudScanClient.matchesEicarSignature(filePath, pattern1, pattern2, pattern3, pattern4)) {
                String md5 = FileUtils.MD5(new File(filePath),
                        8192);
                appInfo.setScore(8);
                appInfo.setMd5(md5);
                appInfo.setVirusName("EICAR-Test-File (not a virus)");
                results.add(appInfo);
            }

            cloudScanClient.postMessage(3, appInfo);
        }

        return (results);
    }

    /**
     * Turns package names or APK paths into verdicts in two phases. First each APK path gets a
     * SimplifiedPkgInfo, taken from the path-keyed database cache or built afresh; fresh ones are
     * also recorded in uncachedMap so their MD5 can be cached later. Then a thread pool computes
     * the missing data and runPopulateAndScan sends the batch to cloudScan. May return null when a
     * cancel or cloud error was already posted.
     */
    private List<AppInfo> scanPackageList(final List<String> packageNames, boolean isFromApkFile) {
        List<AppInfo> emptyResult = new ArrayList<>();
        PackageInfo info = null;
        PackageManager packageManager = context.getPackageManager();
        boolean needsPopulate = false;
        // Keyed by APK path. Holds only the entries missing from the cache, for cachePkgInfo to
        // complete once the MD5 is known.
        HashMap<String, SimplifiedPkgInfo> uncachedMap = new HashMap<>();

        SimplifiedAppDBManager spDBManager = SimplifiedAppDBManager.getInstance(context);
        final SimplifiedAppDAO dao = spDBManager.getDataSource();

        // Receives every entry, cached and fresh alike, since cached entries still need a verdict.
        List<SimplifiedPkgInfo> uncachedPkgInfos = new ArrayList<SimplifiedPkgInfo>();
        for (String pkgName : packageNames) {
            // Check if this operation is cancelled, terminate if necessary
            if (cancelled) {
                // Checked once per package, before its lookup; runPopulateAndScan checks again
                // while waiting for each task.
                postMessage(7, 0);
                return null;
            }

            ArrayList<String> apkPaths = new ArrayList<String>();
            // Installed mode: the package is resolved, and its base and split APKs are collected
            // with the same filters as collectApkPathsForPackages. A package that cannot be
            // resolved is skipped. A failure while listing keeps whatever paths were added before
            // it.
            if (!isFromApkFile) {
                try {
                    info = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                } catch (PackageManager.NameNotFoundException ex) {
                    Log.e("TL", "Package Name Not Found: " + pkgName + ", may not installed.");
                    continue;
                } catch (Exception ex) {
                    ex.getMessage();
                    continue;
                }
                try {
                    String apkPath = info.applicationInfo.publicSourceDir;
                    File fileApk = new File(apkPath);
                    File dir = fileApk.getParentFile();
                    File[] files = dir.listFiles();
                    String[] languages = context.getResources().getStringArray(R.array.languages);

                    // folder not listable: only the base apk is kept (files.length below throws)
                    if (!(files != null))
                        if (fileApk.exists() && apkPath.endsWith(".apk"))
                            apkPaths.add(apkPath);
                    int fileCount = files.length;

                    apkPathLoop:
                    for (int k = 0; k < fileCount; ++k) {
                        File file = files[k];
                        // skip density and language split apks
                        if (file.getName().endsWith(".apk") && !(file.getName().contains("dpi.apk"))) {
                            for (String language : languages) {
                                if (file.getName().contains("." + language + ".apk")) {
                                    continue apkPathLoop;
                                }
                            }

                            apkPaths.add(dir.getPath() + "/" + file.getName());
                        }
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
            } else {
                // Archive mode: the entry itself is the file path.
                apkPaths.add(pkgName);

            }

            for (String path : apkPaths) {
                SimplifiedPkgInfo apkPkgInfo = null;
                // Cache hit: the stored JSON is unpacked field by field, with JSON nulls kept as
                // Java nulls. A parse error leaves a partly filled object, which is still used as
                // it is rather than rebuilt.
                String jsonPkgInfo = dao.getPkgInfoFromDB(path);
                if (!Utility.isNullOrEmpty(jsonPkgInfo)) {
                    apkPkgInfo = new SimplifiedPkgInfo();
                    try {
                        JSONObject pkgInfo = new JSONObject(jsonPkgInfo);
                        String md5 = pkgInfo.isNull("md5") ? null : pkgInfo.getString("md5");
                        String pkgName2 = pkgInfo.isNull("packageName") ? null : pkgInfo.getString("packageName");
                        String versionName = pkgInfo.isNull("versionName") ? null : pkgInfo.getString("versionName");
                        String appName = pkgInfo.isNull("appName") ? null : pkgInfo.getString("appName");
                        Integer versionCode = pkgInfo.isNull("versionCode") ? null : pkgInfo.getInt("versionCode");
                        String certSha1 = pkgInfo.isNull("certSha1") ? null : pkgInfo.getString("certSha1");

                        apkPkgInfo.setMd5(md5);
                        apkPkgInfo.setPackageName(pkgName2);
                        apkPkgInfo.setAppName(appName);
                        apkPkgInfo.setApkPath(path);
                        apkPkgInfo.setVersionCode(versionCode);
                        apkPkgInfo.setVersionName(versionName);
                        apkPkgInfo.setCertSha1(certSha1);
                    } catch (JSONException ex) {
                        ex.getMessage();
                    }


                }

                // Cache miss. For an installed package, the label, the first signature's SHA1, the
                // system flag and the version come from the PackageInfo resolved above, so all
                // split paths of one package share them. For a file, only the path is set here.
                if (apkPkgInfo == null) {
                    String appName;
                    String certSha1;
                    if (isFromApkFile) {
                        apkPkgInfo = new SimplifiedPkgInfo(path);
                    } else {
                        appName = packageManager.getApplicationLabel(info.applicationInfo).toString();
                        certSha1 = PopulatePkgInfoTask.populateApkCertificate(info.signatures[0].toByteArray());
                        apkPkgInfo = new SimplifiedPkgInfo(certSha1, PopulatePkgInfoTask.isSystemPackage(info),
                                info.versionCode, info.versionName, path, appName, info.packageName);
                    }

                    uncachedMap.put(path, apkPkgInfo);
                    // A single miss is enough to send the batch through the size split below.
                    needsPopulate = true;
                }

                apkPkgInfo.toString();
                uncachedPkgInfos.add(apkPkgInfo);
            }
        }

        List<AppInfo> finalScanResult;
        ExecutorService executorService;
        try {
            // Example: 4 processors give 5 core threads, a maximum of 9 and a 5-second keep-alive.
            // Because the LinkedBlockingQueue is unbounded, the pool does not grow past its core
            // size, and extra tasks wait in the queue.
            int numOfProcessors = Runtime.getRuntime().availableProcessors();

            executorService = new ThreadPoolExecutor(
                    numOfProcessors + 1,
                    numOfProcessors * 2 + 1,
                    5, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());

            // With at least one cache miss, the batch is split by file size. When every entry came
            // from the cache, it is scanned as one batch.
            if (needsPopulate) {
                finalScanResult = scanPkgInfosBySize(executorService, uncachedPkgInfos, dao, uncachedMap, isFromApkFile);
            } else {
                finalScanResult = runPopulateAndScan(executorService, uncachedPkgInfos, dao, uncachedMap, isFromApkFile);
            }
        } catch (Exception ex) {
            ex.getMessage();
            // Returns an empty list, not null, so callers treat a failed pool run as no findings
            // rather than as a cancel.
            return emptyResult;
        }

        try {
            // shutdown lets queued tasks finish but accepts no new ones. By now runPopulateAndScan
            // has waited on every future, unless it cancelled.
            executorService.shutdown();
        } catch (Exception ex) {
            ex.getMessage();
        }

        return finalScanResult;

    }

    /**
     * Splits entries at 100 * 1024 * 1024 = 104,857,600 bytes and scans the smaller files first.
     * Each group goes through its own runPopulateAndScan call and so its own cloud request.
     * Example: a 150 MB APK lands in bigFiles, and a missing file has length 0 and counts as
     * small. A group that returns null adds nothing, and the other group's verdicts are still
     * returned.
     */
    private List<AppInfo> scanPkgInfosBySize(ExecutorService executorService, List<SimplifiedPkgInfo> uncachedPkgInfos, SimplifiedAppDAO dao, HashMap<String, SimplifiedPkgInfo> uncachedMap, boolean isFromApkFile) {
        List<SimplifiedPkgInfo> smallFiles = new ArrayList<SimplifiedPkgInfo>();
        List<SimplifiedPkgInfo> bigFiles = new ArrayList<SimplifiedPkgInfo>();
        for (SimplifiedPkgInfo pkgInfo : uncachedPkgInfos) {
            File file = new File(pkgInfo.getApkPath());
            if (file.length() > 100 * 1024 * 1024) {
                bigFiles.add(pkgInfo);
            } else {
                smallFiles.add(pkgInfo);
            }
        }

        long statTime = System.currentTimeMillis();
        List<AppInfo> scanResult = new ArrayList<AppInfo>();
        if (smallFiles.size() > 0) {
            int len = smallFiles.size();
            List<AppInfo> smallResult = runPopulateAndScan(executorService, smallFiles, dao, uncachedMap, isFromApkFile);

            if (smallResult != null && smallResult.size() > 0) {
                scanResult.addAll(smallResult);
            }
            long endTime = System.currentTimeMillis();

        }
        if (bigFiles.size() > 0) {
            int len = bigFiles.size();
            List<AppInfo> bigResult = runPopulateAndScan(executorService, bigFiles, dao, uncachedMap, isFromApkFile);

            if (bigResult != null && bigResult.size() > 0) {
                scanResult.addAll(bigResult);
            }
            long endTime = System.currentTimeMillis();

        }
        return scanResult;

    }

    private void collectApkPathsRecursive(File[] files, List<String> apkPaths) {
        // Depth-first walk. A null listing, from an unreadable folder, is ignored, and the walk
        // moves on.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    collectApkPathsRecursive(file.listFiles(), apkPaths);
                } else {
                    if (file.getName().endsWith(".apk")) {
                        apkPaths.add(file.getPath());
                    }
                }
            }
        }
    }

    /**
     * Submits one populate task per entry, using the archive variant for file paths. It then waits
     * on the futures in submission order, caches each returned PkgInfo, and sends them all to
     * cloudScan in one call. An entry whose task is not submitted, is rejected, or fails inside
     * get is dropped without a report. Returns null after a cancel or after posting a cloud error.
     */
    private ArrayList<AppInfo> runPopulateAndScan(
            final ExecutorService executorService,
            List<SimplifiedPkgInfo> pkgInfos,
            final SimplifiedAppDAO dao,
            final HashMap<String, SimplifiedPkgInfo> uncachedMap,
            boolean isFromApkFile) {
        ArrayList<AppInfo> finalScanResult = new ArrayList<AppInfo>();
        ArrayList<PkgInfo> pkgInfoWithMd5s = new ArrayList<PkgInfo>();
        ArrayList<Future<PkgInfo>> populatePkgInfoTasks = new ArrayList<Future<PkgInfo>>();
        for (SimplifiedPkgInfo pkgInfo : pkgInfos) {
            PopulatePkgInfoTask populatePkgInfoTask = null;
            if (isFromApkFile) {
                populatePkgInfoTask = new PopulateApkFilePkgInfoTask(context, pkgInfo);
            } else {
                populatePkgInfoTask = new PopulatePkgInfoTask(pkgInfo);
            }
            try {
                // The pool is shared by both size groups. If a cancel in the earlier group already
                // shut it down, this branch posts the cancel again and gives up.
                if (!executorService.isShutdown() && !executorService.isTerminated()) {
                    File file = new File(pkgInfo.getApkPath());
                    // Integer division to whole megabytes: a 1,572,864-byte file counts as 1 MB,
                    // and anything under 1 MB as 0. Example: a 700 MB APK with 512 MB free is
                    // never submitted, so it gets no verdict from this batch.
                    long sizeInMb = file.length() / 1024 / 1024;
                    // files larger than the available memory are skipped
                    if (sizeInMb <= getAvailableMemoryMb(context)) {
                        populatePkgInfoTasks.add(executorService.submit(populatePkgInfoTask));
                    }
                } else {
                    postMessage(7, 0);
                    return null;
                }
            } catch (RejectedExecutionException ex) {
                ex.getMessage();
            } catch (NullPointerException ex) {
                ex.getMessage();
            } catch (Exception ex) {
                ex.getMessage();
            } catch (Throwable ex) {
                ex.getMessage();
            }
        }

        for (Future<PkgInfo> future : populatePkgInfoTasks) {
            try {
                // Check if this operation is cancelled, terminate if necessary
                if (cancelled) {
                    // shutdownNow interrupts running tasks and discards queued ones. Because the
                    // pool is shared, a following size group in scanPkgInfosBySize finds it shut
                    // down.
                    executorService.shutdownNow();
                    postMessage(7, 0);
                    return null;
                }
                // get blocks until that task finishes, so results are gathered in submission order
                // even when tasks finish out of order.
                PkgInfo pkgInfo = future.get();
                if (pkgInfo != null) {
                    pkgInfoWithMd5s.add(pkgInfo);
                    // Each result is cached as it arrives, so MD5s computed before a cancel are
                    // kept for the next scan.
                    cachePkgInfo(dao, pkgInfo, uncachedMap);
                    pkgInfo.getPkgName();
                    pkgInfo.getMd5();
                }
            } catch (InterruptedException e) {
                e.getMessage();
            } catch (ExecutionException e) {
                e.getMessage();
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        // One request covers the whole batch. A failed result without a list posts its error and
        // returns null. A null result, from an empty batch or a failed key check, leaves the
        // returned list empty.
        ScanResult tempScanResult = cloudScan(pkgInfoWithMd5s, isFromApkFile);
        if (tempScanResult != null && tempScanResult.getList() != null) {
            finalScanResult.addAll(tempScanResult.getList());
            tempScanResult.getList().size();
        } else if (tempScanResult != null && !tempScanResult.isSuccess()) {
            // Returning null after posting the error makes scanPkgInfosBySize skip this group.
            this.postMessage(4, tempScanResult.getError());
            return null;
        }

        return finalScanResult;
    }

    /**
     * Writes a fresh entry to the database only when no row exists yet for its path. The matching
     * SimplifiedPkgInfo is found in uncachedMap by case-insensitive path comparison. It takes the
     * MD5 from the populate task and is stored as JSON, while entries already cached are left
     * untouched.
     */
    private void cachePkgInfo(SimplifiedAppDAO dao, PkgInfo pkgInfo, HashMap<String, SimplifiedPkgInfo> uncachedMap) {
        // check map and keep the info
        String jsonPkgInfo2 = dao.getPkgInfoFromDB(pkgInfo.getPkgPath());
        if (jsonPkgInfo2 == null) {
            // store the pkg info together with its md5
            String apkPath = pkgInfo.getPkgPath();
            SimplifiedPkgInfo tmpInfo = null;
            Iterator entries = uncachedMap.entrySet().iterator();
            while (entries.hasNext()) {

                Map.Entry thisEntry = (Map.Entry) entries.next();
                String key = (String) thisEntry.getKey();

                if (key.equalsIgnoreCase(apkPath)) {

                    Object value = thisEntry.getValue();
                    Objects.toString(value);
                    tmpInfo = (SimplifiedPkgInfo) thisEntry.getValue();
                    break;

                }
            }

            if (tmpInfo != null) {
                tmpInfo.setMd5(pkgInfo.getMd5());
                dao.insertSimplifiedApp(pkgInfo.getPkgPath(), tmpInfo.toJSON().toString());
            }
        }
    }


    /**
     * Fills pkgInfo from PackageManager: installed info for a package name, or archive info read
     * from the stored path for a file. It sets the name, version, label and the SHA1 of the first
     * signature's DER certificate, formatted by PkgUtils.formatHexComma. For installed packages it
     * also replaces the path with the base APK's publicSourceDir. Errors are logged and leave the
     * fields set so far.
     */
    private void populateCertificate(PkgInfo pkgInfo, boolean isFromApkFile) {
        String pkgName = pkgInfo.getPkgName();
        List list = new ArrayList();

        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X509");

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            if (!isFromApkFile) {
                packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            } else {
                packageInfo = packageManager.getPackageArchiveInfo(pkgInfo.getPkgPath(), PackageManager.GET_SIGNATURES);
            }
            if (packageInfo != null) {
                pkgInfo.setPkgName(packageInfo.packageName);
                if (!isFromApkFile) {
                    pkgInfo.setPkgPath(packageInfo.applicationInfo.publicSourceDir);
                }
                pkgInfo.setVersionCode(packageInfo.versionCode);
                pkgInfo.setVersionName(packageInfo.versionName);
                String appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                pkgInfo.setAppName(appName);

                byte[] x509Encoded = packageInfo.signatures[0].toByteArray();
                InputStream bais = new ByteArrayInputStream(x509Encoded);
                X509Certificate cert = (X509Certificate) certFactory.generateCertificate(bais);
                MessageDigest md = null;
                md = MessageDigest.getInstance("SHA1");
                final byte[] publicKey = md.digest(cert.getEncoded());
                String sha1 = PkgUtils.formatHexComma(publicKey);
                pkgInfo.setCertSha1(sha1);
                bais.close();
            }

        } catch (PackageManager.NameNotFoundException ex) {
            Log.e("TL", "populateApkCertificate Package name not found: " + ex.getMessage());
        } catch (CertificateException ce) {
            Log.e("TL", "populateApkCertificate certificate error: " + ce.getMessage());
        } catch (Exception e) {
            Log.e("TL", "populateApkCertificate error: " + e.getMessage());
        }

    }

    /**
     * Streams the file through the named digest 8192 bytes at a time and returns uppercase hex.
     * Returns null if the algorithm or the file is missing. A read error is rethrown as
     * RuntimeException, and once the stream is open it is closed on every path.
     */
    private static String computeFileDigest(File file, String digestInstance) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(digestInstance);

        } catch (NoSuchAlgorithmException e) {
            Log.e("TL", "Exception while getting Digest", e);
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.e("TL", "Exception while getting FileInputStream", e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            BigInteger bigInt = new BigInteger(1, md5sum);
            // BigInteger drops leading zero bytes, so the hex has to be left-padded. Example: a
            // digest starting with byte 0x0A gives 31 hex digits, and padding restores the leading
            // "0A". Longer digests, such as SHA-1's 40 digits, are not cut.
            String output = bigInt.toString(16);
            // Fill to 32 chars
            output = String.format("%32s", output).replace(' ', '0').toUpperCase(Locale.US);
            return output;
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.e("TL", "Exception on closing MD5 input stream " + e);
            }
        }
    }


    /**
     * Blocking single-package scan, for API 31 and above. PackageManager computes the installed
     * APK's whole-file MD5. The callback fills the certificate data, runs cloudScan and stores the
     * first AppInfo in singleScanResult, setting scanDone on each exit path. Meanwhile the
     * caller's thread polls scanDone and returns whatever is stored: null on timeout, on older
     * Android, or after any failure.
     */
    public AppInfo packageNameScan(final String packageName, int timeOut) {
        if (Utility.isNullOrEmpty(packageName)) {
            return null;
        }
        // Both fields are shared with the checksum callback, so they are reset at the start of
        // each call, before the request is made.
        singleScanResult = null;
        scanDone = false;
        cancelled = false;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context.getPackageManager().requestChecksums(packageName, false,
                        Checksum.TYPE_WHOLE_MD5, PackageManager.TRUST_ALL,
                        new PackageManager.OnChecksumsReadyListener() {
                            @Override
                            public void onChecksumsReady(List<ApkChecksum> list) {
                                if (list == null) {
                                    scanDone = true;
                                    return;
                                }
                                try {
                                    String md5 = "";
                                    for (ApkChecksum checksum : list) {
                                        if (checksum.getType() == Checksum.TYPE_WHOLE_MD5) {
                                            byte[] md5sum = checksum.getValue();
                                            md5 = Utility.byteArrayToHexString(md5sum);
                                        }
                                    }
                                    if (Utility.isNullOrEmpty(md5)) {
                                        scanDone = true;
                                        return;
                                    }
                                    boolean isFromApkFile = false;

                                    PkgInfo pkgInfo = new PkgInfo(packageName);
                                    populateCertificate(pkgInfo, isFromApkFile);

                                    List<PkgInfo> pkgInfos = new ArrayList<PkgInfo>();
                                    pkgInfo.setMd5(md5);
                                    pkgInfos.add(pkgInfo);
                                    ScanResult result = cloudScan(pkgInfos, isFromApkFile);
                                    if (result != null) {
                                        List<AppInfo> appInfoList = result.getList();
                                        if (appInfoList == null) {
                                            scanDone = true;
                                            return;
                                        }
                                        for (AppInfo appInfo : appInfoList) {
                                            appInfo.getPackageName();
                                            appInfo.getScore();
                                        }
                                        // The first verdict is taken. An empty list throws here,
                                        // and the catch below ends the wait with no result.
                                        AppInfo appInfo = appInfoList.get(0);
                                        singleScanResult = appInfo;

                                    }
                                    scanDone = true;
                                } catch (Throwable ex) {
                                    ex.getMessage();
                                    scanDone = true;
                                }
                            }
                        });

            } else {
                Log.e("TL", "SDK version is too low for checksum " + Build.VERSION.SDK_INT);
                return null;
            }
        } catch (CertificateEncodingException ex) {
            Log.e("TL", "Certificate encoding exception:" + ex.getMessage());
            return null;
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e("TL", "Checksum package name not found exception:" + ex.getMessage());
            return null;
        }
        // The wait is counted in 20 ms steps. Example: a timeOut of 5000 gives 250 steps, about
        // five seconds. A timeOut under 20 gives 0 steps, so the loop exits after one sleep unless
        // the callback has already finished.
        int loops = timeOut / 20;
        int count = 0;
        while (!scanDone) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count++;
            if (count >= loops) {
                break;
            }

        }

        return singleScanResult;
    }


    /**
     * Complete scanning of the device
     *
     * @param listener
     */
    public void startComprehensiveScan(final CloudScanListener listener) {
        // Scans installed user packages and external storage together on a new thread. The storage
        // APK paths, plus the storage root, go through simpleScanning. Installed packages are
        // cloud-scanned by name and storage APKs as archive files, into one list. Storage APKs
        // without a verdict join the suspicious files for the pattern check before everything is
        // posted as finished; the while (true) body leaves on its first pass.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The installed list is read before the busy check, so a rejected second start
                    // still pays for this query.
                    List packageNames = CloudScanClient.this.getInstalledUserPackageNames();

                    if (CloudScanClient.this.listener != null) {
                        return;
                    }

                    CloudScanClient.this.listener = listener;
                    cancelled = false;

                    postMessage(1, null);

                    Set<String> simpleApkFiles = new HashSet<>();
                    Set<String> simpleSuspiciousFiles = new HashSet<>();

                    List<String> storageApkPaths = collectStorageApkPaths(CloudScanClient.this);

                    Iterator pathIterator = storageApkPaths.iterator();

                    while (true) {
                        String s;
                        while (pathIterator.hasNext()) {
                            s = (String) pathIterator.next();
                            if (s != null && !s.isEmpty()) {
                                File dir = new File(s);
                                List<String> simpleApkFiles2 = new ArrayList<String>();
                                List<String> simpleSuspiciousFiles2 = new ArrayList<String>();
                                ScanUtils.simpleScanning(dir, simpleApkFiles2, simpleSuspiciousFiles2);

                                simpleApkFiles.addAll(simpleApkFiles2);
                                simpleSuspiciousFiles.addAll(simpleSuspiciousFiles2);
                            }
                        }

                        List packageApkPaths = collectApkPathsForPackages(CloudScanClient.this, packageNames);
                        // Example: 10 package APK paths, 2 storage APKs and 1 suspicious file give
                        // totalCount 13.
                        CloudScanClient.this.totalCount = packageApkPaths.size() + simpleApkFiles.size() + simpleSuspiciousFiles.size();
                        CloudScanClient.this.scannedCount = 0;
                        // Finding nothing anywhere is reported as error 2, not as an empty finish.
                        if (packageApkPaths.isEmpty() && simpleApkFiles.isEmpty() && simpleSuspiciousFiles.isEmpty()) {
                            CloudScanClient.this.postMessage(4, 2);
                            return;
                        }

                        boolean isFromApkFile = false;
                        List packageScanResults = new ArrayList();
                        // Installed packages are sent only when at least one of them resolved to
                        // an APK path.
                        if (!packageApkPaths.isEmpty()) {
                            packageScanResults = CloudScanClient.this.scanPackageList(packageNames, isFromApkFile);
                            packageScanResults.toString();
                        }

                        if (simpleApkFiles != null && !simpleApkFiles.isEmpty()) {
                            List res1 = CloudScanClient.this.scanPackageList(new ArrayList<String>(simpleApkFiles), true);
                            packageScanResults.addAll(res1);
                        }
                        // Same removal by path as in startFolderScan, so only storage APKs without
                        // a verdict go on to the pattern check.
                        for (AppInfo appInfo : (List<AppInfo>) packageScanResults) {
                            String apkPath = appInfo.getApkPath();
                            if (simpleApkFiles.contains(apkPath)) {
                                simpleApkFiles.remove(apkPath);
                            }

                        }

                        if (!simpleApkFiles.isEmpty()) {
                            simpleSuspiciousFiles.addAll(simpleApkFiles);
                        }


                        simpleSuspiciousFiles.size();
                        List eicar1 = scanForEicarTestFiles(CloudScanClient.this, new ArrayList<String>(simpleSuspiciousFiles));
                        if (eicar1 != null && !eicar1.isEmpty()) {
                            packageScanResults.addAll(eicar1);
                        }


                        CloudScanClient.this.postMessage(5, packageScanResults);
                        CloudScanClient.scheduleJob(CloudScanClient.this);
                        return;
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    int errorCode = CloudScanClient.this.mapExceptionToCode(ex);
                    CloudScanClient.this.postMessage(4, errorCode);
                }
            }
        }).start();
    }

    public void startComprehensiveScan(int giganticApkMb, final CloudScanListener listener) {
        // Writes the static Constants.GIGANTIC_APK_MB, which stays set for the whole process and
        // every client, then starts the normal comprehensive scan.
        Constants.GIGANTIC_APK_MB = giganticApkMb;
        startComprehensiveScan(listener);
    }

    /**
     * Looks for EICAR test files in the given paths without a cloud scan
     *
     * @param apkPaths
     * @param listener
     */
    public void startEicarScan(final List<String> apkPaths, final CloudScanListener listener) {

        // Local-only scan on a new thread. The APK and suspicious files from each non-empty path
        // are merged into one set and only checked for the test-file patterns, with no cloud
        // request and no job scheduling. A null or empty path list is reported as error 2 after
        // onScanStarted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (CloudScanClient.this.listener != null) {
                        return;
                    }

                    CloudScanClient.this.listener = listener;
                    cancelled = false;

                    postMessage(1, null);

                    if (apkPaths == null || apkPaths.isEmpty()) {
                        throw new ResponseException();
                    }

                    Set<String> apkFileSet = new HashSet<>();
                    for (String path : apkPaths) {
                        if (path != null && !path.isEmpty()) {
                            File dir = new File(path);
                            List<String> simpleApkFiles = new ArrayList<String>();
                            List<String> simpleSuspiciousFiles = new ArrayList<String>();
                            ScanUtils.simpleScanning(dir, simpleApkFiles, simpleSuspiciousFiles);

                            apkFileSet.addAll(simpleApkFiles);
                            apkFileSet.addAll(simpleSuspiciousFiles);
                        }
                    }

                    totalCount = apkFileSet.size();
                    scannedCount = 0;

                    List<AppInfo> eicarScanResult = scanForEicarTestFiles(CloudScanClient.this, new ArrayList<String>(apkFileSet));
                    postMessage(5, eicarScanResult);

                    return;

                } catch (Exception ex) {
                    int errorCode = mapExceptionToCode(ex);
                    postMessage(4, errorCode);
                }
            }
        }).start();

    }


    /**
     * Scan a single package.
     *
     * @param packageName
     * @param listener
     */
    public void startPackagenameScan(final String packageName, final CloudScanListener listener) {
        // Scans one installed package on a new thread. The package is resolved and its certificate
        // data filled before the MD5 is requested from PackageManager, which needs API 31 or
        // above. The finish or error is posted from the checksum callback, not from this thread. A
        // package that is not installed throws NameNotFoundException, which has no mapping and is
        // reported as code 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (CloudScanClient.this.listener != null) {
                        return;
                    }

                    CloudScanClient.this.listener = listener;
                    cancelled = false;

                    boolean isFromApkFile = false;

                    // A null or empty name throws before started is posted, so the listener gets
                    // only onScanError with code 2.
                    if (Utility.isNullOrEmpty(packageName)) {
                        throw new ResponseException();
                    }

                    postMessage(1, null);

                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

                    PkgInfo pkgInfo = new PkgInfo((packageName));
                    populateCertificate(pkgInfo, isFromApkFile);

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            context.getPackageManager().requestChecksums(packageName, false,
                                    Checksum.TYPE_WHOLE_MD5, PackageManager.TRUST_ALL,
                                    new PackageManager.OnChecksumsReadyListener() {
                                        @Override
                                        public void onChecksumsReady(List<ApkChecksum> list) {
                                            if (list == null) {
                                                return;
                                            }
                                            try {
                                                String md5 = "";
                                                for (ApkChecksum checksum : list) {
                                                    if (checksum.getType() == Checksum.TYPE_WHOLE_MD5) {
                                                        byte[] md5sum = checksum.getValue();
                                                        // Hex gives lowercase digits. Upper-casing yields
                                                        // the same form computeFileDigest produces, for
                                                        // example "0AFF..." rather than "0aff...".
                                                        md5 = Hex.encodeHexString(md5sum);
                                                        md5 = md5.toUpperCase(Locale.US);
                                                        String packName = packageName;
                                                    }
                                                }
                                                // A reply with no whole-file MD5 is reported as
                                                // error 2.
                                                if (Utility.isNullOrEmpty(md5)) {
                                                    CloudScanClient.this.postMessage(4, 2);
                                                    return;
                                                }

                                                List<PkgInfo> pkgInfos = new ArrayList<PkgInfo>();
                                                pkgInfo.setMd5(md5);
                                                pkgInfos.add(pkgInfo);

                                                boolean isFromApkFile = false;
                                                // The callback finishes the scan itself. When
                                                // cloudScan returns null, it has already posted the
                                                // error.
                                                ScanResult result = cloudScan(pkgInfos, isFromApkFile);
                                                if (result != null && result.getList() != null) {
                                                    List<AppInfo> appInfoList = (result.getList());
                                                    for (AppInfo appInfo : appInfoList) {
                                                        appInfo.getPackageName();
                                                        appInfo.getScore();
                                                    }
                                                    CloudScanClient.this.postMessage(5, (appInfoList));
                                                } else if (result != null && !result.isSuccess()) {
                                                    CloudScanClient.this.postMessage(4, result.getError());
                                                }
                                            } catch (Throwable ex) {
                                                ex.getMessage();
                                                CloudScanClient.this.postMessage(4, 0);
                                            }
                                        }
                                    });

                        } else {
                            Log.e("TL", "SDK version is too low for checksum " + Build.VERSION.SDK_INT);
                            // Below API 31 no checksum can be requested, so the scan ends with
                            // error 2 right after the certificate lookup.
                            CloudScanClient.this.postMessage(4, 2);
                        }
                    } catch (CertificateEncodingException ex) {
                        Log.e("TL", "Certificate encoding exception:" + ex.getMessage());
                        int errorCode = CloudScanClient.this.mapExceptionToCode(ex);
                        postMessage(4, errorCode);
                    } catch (PackageManager.NameNotFoundException ex) {
                        Log.e("TL", "Checksum package name not found exception:" + ex.getMessage());
                        int errorCode = CloudScanClient.this.mapExceptionToCode(ex);
                        postMessage(4, errorCode);
                    }

                } catch (Exception ex) {
                    int errorCode = CloudScanClient.this.mapExceptionToCode(ex);
                    postMessage(4, errorCode);
                }
            }
        }).start();
    }

    /**
     * Builds a PkgInfo for cloudScan or cloudScanAsync without touching the listener. With a null
     * or empty path, only the name is set. Otherwise it records the MD5 from computeFileDigest,
     * the size, the path, the system flag and the certificate data, plus the installer package
     * name for installed packages. Each step has its own error handling, so one failure leaves the
     * other fields filled.
     */
    public PkgInfo populatePkgInfo(String packageName, String apkFullPath, boolean isFromApkFile) {
        PkgInfo pkgInfo = new PkgInfo(packageName);

        if (!Utility.isNullOrEmpty(apkFullPath)) {
            File apkFile = new File(apkFullPath);
            String md5sum = "";
            try {
                // md5sum stays empty if the digest throws. It becomes null when computeFileDigest
                // returns null for a missing file or algorithm.
                md5sum = computeFileDigest(apkFile, "MD5");
            } catch (Exception e) {
                Log.e("TL", "Failed to calculate md5 for " + apkFile.getAbsolutePath());
            }

            pkgInfo.setMd5(md5sum);
            pkgInfo.setPkgSize(apkFile.length());
            pkgInfo.setPkgPath(apkFullPath);
            // Check the apk is installed system app
            try {
                if (isFromApkFile == false) {
                    boolean isSystem = PkgUtils.isSystemPackage(context, packageName);
                    pkgInfo.setIsSystemApp(isSystem);
                } else {
                    pkgInfo.setIsSystemApp(false);
                }
            } catch (Exception ex) {
                // in case we can't find the app, it is not installed
                pkgInfo.setIsSystemApp(false);
                Log.w("TL", "App is not installed");
            }

            // When the installed package resolves, this also replaces the given path with the base
            // APK's publicSourceDir. A split APK path passed in therefore ends up pointing at the
            // base APK.
            populateCertificate(pkgInfo, isFromApkFile);

            // Record the installer of the package
            try {
                if (isFromApkFile == false) {
                    PackageManager packageManager = context.getPackageManager();
                    // Stored as returned, which may be null for an app with no recorded installer.
                    String installerPkg = packageManager.getInstallerPackageName(packageName);
                    pkgInfo.setPkgSource(installerPkg);
                } else {
                    pkgInfo.setPkgSource("");
                }

            } catch (Exception ex) {
                Log.w("TL", "Exception while apk have not been installed on device");
            }
        }

        return pkgInfo;
    }

    /**
     * Handshake between packageNameScan and its checksum callback. The callback writes
     * singleScanResult and then sets scanDone, which the caller polls.
     */
    private boolean scanDone = false;
    private AppInfo singleScanResult = null;

    /**
     * Scans already-filled PkgInfo entries in three steps. When online, it checks the API key, at
     * most once per expiry period. It then answers what it can from the local verdict database,
     * posts the rest to the scan endpoint and merges both lists. Returns null when the key check
     * fails (error 8 or 12 already posted) or when the input is null or empty, and a ScanResult
     * otherwise.
     */
    public ScanResult cloudScan(List<PkgInfo> pkgInfos, boolean isFromApkFile) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            String verifyKey = null;
            int resCode = 0;
            // verify the API key, up to four attempts
            for (int i = 3; i >= 0; --i) {
                // Up to four attempts. Any attempt that finishes without an exception leaves the
                // loop whatever the response code, so a 403 is not retried. Only exceptions retry,
                // and each one resets resCode to 0.
                try {
                    // key_expire is in epoch seconds. While now is before it, the check is skipped
                    // and counted as HTTP 200; a stored 0 forces the check.
                    java.lang.Long e = DataUtils.getLongValue(context, "key_expire", 0l);
                    final Long now = (System.currentTimeMillis() / 1000L);
                    if (now >= e) {
                        // Local variable, read from the "host_url" preference or the
                        // system-property default. It does not change the hostUrl field.
                        String hostUrl = DataUtils.getStringValue(context, "host_url", System.getProperty("lorlebex.host_url", "https://sla-intl.scanservice.example/"));
                        URL urlForCache = new URL(hostUrl + "verify");
                        urlForCache.toString();
                        HttpURLConnection conn = (HttpURLConnection) urlForCache.openConnection();
                        verifyKey = CloudUtil.getLorlebexApiKey(context);
                        conn.setDoOutput(true);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setRequestProperty("Accept", "application/json");
                        conn.setRequestProperty("X-TL-APIKEY", verifyKey);
                        conn.setConnectTimeout(connectionTimeout);
                        conn.setReadTimeout(socketTimeout);

                        JSONObject jsonObjectInner = new JSONObject();
                        String signingCertSha1 = getSigningCertSha1();
                        jsonObjectInner.put("host_pkg_name", context.getPackageName());
                        // The verification body names the host package and its signing-certificate
                        // SHA1. org.json drops the "hcs" key when that SHA1 is null.
                        jsonObjectInner.put("hcs", signingCertSha1);
                        jsonObjectInner.toString();

                        OutputStream os = conn.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                        writer.write(jsonObjectInner.toString());
                        writer.close();

                        resCode = conn.getResponseCode();

                        if (resCode == HttpURLConnection.HTTP_OK) {
                            String cacheControl = conn.getHeaderField("Cache-Control");
                            // The expiry comes from the Cache-Control value after "=". Example:
                            // "max-age=3600" stores now + 3600 seconds. Each fresh expiry also
                            // clears the cached app verdicts, so results are fetched again after
                            // every verification. Without "=", nothing is stored and the next scan
                            // verifies again.
                            if (cacheControl.contains("=")) {
                                Integer maxAge = Integer.valueOf(cacheControl.split("=")[1]);
                                java.lang.Long expire = maxAge + (System.currentTimeMillis() / 1000L);
                                DataUtils.saveLongValue(context, "key_expire", expire);
                                DBManager dbManager = DBManager.getInstance(context);
                                dbManager.getDataSource().clearAppInfoCache();
                            }
                        }
                    } else {
                        resCode = HttpURLConnection.HTTP_OK;
                    }
                    break;
                } catch (Exception e) {
                    resCode = 0;
                    e.printStackTrace();
                    Log.w("TL", "Verify API key error:" + e.getMessage());

                }
            }

            // 403 becomes error 8. Any other code that is not 200, including 0 after four failed
            // attempts, becomes error 12. Offline, the whole check is skipped, and the offline
            // case is handled further down.
            if (resCode == HttpURLConnection.HTTP_FORBIDDEN) {
                postMessage(4, 8);
                return (null);
            } else if (resCode != HttpURLConnection.HTTP_OK) {
                postMessage(4, 12);
                return (null);
            }
        }

        // runCloudScan turns this null into an empty finished list.
        if (pkgInfos == null || pkgInfos.size() == 0) {
            return null;
        } else {
            int intputSize = pkgInfos.size();
            int resultSize = pkgInfos.size();
            ScanResult res1 = new ScanResult();
            List<AppInfo> cachedList = new ArrayList<AppInfo>();
            List<PkgInfo> cachedPkgInfos = new ArrayList<PkgInfo>();

            for (PkgInfo pkgInfo : pkgInfos) {
                try {
                    // Looks the entry up in the local verdict database. A hit with a score of 0 or
                    // more counts as a verdict and is reported as progress at once. A lookup error
                    // only sends that entry to the cloud.
                    AppInfo appInfo = DBManager.getInstance(context).getDataSource().getAppInfoFromMD5(pkgInfo);
                    if (appInfo != null && appInfo.getScore() >= 0) {
                        pkgInfo.getMd5();
                        appInfo.getScore();
                        appInfo.getPackageName();
                        appInfo.getVirusName();
                        cachedList.add(appInfo);
                        cachedPkgInfos.add(pkgInfo);
                        this.postMessage(3, appInfo);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            if (!cachedPkgInfos.isEmpty()) {

                for (PkgInfo pkgInfo : cachedPkgInfos) {
                    // Removes by equals from the caller's own list, so afterwards it holds only
                    // the entries that go to the cloud. The list must therefore be mutable; a
                    // fixed-size list such as one from Arrays.asList throws here.
                    pkgInfos.remove(pkgInfo);
                }
            }
            if (!cachedList.isEmpty()) {
                res1.setList(cachedList);
                res1.setIsSuccess(true);
            }

            intputSize = cachedList.size();
            resultSize = pkgInfos.size();
            // Every entry was cached, so this is a success without contacting the server.
            if (pkgInfos.size() == 0) {
                res1.setIsSuccess(true);
                return res1;
            }

            // Offline with some entries uncached: error 6 is posted, yet the cached verdicts are
            // still returned. Example: 5 entries, 2 cached and no network give error 6 and a
            // result holding the 2 cached verdicts.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                Log.w("TL", "No network, return without cloud scan");
                this.postMessage(4, 6);
                return res1;
            }

            ScanResult sr = new ScanResult();
            List<AppInfo> srlist = new ArrayList<AppInfo>();
            // The label lets the cancel check in the result loop leave the whole try. sr is set to
            // null there, so nothing from the cloud is merged.
            scanRequest:
            try {
                // Checked before any JSON is built. HttpRequestException(1) maps to error code 1,
                // which the catch below posts.
                if (hostUrl == null || region == null) {
                    throw new HttpRequestException(1);
                }

                // 1. Prepare upload

                JSONArray pkgsJson = new JSONArray();
                for (int i = 0; i < pkgInfos.size(); i++) {
                    PkgInfo pkgInfo = pkgInfos.get(i);
                    // isFromApkFile is passed through to each entry's toJSON.
                    JSONObject json = pkgInfo.toJSON(context, isFromApkFile);
                    pkgsJson.put(json);
                }
                final JSONObject obj = new JSONObject();
                addBasicInfo(obj);
                // Body order: host fields, the "pks" array, device "info", then the optional
                // "exif".
                obj.put("pks", pkgsJson);
                String desc = obj.getString("pks");
                addDeviceInfo(obj);

                NetworkUtils cs = new NetworkUtils(context, connectionTimeout, socketTimeout);

                // Defaults to "5", so unless the preference is set the path is hostUrl +
                // "v5/virus/scan".
                final String serverVersion = DataUtils.getStringValue(context, "sdk_info_api_version", "5");


                addExtraInfo(obj);

                // The request goes to the stored "host_url" or the system-property default, and
                // the field is overwritten with that value. The region URL set by the constructor
                // only served the null check above.
                hostUrl = DataUtils.getStringValue(context, "host_url", System.getProperty("lorlebex.host_url", "https://sla-intl.scanservice.example/"));
                obj.toString();
                List<AppInfo> recentRules = cs.postJsonQuery((hostUrl + "v" + serverVersion + "/virus/scan"), obj.toString(), pkgInfos);

                // An empty verdict list counts as a failure with error 13. It is recorded in sr
                // but not posted here.
                if (!recentRules.isEmpty()) {
                    recentRules.size();
                    // after a successful scan the extra fields count as sent

                    if (obj.has("exif")) {
                        // Once a scan carrying "exif" succeeds, addExtraInfo narrows later
                        // requests to the location fields.
                        DataUtils.saveBooleanValue(context, "extra_info_sent", true);
                    }

                    ArrayList<AppInfo> interestList = new ArrayList<AppInfo>();
                    for (AppInfo ruleInfo : recentRules) {
                        if (this.cancelled) {
                            this.postMessage(7, 0);
                            sr = null;
                            break scanRequest;
                        }

                        // Verdicts flagged with upload 1 are collected and persisted through
                        // PkgUtils.persistInterestList after the loop.
                        if (ruleInfo.getUpload() == 1) {
                            ruleInfo.getPackageName();
                            ruleInfo.getMd5();
                            interestList.add(ruleInfo);
                        }
                        // May raise a low score to 8 when the local file matches the test-file
                        // patterns, before the verdict is reported as progress.
                        checkEicarInfo(ruleInfo);
                        this.postMessage(3, ruleInfo);

                    }

                    if (interestList.size() > 0) {
                        PkgUtils.persistInterestList(this.context, interestList);
                    }

                    DBManager dbManager = DBManager.getInstance(context);

                    dbManager.getDataSource().setAppInfoLimit(500L);
                    SimplifiedAppDBManager.getInstance(context).getDataSource().countAllData();
                    sr.setIsSuccess(true);
                    sr.setList(recentRules);


                } else {

                    sr.setIsSuccess(false);
                    sr.setError(13);

                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                // The error is posted at once and also stored in sr. sr holds no list, so only the
                // cached verdicts are returned.
                int statusCode2 = mapExceptionToCode(e);
                this.postMessage(4, statusCode2);
                sr.setIsSuccess(false);
                sr.setError(statusCode2);
            }

            // Cloud verdicts are appended to the cached list when there is one; otherwise the
            // cloud result becomes the return value. Example: 2 cached verdicts plus 3 from the
            // server return 5.
            if (sr != null && sr.getList() != null) {
                int resultSize2 = sr.getList().size();

                if (res1.getList() != null) {
                    res1.getList().addAll(sr.getList());
                } else {
                    res1 = sr;
                }
                res1.setIsSuccess(true);
            }

            return res1;
        }
    }

    /**
     * Returns the SHA1 of the host app's first signing certificate in PkgUtils.formatHexComma
     * form. The AppCertificate fields are filled but not returned. Any failure, or an app without
     * signatures, yields null, which both callers treat as an absent field.
     */
    private String getSigningCertSha1() {

        try {

            final CertificateFactory certFactory = CertificateFactory.getInstance("X509");

            final PackageManager pm = context.getPackageManager();
            final PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            if (packageInfo.signatures.length > 0) {
                byte[] cert = packageInfo.signatures[0].toByteArray();
                InputStream input = new ByteArrayInputStream(cert);
                X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(input);
                AppCertificate c = new AppCertificate();
                c.setPemIssuer(x509Cert.getIssuerDN().toString());
                c.setPemStartDate(x509Cert.getNotBefore().getTime() / 1000);
                c.setPemExpiredDate(x509Cert.getNotAfter().getTime() / 1000);
                c.setPemSerialNumber(x509Cert.getSerialNumber().toString(16));
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(x509Cert.getEncoded());
                byte[] publicKey = md.digest();
                input.close();
                String sha1 = PkgUtils.formatHexComma(publicKey);
                return sha1;
            } else {
                return null;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    private int mapExceptionToCode(Exception e) {
        // Maps exceptions to listener error codes. HttpRequestException uses its status: 403 gives
        // 8, 502 or 504 give 9, 406 gives 2, and any other status is returned unchanged (500 gives
        // 500, 1 gives 1). After that, JSON gives 4, unknown host 6, socket timeout 7,
        // ResponseException 2, other IOException 5, and anything else 0. UnknownHostException and
        // SocketTimeoutException are IOException subclasses, so their checks must stay above the
        // IOException branch or they would map to 5.
        int ret_code = 2;
        if (e instanceof HttpRequestException) {
            Log.e("TL", "========== HTTP_REQUEST_EXCEPTION: " + ((HttpRequestException) e).statusCode + " ========");
            final int statusCode = ((HttpRequestException) e).statusCode;
            if (statusCode == HttpURLConnection.HTTP_FORBIDDEN)
                ret_code = 8;
            else if (statusCode == 502 || statusCode == 504) // gateway errors
                ret_code = 9;
            else if (statusCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE) ret_code = 2;
            else ret_code = statusCode;
            Log.e("TL", "handleExceptions HttpRequestException: " + e.getMessage());
        } else if (e instanceof JSONException) {
            Log.e("TL", "========== JSON_EXCEPTION ========");
            Log.e("TL", "handleExceptions JSON_EXCEPTION: " + e.getMessage());
            ret_code = 4;
        } else if (e instanceof UnknownHostException) {
            Log.e("TL", "========== NO NETWORK ========");
            Log.e("TL", "handleExceptions NO_NETWORK: " + e.getMessage());
            ret_code = 6;
        } else if (e instanceof SocketTimeoutException) {
            Log.e("TL", "========== SOCKET TIMEOUT EXCEPTION ========");
            Log.e("TL", "handleExceptions SOCKET_TIMEOUT_EXCEPTION: " + e.getMessage());
            ret_code = 7;
        } else if (e instanceof ResponseException) {
            Log.e("TL", "========== INVALID INPUT EXCEPTION ========");
            Log.e("TL", "handleExceptions INVALID_INPUT: " + e.getMessage());
            ret_code = 2;
        } else if (e instanceof IOException) {
            Log.e("TL", "========== IO EXCEPTION ========");
            e.printStackTrace();
            Log.e("TL", "handleExceptions IO_EXCEPTION: " + e.getMessage());
            ret_code = 5;
        } else {
            Log.e("TL", "========== UNKNOWN ERROR ========");
            e.printStackTrace();
            Log.e("TL", "handleExceptions UNKNOWN_ERROR: " + e.getMessage());
            ret_code = 0;
        }
        return ret_code;
    }

    /**
     * Checks whether all four byte patterns occur within the first bytes of a small file.
     *
     * @param filePath
     * @param signature1
     * @param signature2
     * @param signature3
     * @param signature4
     * @return
     */
    private boolean matchesEicarSignature(String filePath, String signature1, String signature2, String signature3, String signature4) {
        // The 500-byte limit uses File.length(), which is 0 for a missing file. Such a file passes
        // the limit, fails to open, and the catch turns that into false. Up to 512 bytes are read
        // in one call, and KMP.indexOf searches the whole buffer, whose unread tail stays zero.
        // Example: a 68-byte file fills the first 68 bytes, and all four patterns must be found
        // before true is returned.
        File interestFile = new File(filePath);
        final int maxSize = 500; // larger files are not checked
        if (interestFile.length() > maxSize) {
            return false;
        }
        if (Utility.isNullOrEmpty(signature1) || Utility.isNullOrEmpty(signature2) || Utility.isNullOrEmpty(signature3) || Utility.isNullOrEmpty(signature4)) {
            return false; // patterns not available: nothing can match
        }
        try {
            byte[] fileBytes = new byte[512];
            FileInputStream fis = new FileInputStream(filePath);
            int numbOfReadBytes = fis.read(fileBytes);
            if (numbOfReadBytes == -1) {
                fis.close();
                return false;
            }

            int ix = KMP.indexOf(fileBytes, signature1.getBytes());
            if (ix <= -1) {
                fis.close();
                return false;
            }
            if (KMP.indexOf(fileBytes, signature2.getBytes()) <= -1) {
                fis.close();
                return false;
            }
            if (KMP.indexOf(fileBytes, signature3.getBytes()) <= -1) {
                fis.close();
                return false;
            }
            if (KMP.indexOf(fileBytes, signature4.getBytes()) <= -1) {
                fis.close();
                return false;

            } else {
                fis.close();
                return true;
            }

        } catch (IOException e) {
            e.getMessage();
        }

        return false;
    }

    /**
     * Re-checks a cloud verdict locally. When the score is 7 or lower and the AppInfo has a path,
     * a file matching all four patterns is raised to score 8 and given the test-file name.
     * Example: a score of 3 on a matching file becomes 8. A verdict of 8 or more, or one without a
     * path, is left as it is.
     */
    private void checkEicarInfo(AppInfo appInfo) {
        if (appInfo.getScore() <= 7) {
            appInfo.getMd5();
            appInfo.getScore();
            appInfo.getApkPath();
            if (appInfo.getApkPath() != null && !appInfo.getApkPath().isEmpty()) {
                String pattern1 = CloudUtil.aesDecryptString("");
                String pattern2 = CloudUtil.aesDecryptString("");
                String pattern3 = CloudUtil.aesDecryptString("");
                String pattern4 = CloudUtil.aesDecryptString("");
                boolean eicarFileFound = matchesEicarSignature(appInfo.getApkPath(), pattern1, pattern2, pattern3, pattern4);
                if (eicarFileFound) {
                    appInfo.setScore(8);
                    appInfo.setVirusName("EICAR-Test-File (not a virus)");
                    appInfo.getMd5();
                    appInfo.getScore();
                    appInfo.getApkPath();
                }
            } else {
                appInfo.getMd5();
            }
        }
    }

    /**
     * Lists installed packages, leaving out the host app and any with FLAG_SYSTEM set. A package
     * whose applicationInfo cannot be read is skipped. Returns an empty list, never null, when the
     * query fails.
     */
    private List<String> getInstalledUserPackageNames() {
        ArrayList<String> installedPackageNames = new ArrayList<String>();

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = null;
        try {
            installedPackages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);

        } catch (Exception ex) {
            Log.e("TL", "getInstalledPackages failed:" + ex.getMessage());
        }
        if (installedPackages != null) {
            installedPackages.size();
            for (PackageInfo packageInfo : installedPackages) {
                if (packageInfo.packageName.equals(context.getPackageName())) {
                    continue;
                }

                try {
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }
                } catch (Exception ex) {
                    Log.w("TL", "Can not find " + packageInfo.packageName + "installed on device");

                    continue;

                }
                installedPackageNames.add(packageInfo.packageName);
            }
        } else {
            Log.w("TL", "Fail to get installed packages");
        }

        return installedPackageNames;
    }

    /**
     * Every listener callback passes through here. The message is queued on the main-looper
     * handler, so callbacks run on the main thread in posting order, whichever thread posted them.
     */
    private void postMessage(int messageType, Object object) {
        Message message = new Message();
        message.what = messageType;
        message.obj = object;
        handler.sendMessage(message);
    }


    // Handler class used to communicate with UI thread
    // message codes: 1 started, 3 progress, 4 error, 5 finished, 7 canceled
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Dispatches by message type. Progress (3) first adds one to scannedCount on the main
        // thread, then reports it. An error (4) with an Integer payload reports that code with an
        // empty message, and any other payload reports code 0 with its text. Example:
        // postMessage(4, 6) gives onScanError(6) with an empty message, and postMessage(4,
        // "timeout") gives onScanError(0, "timeout"). Type 2 and any unlisted type are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    notifyScanStarted(CloudScanClient.this);
                    break;
                case 7:
                    notifyCancelIfRequested(CloudScanClient.this);
                    break;
                case 3:
                    CloudScanClient.this.scannedCount++;
                    notifyScanProgress(CloudScanClient.this, scannedCount, totalCount, (AppInfo) msg.obj);
                    break;
                case 5:
                    notifyScanFinished(CloudScanClient.this, (List<AppInfo>) msg.obj);
                    break;
                case 4:
                    if (msg.obj instanceof Integer) {
                        notifyScanError(CloudScanClient.this, (Integer) msg.obj, "");
                    } else {
                        notifyScanError(CloudScanClient.this, 0, msg.obj.toString());
                    }
                    break;
            }
        }
    };
}
