/*
 * Reads and writes whole station records in STATION_DETAILS through a SQLiteOpenHelper supplied by
 * the caller. On write, a Station's nested address, location and business hours are spread over
 * columns and its Services object is stored as Gson JSON bytes. On read, the private cursor mapper
 * rebuilds the Station from the same columns. Writes run inside a transaction that commits only
 * when setTransactionSuccessful has been called. Several methods log the errors they catch and
 * return null, empty, zero or false instead of throwing.
 */
package com.obrelia.mplframework.storagehelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.fuelfinder.model.Address;
import com.obrelia.mplframework.fuelfinder.model.BusinessHours;
import com.obrelia.mplframework.fuelfinder.model.Location;
import com.obrelia.mplframework.fuelfinder.model.Services;
import com.obrelia.mplframework.fuelfinder.model.Station;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StationDetailsDataHelper {

    private static final String TAG = StationDetailsDataHelper.class.getSimpleName();
    /**
     * One Gson per helper. It turns Services into JSON on write and back into Services on read, so
     * both sides must use the same class shape.
     */
    private final Gson mGson;
    /**
     * Must open a database that already has STATION_DETAILS, for example
     * FirstFuelDatabaseHelper.getInstance.
     */
    private final SQLiteOpenHelper sqLiteOpenHelper;


    /**
     * Each station gets its own transaction, so a failure on one leaves the ones already written
     * in place. An empty list writes nothing.
     */
    @SuppressWarnings("unused")
    public void addOrUpdateStation(List<Station> stationList) {
        for (Station station : stationList) {
            addOrUpdateStation(station);
        }
    }

    /**
     * Returns null for a null or empty ID without querying, and also when no row matches or a
     * SQLException is caught. If several rows share the ID, only the first one the cursor returns
     * is mapped.
     */
    public Station getStation(String siteId) {
        if (TextUtils.isEmpty(siteId)) {
            return null;
        }

        final String query = String.format("SELECT * FROM %s WHERE %s = ?", SqLiteConstants.TABLE_STATION_DETAILS,
                SqLiteConstants.KEY_STATION_SITE_ID);
        Station station = null;
        Cursor cursor = sqLiteOpenHelper.getReadableDatabase().rawQuery(query, new String[]{siteId});
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    station = getStation(cursor);
                }
            }
        } catch (SQLException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } finally {
            // Closed in finally so the cursor is released even when mapping fails.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return station;
    }

    /**
     * Builds the column values, then tries an update keyed on site ID. Only an update count of
     * exactly 1 takes the update branch, which re-queries the row before committing. Any other
     * count, such as 0 for a new site, goes to the insert branch. Nested address, location and
     * business hours must be non-null, or the getter call throws before anything is written.
     */
    private void addOrUpdateStation(Station station) {
        final SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            final ContentValues values = new ContentValues();
            values.put(SqLiteConstants.KEY_STATION_SITE_ID, station.getSiteId());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_NAME, station.getSiteName());
            // A Boolean goes into an INTEGER column as 1 or 0, which matches the == 1 check in the
            // cursor mapper.
            values.put(SqLiteConstants.KEY_STATION_HAS_MOBILE_PAY, station.getHasMobilePay());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_ADDRESS1, station.getAddress().getAddressLine1());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_ADDRESS2, station.getAddress().getAddressLine2());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_CITY, station.getAddress().getCityOrTown());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_COUNTRY_CODE, station.getAddress().getCountryCode());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_COUNTRY_NAME, station.getAddress().getCountryName());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_PHONE, station.getAddress().getPhone());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_POSTAL, station.getAddress().getPostalOrZipCode());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_lat, station.getLocation().getLat());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_lng, station.getLocation().getLng());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_FUELLING_HOURS, station.getBusinessHours().getFuellingHours());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_SHOP_HOURS, station.getBusinessHours().getShopHours());
            // Bytes come from the default charset, the same one new String uses when reading. A
            // null Services is written as the JSON text null and read back as null.
            values.put(SqLiteConstants.KEY_STATION_DETAILS_SERVICES, mGson.toJson(station.getServices()).getBytes());

            Cursor cursor;
            // update station to db
            if (db.update(SqLiteConstants.TABLE_STATION_DETAILS, values,
                    SqLiteConstants.KEY_STATION_SITE_ID + "= ?", new String[]{station
                            .getSiteId()}) == 1) {

                // get station from db if it exists
                cursor = db.rawQuery(String.format("SELECT %s FROM %s WHERE %s = ?", SqLiteConstants.KEY_STATION_SITE_ID,
                        SqLiteConstants.TABLE_STATION_DETAILS, SqLiteConstants.KEY_STATION_SITE_ID),
                        new String[]{station.getSiteId()});
                // If the re-query finds no row, the transaction is never marked successful and
                // endTransaction rolls the update back.
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        db.setTransactionSuccessful();
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

            } else {
                // station doesn't exist yet, insert it
                db.insertOrThrow(SqLiteConstants.TABLE_STATION_DETAILS, null, values);
                // insertOrThrow throws SQLException on failure before this line, so a failed
                // insert is rolled back.
                db.setTransactionSuccessful();
            }

        } catch (SQLException se) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), se);


        } finally {
            // Commits only if setTransactionSuccessful ran in this call; otherwise everything done
            // in it is rolled back.
            db.endTransaction();
        }

    }

    @SuppressLint("Range")
    private Station getStation(Cursor cursor) {

        final Station station = new Station();
        station.setSiteId(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_SITE_ID)));
        station.setSiteName(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_NAME)));
        // Only a stored 1 counts as mobile pay; 0, or NULL read as 0, gives false.
        station.setHasMobilePay(cursor.getInt(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_HAS_MOBILE_PAY)) == 1);

        Location location = new Location();
        location.setLat(cursor.getDouble(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_lat)));
        location.setLng(cursor.getDouble(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_lng)));
        station.setLocation(location);

        Address address = new Address();
        address.setAddressLine1(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_ADDRESS1)));
        address.setAddressLine2(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_ADDRESS2)));
        address.setCityOrTown(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_CITY)));
        address.setCountryCode(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_COUNTRY_CODE)));
        address.setCountryName(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_COUNTRY_NAME)));
        address.setPostalOrZipCode(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_POSTAL)));
        address.setPhone(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_PHONE)));
        station.setAddress(address);

        // Every write path stores JSON bytes here. For a null Services those are the bytes of the
        // text null, which Gson turns back into a null Services.
        byte[] blob = cursor.getBlob(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_SERVICES));
        final String services = new String(blob);
        station.setServices(mGson.fromJson(services, Services.class));

        BusinessHours businessHours = new BusinessHours();
        businessHours.setFuellingHours(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_FUELLING_HOURS)));
        businessHours.setShopHours(cursor.getString(cursor.getColumnIndex(SqLiteConstants.KEY_STATION_DETAILS_SHOP_HOURS)));
        station.setBusinessHours(businessHours);


        return station;
    }


    /**
     * Only keeps the open helper; the database itself is opened lazily by each method's
     * getReadableDatabase or getWritableDatabase call.
     */
    public StationDetailsDataHelper(SQLiteOpenHelper sqLiteOpenHelper) {
        this.sqLiteOpenHelper = sqLiteOpenHelper;
        mGson = new Gson();
    }

    @SuppressWarnings("WeakerAccess")
    public void addStation(Station station) {
        final SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            final ContentValues values = new ContentValues();
            values.put(SqLiteConstants.KEY_STATION_SITE_ID, station.getSiteId());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_NAME, station.getSiteName());
            values.put(SqLiteConstants.KEY_STATION_HAS_MOBILE_PAY, station.getHasMobilePay());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_ADDRESS1, station.getAddress().getAddressLine1());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_ADDRESS2, station.getAddress().getAddressLine2());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_CITY, station.getAddress().getCityOrTown());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_COUNTRY_CODE, station.getAddress().getCountryCode());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_COUNTRY_NAME, station.getAddress().getCountryName());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_PHONE, station.getAddress().getPhone());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_POSTAL, station.getAddress().getPostalOrZipCode());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_lat, station.getLocation().getLat());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_lng, station.getLocation().getLng());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_FUELLING_HOURS, station.getBusinessHours().getFuellingHours());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_SHOP_HOURS, station.getBusinessHours().getShopHours());
            values.put(SqLiteConstants.KEY_STATION_DETAILS_SERVICES, mGson.toJson(station.getServices()).getBytes());

            db.insertOrThrow(SqLiteConstants.TABLE_STATION_DETAILS, null, values);
            db.setTransactionSuccessful();

        } catch (SQLException se) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), se);
        } catch (Exception ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        } finally {
            db.endTransaction();
        }

    }


    /**
     * Deleting with a null where clause removes every row and returns how many went. The result is
     * true only when that count is above 0, so an already-empty table gives false.
     */
    public boolean deleteAllStations() {
        boolean deleteSuccessful = false;

        final SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            int rowsDeleted = 0;
            try {

                rowsDeleted = db.delete(SqLiteConstants.TABLE_STATION_DETAILS, null, null);
                db.setTransactionSuccessful();
            } catch (SQLiteException s) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), s);
            }
            deleteSuccessful = rowsDeleted > 0;
        } finally {
            db.endTransaction();
        }
        return deleteSuccessful;
    }

    /**
     * Deletes every row with the station's site ID but reports true only when exactly one went.
     * With two duplicate rows, both are deleted and committed, yet the method returns false.
     */
    public boolean deleteContact(Station station) {
        boolean deleteSuccessful = false;

        final SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            int rowsDeleted = 0;
            try {

                rowsDeleted = db.delete(SqLiteConstants.TABLE_STATION_DETAILS, SqLiteConstants.KEY_STATION_SITE_ID + " = ?",
                        new String[]{station.getSiteId()});
                db.setTransactionSuccessful();
            } catch (SQLiteException s) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), s);
            }
            deleteSuccessful = rowsDeleted == 1;
        } finally {
            db.endTransaction();
        }
        return deleteSuccessful;
    }

    /**
     * Returns the rows in cursor order, or an empty list when the table is empty. If a
     * SQLException interrupts the loop, the stations mapped before it stay in the returned list.
     */
    public List<Station> getAllStations() {
        final List<Station> stationList = new ArrayList<>();
        final String query = String.format("SELECT * FROM %s", SqLiteConstants.TABLE_STATION_DETAILS);
        Cursor cursor = sqLiteOpenHelper.getReadableDatabase().rawQuery(query, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Runs the mapper once per row, stopping after the row where moveToNext
                    // returns false.
                    for (; ; ) {
                        stationList.add(getStation(cursor));
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            }
        } catch (SQLException se) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), se);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return stationList;
    }

    @SuppressWarnings("unused")
    public int getStationsCount() {

        final String countQuery = "SELECT  * FROM " + SqLiteConstants.TABLE_STATION_DETAILS;
        Cursor cursor = sqLiteOpenHelper.getReadableDatabase().rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Runs without a transaction and returns the number of rows changed. It returns 0 when nothing
     * matches or an IllegalArgumentException, for example from empty values, is caught. A null
     * stationId becomes the string null through String.valueOf.
     */
    public int updateStation(String stationId, ContentValues values) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        int rows = 0;
        try {
            // updating row
            rows = db.update(SqLiteConstants.TABLE_STATION_DETAILS, values, SqLiteConstants.KEY_STATION_SITE_ID + " = ?",
                    new String[]{String.valueOf(stationId)});
        } catch (IllegalArgumentException se) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), se);
        }
        return rows;
    }

}
