/*
 * Keeps log payloads in one SQLite table, and each row tracks its log type, sync state and retry
 * count. New rows are stored as un-synced. A sender reads the un-synced rows of one type with
 * getAllLogs, then flips the whole type to synced or back again. Failures for a single row go
 * through unSyncLogs(retryNo, id), which raises the row's retry count or deletes the row.
 * clearLogger deletes only rows already marked synced. One shared instance holds a single writable
 * database, and the methods that touch it are synchronized on that instance.
 */
package com.pridalia.sdk.android.logging.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridalia.sdk.android.logging.enums.LOG_TYPE;
import com.pridalia.sdk.android.logging.enums.SYNC_TYPE;
import com.pridalia.sdk.android.logging.model.UnSyncData;

import java.util.ArrayList;
import java.util.List;

public class DBHandler {

    // The log payload is passed as a bound argument
    private static final String INSERT_VALUE = "INSERT INTO " + DataBaseWrapper.TABLE_NAME + " (" + DataBaseWrapper.TYPE + ", "
            + DataBaseWrapper.SYNC + ", " + DataBaseWrapper.DATA + ") VALUES (%d, %d, ?)";

    /**
     * The log type is filled in by String.format and the sync filter is fixed to un-synced. The
     * count therefore matches what getAllLogs returns for the same type.
     */
    private static final String COUNT_ROW = "SELECT COUNT(*) FROM " + DataBaseWrapper.TABLE_NAME + " WHERE " +
            DataBaseWrapper.TYPE + "=%d" + " AND " + DataBaseWrapper.SYNC + "=" + SYNC_TYPE.UN_SYNC.getType();
    private static final String TRUNCATE_TABLE = "TRUNCATE TABLE " + DataBaseWrapper.TABLE_NAME;
    /**
     * Deletes only the synced rows of one type; un-synced rows of that type stay.
     */
    private static final String CLEAR_TABLE = "DELETE FROM " + DataBaseWrapper.TABLE_NAME + " WHERE " +  DataBaseWrapper.TYPE + "=%d" + " AND " + DataBaseWrapper.SYNC + "=" + SYNC_TYPE.SYNC.getType();
    private static final String RETRIEVE_ALL_VALUE = "SELECT * FROM " + DataBaseWrapper.TABLE_NAME + " WHERE " +
            DataBaseWrapper.TYPE + "=%d" + " AND " + DataBaseWrapper.SYNC + "=" + SYNC_TYPE.UN_SYNC.getType();
    /**
     * Placeholders in order: the new sync state, the log type, the current sync state.
     */
    private static final String UPDATE_QUERY = "UPDATE " + DataBaseWrapper.TABLE_NAME
            + " SET " + DataBaseWrapper.SYNC + "=%d" + " WHERE " + DataBaseWrapper.TYPE + "=%d AND " + DataBaseWrapper.SYNC +"=%d";

    /**
     * Placeholders in order: the new retry count, the new sync state, the row id.
     */
    private static final String UPDATE_RETRY_QUERY = "UPDATE " + DataBaseWrapper.TABLE_NAME
            + " SET " + DataBaseWrapper.RETRY + "=%d, " + DataBaseWrapper.SYNC + "=%d" + " WHERE " + DataBaseWrapper.ID + "=%d";

    private static final String RETRY_COUNT = "SELECT " + DataBaseWrapper.RETRY + " FROM " + DataBaseWrapper.TABLE_NAME + " WHERE " + DataBaseWrapper.ID + "=%d";
    private static final String DELETE_ITEM = "DELETE FROM " + DataBaseWrapper.TABLE_NAME + " WHERE " + DataBaseWrapper.ID + "=%d";

    /**
     * Created on the first getInstance call and kept after that. Later calls ignore their context.
     */
    private static DBHandler mDBHandler = null;

    private DataBaseWrapper dbHelper;
    private SQLiteDatabase database;

    /**
     * Moves every row of the given type from sync to desSync in one statement. For example,
     * syncLogs(type) flips all un-synced rows of that type to synced.
     */
    private synchronized void updateSyncLogs(LOG_TYPE type, SYNC_TYPE sync, SYNC_TYPE desSync) {
        String query = String.format(UPDATE_QUERY, desSync.getType(), type.getType(), sync.getType());
        database.execSQL(query);
    }

