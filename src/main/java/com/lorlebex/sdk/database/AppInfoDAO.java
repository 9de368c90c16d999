package com.lorlebex.sdk.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PkgInfo;

import java.util.List;
import java.util.Locale;

/**
 * The cloud scan result cache: the server's verdict per apk MD5, newest rows last.
 */
public class AppInfoDAO {

    static final String TABLE_APP_INFO = "app_info";
    static final String TABLE_INTEREST = "interest_app";

    private final SQLiteOpenHelper helper;

    AppInfoDAO(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * @return the cached verdict for the package's MD5, filled with the package's own data, or
     * null when the MD5 is not cached
     */
    public AppInfo getAppInfoFromMD5(PkgInfo pkgInfo) {
        if (pkgInfo.getMd5() == null) {
            return null;
        }
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT score, virus_name, category_zh, category_en, summary_zh, summary_en FROM "
                        + TABLE_APP_INFO + " WHERE md5 = ?",
                new String[]{pkgInfo.getMd5().toUpperCase(Locale.US)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppInfo appInfo = pkgInfo.toAppInfo();
            appInfo.setScore(cursor.getInt(0));
            appInfo.setVirusName(cursor.getString(1));
            appInfo.setCategory(new String[]{cursor.getString(2), cursor.getString(3)});
            appInfo.setSummary(new String[]{cursor.getString(4), cursor.getString(5)});
            return appInfo;
        } finally {
            cursor.close();
        }
    }

    public void batchInsertCloudScanResult(List<AppInfo> appInfos) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (AppInfo appInfo : appInfos) {
                if (appInfo.getMd5() == null) {
                    continue;
                }
                String[] category = appInfo.getCategory() != null ? appInfo.getCategory() : new String[2];
                String[] summary = appInfo.getSummary() != null ? appInfo.getSummary() : new String[2];
                db.execSQL("INSERT OR REPLACE INTO " + TABLE_APP_INFO
                                + " (md5, score, virus_name, category_zh, category_en, summary_zh, summary_en)"
                                + " VALUES (?, ?, ?, ?, ?, ?, ?)",
                        new Object[]{appInfo.getMd5().toUpperCase(Locale.US), appInfo.getScore(),
                                appInfo.getVirusName(), category[0], category[1], summary[0], summary[1]});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void clearAppInfoCache() {
        helper.getWritableDatabase().execSQL("DELETE FROM " + TABLE_APP_INFO);
    }

    /**
     * Keeps only the newest limit rows of the result cache.
     */
    public void setAppInfoLimit(long limit) {
        helper.getWritableDatabase().execSQL("DELETE FROM " + TABLE_APP_INFO + " WHERE rowid NOT IN"
                        + " (SELECT rowid FROM " + TABLE_APP_INFO + " ORDER BY rowid DESC LIMIT ?)",
                new Object[]{limit});
    }

    /**
     * Keeps the apps the server asked to have uploaded, one row per MD5.
     */
    public void insertInterestApps(List<AppInfo> appInfos) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (AppInfo appInfo : appInfos) {
                if (appInfo.getMd5() == null) {
                    continue;
                }
                db.execSQL("INSERT OR REPLACE INTO " + TABLE_INTEREST + " (md5, package_name, apk_path) VALUES (?, ?, ?)",
                        new Object[]{appInfo.getMd5().toUpperCase(Locale.US), appInfo.getPackageName(), appInfo.getApkPath()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
