/*
 * Opens one process-wide SQLite database holding a shopping-cart table, built through the
 * SQLiteOpenHelper callbacks. getInstance lazily creates the single helper from the App context,
 * and onCreate runs version1 only when the database file is first created.
 */
package com.zaltemex.work.sql;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltemex.work.app.App;

public class AppDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "JCM_db";
    private static final int VERSION = 1;
    private static volatile AppDatabase instance;

    public static final String Shopping = "shopCart";

    /**
     * Every column except id is declared txt, which under SQLite's affinity rules gets NUMERIC
     * affinity rather than TEXT, so a numeric-looking string such as "12" is stored as a number.
     */
    private static final String SQL_Shopping_RECORD = "create table " + Shopping
            + "(id integer primary key autoincrement,"
            + "name txt,"
            + "price txt,"
            + "number txt,"
            + "option txt,"
            + "imgurl txt,"
            + "inventory txt,"
            + "productId txt,"
            + "property txt,"
            + "traceId txt)";

    public static AppDatabase getInstance() {
        // Double-checked locking; instance is volatile so another thread never sees a half-built
        // helper.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase();
                }
            }
        }
        return instance;
    }

    private AppDatabase() {
        super(App.mInstance, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        version1(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
        }
    }

    private void version1(SQLiteDatabase db) {
        db.execSQL(SQL_Shopping_RECORD);
    }
}
