package com.lorlebex.sdk.data;

/**
 * Scan result of one app or file. Results sort by score, the riskiest first.
 */
public class AppInfo implements Comparable<AppInfo> {

    private String packageName;
    private String md5;
    private String apkPath;
    private String appName;
    // -1 until a score is known
    private int score = -1;
    private String virusName;
    private int upload;
    private int deepScan;
    private long sizeInBytes;
    private boolean systemApp;
    private String certSha1;
    // [0] Chinese, [1] English
    private String[] summary;
    private String[] category;

    public AppInfo(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVirusName() {
        return virusName;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public void setDeepScan(int deepScan) {
        this.deepScan = deepScan;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public String[] getSummary() {
        return summary;
    }

    public void setSummary(String[] summary) {
        this.summary = summary;
    }

    public String[] getCategory() {
        return category;
    }

    public void setCategory(String[] category) {
        this.category = category;
    }

    /**
     * Fills the default virus name, category and summary for a score: 8 and above malware, 6 and 7
     * risky, below that safe (1 is the score of a clean app).
     */
    public void setVirusNameCategorySummaryByScore(int score) {
        if (score >= 8) {
            virusName = "Malware";
            // "malware", "contains malicious behaviour"
            category = new String[]{"\u6076\u610f\u8f6f\u4ef6", "Malware"};
            summary = new String[]{"\u542b\u6709\u6076\u610f\u884c\u4e3a", "Contains malicious behaviour"};
        } else if (score >= 6) {
            virusName = "Risk";
            // "risk", "has potential risks"
            category = new String[]{"\u98ce\u9669", "Risk"};
            summary = new String[]{"\u5b58\u5728\u6f5c\u5728\u98ce\u9669", "Has potential risks"};
        } else {
            virusName = "Safe";
            // "safe", "no risk found"
            category = new String[]{"\u5b89\u5168", "Safe"};
            summary = new String[]{"\u672a\u53d1\u73b0\u98ce\u9669", "No risk found"};
        }
    }

    @Override
    public int compareTo(AppInfo other) {
        return Integer.compare(other.score, score);
    }
}
