/*
 * Keeps a local SQLite table named STATIONS in step with a station list from the server and reads
 * it back as StationList objects. The bulk addOrUpdateStation(ResponseData) clears the table, then
 * runs the single-station upsert with isUpdateDistance false for each entry, which writes identity
 * and coordinates. A later call with true fills the distance and time columns of rows that already
 * exist. getAllStations and getStation(String) both map rows through the private
 * getStation(Cursor), and getAllStations sorts by station_distance_value, a column that only the
 * distance pass writes here. Every write except updateStation runs in its own transaction on the
 * writable database of the shared open helper.
 */
package com.obrelia.mplframework.storagehelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.fuelfinder.model.Location;
import com.obrelia.mplframework.fuelfinder.model.ResponseData;
import com.obrelia.mplframework.fuelfinder.model.StationList;

import java.util.ArrayList;
import java.util.List;

public class StationListDataHelper {

    private static final String TAG = "StationListDataHelper";
    /**
     * The caller supplies this helper. deleteContact closes the database the helper hands out, and
     * the next getWritableDatabase or getReadableDatabase call opens it again.
     */
    private final SQLiteOpenHelper sqLiteOpenHelper;

    public StationListDataHelper(SQLiteOpenHelper openHelper) {
        this.sqLiteOpenHelper = openHelper;
    }


    /**
     * Replaces the table contents with the stations in the response. The clear commits in its own
     * transaction before any insert, and each station is then committed separately, so a failure
     * partway leaves only the stations written so far. An empty list leaves the table empty. If
     * the list repeats a site id, the later copy finds the earlier row and updates it instead of
     * inserting a second row.
     */
    public void addOrUpdateStation(ResponseData contact) {

        final ArrayList<StationList> stationLists = contact.getStationsList();
        deleteAllStations();

        for (StationList stationlist:stationLists) {
            addOrUpdateStation(stationlist,false);
        }
    }