    public void unSyncLogs(int retryNo, int id) {
        updateSyncLogs(SYNC_TYPE.UN_SYNC, retryNo, id);
    }

    /**
     * Example with retryNo 2: a stored retry of 0 gives 1, and 2 < 1 is false, so retry becomes 1
     * and the state becomes destSync. When the stored retry is 2 the next value is 3, 2 < 3 holds,
     * and the row is deleted. An unknown id reads as 0, so the update runs but matches no row.
     */
    private synchronized void updateSyncLogs(SYNC_TYPE destSync, int retryNo, int id) {
        int retry = getRetryCount(id) + 1;
        if (retryNo < retry) {
            removeItem(id);
        } else {
            String query = String.format(UPDATE_RETRY_QUERY, retry, destSync.getType(), id);
            database.execSQL(query);
        }
    }

    public void unSyncLogs(LOG_TYPE type) {
        updateSyncLogs(type, SYNC_TYPE.SYNC, SYNC_TYPE.UN_SYNC);
    }

    /**
     * Opens the writable database once. DataBaseWrapper creates or upgrades the table on this
     * first open.
     */
    private DBHandler(Context context) {
        dbHelper = new DataBaseWrapper(context);
        database = dbHelper.getWritableDatabase();
    }

    private synchronized void addData(String data, LOG_TYPE logType) {
        String query = String.format(INSERT_VALUE, logType.getType(), SYNC_TYPE.UN_SYNC.getType());
        // String.valueOf turns a null payload into the text "null", so the NOT NULL data column
        // does not reject the insert.
        database.execSQL(query, new Object[]{String.valueOf(data)});
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DBHandler getInstance(Context context) {
        if (mDBHandler == null) {
            mDBHandler = new DBHandler(context);
        }
        return mDBHandler;
    }

    private void removeSyncData(int id) {
        String query = String.format(DELETE_ITEM, id);
        database.execSQL(query);
    }

    public void addLog(String logData, LOG_TYPE logType) {
        addData(logData, logType);
    }

    public void clearAllCrashData() {
        clearLogger(LOG_TYPE.CRASH);
    }

    public void clearAllCustomEventData() {
        clearLogger(LOG_TYPE.EVENT);
    }

    public synchronized void clearLogger(LOG_TYPE logType) {
        if (logType != null) {
            String query = String.format(CLEAR_TABLE, logType.getType());
            database.execSQL(query);
        }
    }

    /**
     * Returns the un-synced rows of one type in cursor order, each with its row id and stored
     * payload. An empty result gives an empty list, because isAfterLast is already true after
     * moveToFirst.
     */
    public synchronized List<UnSyncData> getAllLogs(LOG_TYPE logType) {
        String query = String.format(RETRIEVE_ALL_VALUE, logType.getType());
        Cursor cursor = database.rawQuery(query, null);
        List<UnSyncData> list = new ArrayList<>();
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            UnSyncData data = new UnSyncData();
            String logData = cursor.getString(cursor.getColumnIndex(DataBaseWrapper.DATA));
            data.setPostData(logData);
            data.setId(cursor.getInt(cursor.getColumnIndex(DataBaseWrapper.ID)));
            list.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * COUNT(*) yields a single row. The guard leaves the count at 0 if the cursor is null or
     * empty.
     */
    public synchronized int getDataCount(LOG_TYPE logType) {
        String query = String.format(COUNT_ROW, logType.getType());
        Cursor cursor = database.rawQuery(query, null);
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Returns 0 when no row has this id, the same value a new row starts with.
     */
    public synchronized int getRetryCount(int id) {
        String query = String.format(RETRY_COUNT, id);
        Cursor cursor = database.rawQuery(query, null);
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    public void removeItem(int id) {
        removeSyncData(id);
    }

    /**
     * Affects every un-synced row of the type at the time of the call, not only the rows an
     * earlier getAllLogs returned.
     */
    public void syncLogs(LOG_TYPE type) {
        updateSyncLogs(type, SYNC_TYPE.UN_SYNC, SYNC_TYPE.SYNC);
    }

}
