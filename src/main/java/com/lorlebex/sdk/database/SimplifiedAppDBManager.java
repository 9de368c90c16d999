package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the simplified app cache: package data and MD5 per apk path, so an unchanged apk is not
 * read again.
 */
public class SimplifiedAppDBManager {

    static final String DB_NAME = "lorlebex_simplified_app.db";
    static final int DB_VERSION = 1;

    private static SimplifiedAppDBManager instance;

    private final Context context;
    private final SimplifiedAppDAO dataSource;

    private SimplifiedAppDBManager(Context context) {
        this.context = context;
        this.dataSource = new SimplifiedAppDAO(new DBHelper(context));
    }

    public static synchronized SimplifiedAppDBManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new SimplifiedAppDBManager(appContext);
        }
        return instance;
    }

    public SimplifiedAppDAO getDataSource() {
        return dataSource;
    }

    static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + SimplifiedAppDAO.TABLE + " ("
                    + "apk_path TEXT PRIMARY KEY, "
                    + "pkg_info TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // a cache: rebuilt from scratch
            db.execSQL("DROP TABLE IF EXISTS " + SimplifiedAppDAO.TABLE);
            onCreate(db);
        }
    }
}
