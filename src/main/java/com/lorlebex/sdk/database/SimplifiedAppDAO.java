package com.lorlebex.sdk.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads and writes the simplified app cache: one json of {@link SimplifiedPkgInfo} per apk path.
 */
public class SimplifiedAppDAO {

    static final String TABLE = "simplified_app";

    private final SQLiteOpenHelper helper;

    SimplifiedAppDAO(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * @return the cached json of the apk path, or null when the path is not cached
     */
    public String getPkgInfoFromDB(String apkPath) {
        if (apkPath == null) {
            return null;
        }
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT pkg_info FROM " + TABLE + " WHERE apk_path = ?", new String[]{apkPath});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void insertSimplifiedApp(String apkPath, String pkgInfoJson) {
        helper.getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO " + TABLE + " (apk_path, pkg_info) VALUES (?, ?)",
                new Object[]{apkPath, pkgInfoJson});
    }

    public long countAllData() {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
    }
}
