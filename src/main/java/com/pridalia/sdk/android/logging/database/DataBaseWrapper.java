/*
 * Defines the log table's schema and opens it through SQLiteOpenHelper. The helper calls onCreate
 * when the database file is first created and onUpgrade when the stored version is below 2.
 */
package com.pridalia.sdk.android.logging.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseWrapper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Logger.db";
    private static final int DATABASE_VERSION = 2;

    public static final String TABLE_NAME = "Logger";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String SYNC = "sync";
    public static final String DATA = "jsonData";
    public static final String RETRY = "retry";

    /**
     * retry defaults to 0, so inserted rows start with no retries. id autoincrements and is the
     * key that per-row updates and deletes use.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TYPE + " INTEGER, " +
            SYNC + " INTEGER," + DATA + " text not null, " +
            RETRY + " INTEGER DEFAULT 0);";
    private static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DataBaseWrapper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 drops and recreates the table, which discards the stored
        // logs. An upgrade from any other older version leaves the table unchanged.
        if(oldVersion==1) {
            db.execSQL(DROP_TABLE);
            onCreate(db);
        }
    }
}
