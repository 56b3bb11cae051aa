package com.ab.android.appconfig.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrelia.mpl.common.ContextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores the remote app config: one row per config group, holding the group's JSON text.
 */
public final class AppConfigDAO {

    private static final String DATABASE_NAME = "AppConfig.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "app_config";
    private static final String GROUP = "config_group";
    private static final String VALUE = "config_value";

    /**
     * Created with the class. Each method opens and closes its own helper, so the instance keeps
     * no database state between calls.
     */
    private static final AppConfigDAO sConfigInstance = new AppConfigDAO();

    private AppConfigDAO() {
    }

    public static AppConfigDAO getInstance() {
        return sConfigInstance;
    }

    /**
     * Replaces all stored groups with the groups of the given config.
     *
     * @param config <code>JsonObject</code> the config as served, group name to group value
     */
    public synchronized void saveAppConfigParams(JsonObject config) {
        // A new helper per call, closed in finally, so no connection outlives the call. The
        // methods are synchronized on the single instance, so two calls never touch the file at
        // once.
        ConfigDatabase helper = new ConfigDatabase(ContextUtils.getApplicationContext());
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // The delete and the inserts commit together. If any insert throws, endTransaction
            // rolls back and the previously stored groups stay.
            database.beginTransaction();
            try {
                // An empty config object leaves the table empty, which reads back as an empty map.
                database.delete(TABLE_NAME, null, null);
                for (Map.Entry<String, JsonElement> group : config.entrySet()) {
                    ContentValues values = new ContentValues();
                    values.put(GROUP, group.getKey());
                    // toString stores the group as JSON text, for example {"a":1}. JsonObject keys
                    // are unique, so the primary key never collides within one save.
                    values.put(VALUE, group.getValue().toString());
                    // insertOrThrow throws instead of returning -1, so a failed row skips
                    // setTransactionSuccessful and the whole save rolls back.
                    database.insertOrThrow(TABLE_NAME, null, values);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            helper.close();
        }
    }

    /**
     * Gets the stored groups in the order they were saved.
     *
     * @return group name to the group's JSON text; empty when nothing is stored
     */
    public synchronized Map<String, String> getAllConfigValues() {
        Map<String, String> groups = new LinkedHashMap<>();
        ConfigDatabase helper = new ConfigDatabase(ContextUtils.getApplicationContext());
        try {
            Cursor cursor = helper.getReadableDatabase().query(TABLE_NAME, new String[]{GROUP, VALUE},
                    null, null, null, null, "rowid");
            try {
                while (cursor.moveToNext()) {
                    groups.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        } finally {
            helper.close();
        }
        return groups;
    }

    /**
     * Removes every stored group, so the built-in config applies until the next download.
     */
    public synchronized void deleteAllConfigValues() {
        ConfigDatabase helper = new ConfigDatabase(ContextUtils.getApplicationContext());
        try {
            helper.getWritableDatabase().delete(TABLE_NAME, null, null);
        } finally {
            helper.close();
        }
    }

    private static final class ConfigDatabase extends SQLiteOpenHelper {

        ConfigDatabase(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The group name is the primary key, so each group is stored at most once.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + GROUP + " TEXT PRIMARY KEY, "
                    + VALUE + " TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
