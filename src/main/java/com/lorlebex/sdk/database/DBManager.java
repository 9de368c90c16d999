package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the SDK database: the cloud scan result cache (verdict per MD5) and the apps the server
 * asked to have uploaded.
 */
public class DBManager {

    static final String DB_NAME = "lorlebex_cloudscan.db";
    static final int DB_VERSION = 1;

    private static DBManager instance;

    private final Context context;
    private final AppInfoDAO dataSource;

    private DBManager(Context context) {
        this.context = context;
        this.dataSource = new AppInfoDAO(new DBHelper(context));
    }

    public static synchronized DBManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new DBManager(appContext);
        }
        return instance;
    }

    public AppInfoDAO getDataSource() {
        return dataSource;
    }

    static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + AppInfoDAO.TABLE_APP_INFO + " ("
                    + "md5 TEXT PRIMARY KEY, "
                    + "score INTEGER NOT NULL, "
                    + "virus_name TEXT, "
                    + "category_zh TEXT, "
                    + "category_en TEXT, "
                    + "summary_zh TEXT, "
                    + "summary_en TEXT)");
            db.execSQL("CREATE TABLE " + AppInfoDAO.TABLE_INTEREST + " ("
                    + "md5 TEXT PRIMARY KEY, "
                    + "package_name TEXT, "
                    + "apk_path TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // a cache: rebuilt from scratch
            db.execSQL("DROP TABLE IF EXISTS " + AppInfoDAO.TABLE_APP_INFO);
            db.execSQL("DROP TABLE IF EXISTS " + AppInfoDAO.TABLE_INTEREST);
            onCreate(db);
        }
    }
}