    /**
     * Inserts a new Station.
     */
    public  void addStation(StationList station) {
        // Writes only the site id, the mobile-pay flag and the coordinates. Any failure from
        // insertOrThrow is logged, and the transaction ends without setTransactionSuccessful, so
        // no row is kept.
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();

            values.put("STATION_SITE_ID", station.getSiteId());
            values.put("STATION_HAS_MOBILE_PAY", station.getHasMobilePay());
            values.put("STATION_LAT", station.getLatitude());
            values.put("STATION_LONG", station.getLongitude());

            db.insertOrThrow("STATIONS", null, values);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Add or update a Station. The unique id is used to
     * determine whether to add or update the Station.
     */
    public  void addOrUpdateStation(StationList station,boolean isUpdateDistance) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // Example: a station with site id "A" and isUpdateDistance false fills the five
            // identity columns. The same station with true fills only the four distance and time
            // columns and leaves the stored identity columns as they are.
            if(!isUpdateDistance) {
                values.put("STATION_SITE_ID", station.getSiteId());
                values.put("STATION_SITE_NAME", station.getSiteName());
                values.put("STATION_HAS_MOBILE_PAY", station.getHasMobilePay());
                values.put("STATION_LAT", station.getLatitude());
                values.put("STATION_LONG", station.getLongitude());
            }else{
                values.put("station_distance", station.getDistance());
                values.put("station_time", station.getDuration());
                values.put("station_time_value", station.getDurationValue());
                values.put("station_distance_value", station.getDistanceValue());
            }

            // First try to update the existing Station
            int rows = db.update("STATIONS", values, "STATION_SITE_ID" + "= ?", new String[]{station.getSiteId()});
            // The commit happens only when exactly one row matched and the follow-up select finds
            // it; if more than one row shares the site id, the update is rolled back and, unless
            // only distances are being updated, an insert is attempted instead.
            if (rows == 1) {
                // Look up the Station we just updated
                String CONTACTS_SELECT_QUERY = String.format("SELECT %s FROM %s WHERE %s = ?", "STATION_SITE_ID", "STATIONS", "STATION_SITE_ID");
                // The select runs inside the still-open transaction, so it sees the update that
                // has not been committed yet.
                Cursor cursor = db.rawQuery(CONTACTS_SELECT_QUERY, new String[]{station.getSiteId()});
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            cursor.getString(0);
                            db.setTransactionSuccessful();
                        }
                    } finally {
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } else if (!isUpdateDistance) {
                // Station does not exist yet, insert it
                db.insertOrThrow("STATIONS", null, values);
                // When isUpdateDistance is true and no row matched, neither branch runs, so the
                // distance values are dropped and nothing is committed.
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } finally {
            // When setTransactionSuccessful was not reached, including after a caught exception,
            // endTransaction rolls back every change made since beginTransaction.
            db.endTransaction();
        }
    }

    /**
     * Returns true only when at least one row was removed. An empty table yields 0, and a failure
     * leaves rows at -1; both give false.
     */
    public boolean deleteAllStations() {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();

        db.beginTransaction();
        int rows = -1;
        try {
            rows = db.delete("STATIONS", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } finally {
            db.endTransaction();
        }

        return rows > 0 ? true : false;
    }

    /**
     * Removes every row with the station's site id but reports true only when exactly one row
     * went. Two rows with the same id are both deleted and committed, yet the method returns
     * false.
     */
    public boolean deleteContact(StationList station) {

        int rows =-1;

        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            rows = db.delete("STATIONS", "STATION_SITE_ID" + " = ?",
                    new String[] { station.getSiteId() });

            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } finally {
            db.endTransaction();
            db.close();
        }

        return rows == 1 ? true : false;
    }

    public List<StationList> getAllStations() {
        List<StationList> stations = new ArrayList<StationList>();

        // The %S conversion upper-cases its argument, giving ORDER BY STATION_DISTANCE_VALUE.
        // SQLite matches column names without regard to case, so the sort still uses
        // station_distance_value.
        String CONTACTS_SELECT_QUERY =
                String.format("SELECT * FROM %s ORDER BY %S ASC", "STATIONS", "station_distance_value");

        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(CONTACTS_SELECT_QUERY, null);
        try {
            // A null cursor or an empty table returns an empty list. If mapping fails partway, the
            // rows already read are returned.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    StationList proProduct = getStation(cursor);
                    stations.add(proProduct);
                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return  stations;
    }

    /**
     * Returns null when no row has the site id. If several rows do, only the first row the query
     * yields is mapped.
     */
    public StationList getStation(String siteid){

        StationList station = null;
        String CONTACTS_SELECT_QUERY =
                String.format("SELECT * FROM %s WHERE STATION_SITE_ID = ?", "STATIONS");

        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(CONTACTS_SELECT_QUERY, new String[]{siteid});


        try {
            if (cursor != null && cursor.moveToFirst()) {
                station = getStation(cursor);
            }

        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return station;
    }

    /**
     * Reads a Station from the cursor's current row.
     */
    @SuppressLint("Range") private StationList getStation(Cursor cursor) {
        StationList station = new StationList();
        station.setSiteId(cursor.getString(cursor.getColumnIndex("STATION_SITE_ID")));
        station.setSiteName(cursor.getString(cursor.getColumnIndex("STATION_SITE_NAME")));
        // The flag is stored as an integer, and only the value 1 reads back as true; any other
        // stored number reads as false.
        station.setHasMobilePay(cursor.getInt(cursor.getColumnIndex("STATION_HAS_MOBILE_PAY")) == 1);
        double lat = cursor.getDouble(cursor.getColumnIndex("STATION_LAT"));
        double lng = cursor.getDouble(cursor.getColumnIndex("STATION_LONG"));
        Location location = new Location();
        location.setLat(lat);
        location.setLng(lng);
        station.setDistance(cursor.getDouble(cursor.getColumnIndex("station_distance")));
        station.setDuration(cursor.getString(cursor.getColumnIndex("station_time")));
        station.setDistanceValue(cursor.getInt(cursor.getColumnIndex("station_distance_value")));
        station.setDurationValue( cursor.getInt(cursor.getColumnIndex("station_time_value")));
        station.setLatitude(lat);
        station.setLongitude(lng);
        return station;
    }

    public int getStationsCount() {
        String countQuery = "SELECT  * FROM STATIONS";
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        // Counts by loading every row into a cursor and taking its row count, rather than running
        // a COUNT query.
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Updates the given columns for one site id outside any transaction and returns how many rows
     * changed. No match, or a caught exception, gives 0.
     */
    public int updateStation(String productSiteId, ContentValues values) {

        int rows = 0;
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        try {
            rows = db.update("STATIONS", values, "STATION_SITE_ID" + " = ?",
                    new String[] { productSiteId });
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

        return rows;
    }
}
