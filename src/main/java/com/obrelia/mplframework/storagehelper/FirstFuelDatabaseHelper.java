/*
 * Owns the SQLite schema of the station cache through a single helper instance for the whole
 * process. The schema has three tables: a temporary nearby-stations list, a stations list with
 * distance and travel-time columns, and a full station-details table. Table names, file name and
 * version all come from SqLiteConstants. Callers get the instance from getInstance and hand it to
 * data helpers such as StationDetailsDataHelper, which works on STATION_DETAILS. When the version
 * rises, every table is dropped and rebuilt, so cached rows do not survive an upgrade.
 */
package com.obrelia.mplframework.storagehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrelia.framework.logger.AppLog;

public class FirstFuelDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "FirstFuelDatabaseHelper";

    /**
     * Created on first use and kept for the life of the process; only getInstance assigns it,
     * while holding the class lock.
     */
    private static FirstFuelDatabaseHelper sInstance;
    private static final String CREATE_TABLE = "CREATE TABLE ";
    private static final String DROP_TABLE = "DROP TABLE IF EXISTS ";


    /**
     * Private so every caller goes through getInstance. The version passed here is what makes
     * SQLiteOpenHelper call onUpgrade when it rises.
     */
    private FirstFuelDatabaseHelper(Context context) {
        super(context, SqLiteConstants.DATABASE_NAME, null, SqLiteConstants.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // In STATIONS_TEMP the INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting an
        // existing station_id again is rejected.
        db.execSQL(CREATE_TABLE + SqLiteConstants.TABLE_STATIONS_TEMP + "("
                + SqLiteConstants.KEY_STATIONS_STATION_ID_TEMP + " INTEGER PRIMARY KEY,"
                + SqLiteConstants.KEY_STATIONS_STATION_NAME_TEMP + " TEXT,"
                + SqLiteConstants.KEY_STATIONS_STATION_LAT_TEMP + " REAL,"
                + SqLiteConstants.KEY_STATIONS_STATION_LONG_TEMP + " REAL,"
                + SqLiteConstants.KEY_STATIONS_STATION_ADDRESS_TEMP + " TEXT,"
                + SqLiteConstants.KEY_STATIONS_STATION_CITY_TEMP + " TEXT,"
                + SqLiteConstants.KEY_STATIONS_STATION_WIFI_TEMP + " INTEGER,"
                + SqLiteConstants.KEY_STATIONS_STATION_DISTANCE_TEMP + " TEXT"
                + ")");

        // STATIONS has no key or unique constraint, so one site ID can appear in several rows.
        // Distance and duration each have a display TEXT column next to an INTEGER value column.
        db.execSQL(CREATE_TABLE + SqLiteConstants.TABLE_STATIONS + "("
                + SqLiteConstants.KEY_STATION_SITE_ID + " TEXT,"
                + SqLiteConstants.KEY_STATION_SITE_NAME + " TEXT,"
                + SqLiteConstants.KEY_STATION_HAS_MOBILE_PAY + " INTEGER,"
                + SqLiteConstants.KEY_STATION_STATION_LAT + " REAL,"
                + SqLiteConstants.KEY_STATION_STATION_LONG + " REAL,"
                + SqLiteConstants.KEY_STATION_DISTANCE + " TEXT,"
                + SqLiteConstants.KEY_STATION_DISTANCE_VALUE + " INTEGER,"
                + SqLiteConstants.KEY_STATION_DURATION + " TEXT,"
                + SqLiteConstants.KEY_STATION_DURATION_VALUE + " INTEGER"
                + ")");


        // STATION_DETAILS also has no unique site ID; StationDetailsDataHelper keeps one row per
        // site by trying an update before it inserts. Services are stored as a BLOB holding JSON
        // bytes.
        db.execSQL(CREATE_TABLE + SqLiteConstants.TABLE_STATION_DETAILS + "("
                + SqLiteConstants.KEY_STATION_SITE_ID + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_NAME + " TEXT,"
                + SqLiteConstants.KEY_STATION_HAS_MOBILE_PAY + " INTEGER,"
                + SqLiteConstants.KEY_STATION_DETAILS_ADDRESS1 + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_ADDRESS2 + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_CITY + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_COUNTRY_CODE + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_COUNTRY_NAME + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_EMAILS + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_FAX + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_PHONE + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_POSTAL + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_STATE + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_lat + " REAL,"
                + SqLiteConstants.KEY_STATION_DETAILS_lng + " REAL,"
                + SqLiteConstants.KEY_STATION_DETAILS_FUELLING_HOURS + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_SHOP_HOURS + " TEXT,"
                + SqLiteConstants.KEY_STATION_DETAILS_SERVICES + " BLOB"
                + ")");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates all three tables without migrating any rows. For example, moving
        // from version 2 to 3 empties every cached station.
        if (newVersion > oldVersion) {
            try {
                db.execSQL(DROP_TABLE + SqLiteConstants.TABLE_STATIONS_TEMP);
                db.execSQL(DROP_TABLE + SqLiteConstants.TABLE_STATIONS);
                db.execSQL(DROP_TABLE + SqLiteConstants.TABLE_STATION_DETAILS);
                onCreate(db);
            } catch (Exception ex) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
            }
        }
    }

    /**
     * Synchronized so that simultaneous first calls still build only one instance. Only the
     * application context is kept, so the singleton holds on to no Activity.
     */
    public static synchronized FirstFuelDatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirstFuelDatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

}
