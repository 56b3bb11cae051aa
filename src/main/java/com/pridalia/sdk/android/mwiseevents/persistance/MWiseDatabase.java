package com.pridalia.sdk.android.mwiseevents.persistance;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.pridalia.sdk.android.mwiseevents.persistance.entity.MWiseEntity;
import com.pridalia.sdk.android.mwiseevents.persistance.entity.MwiseRoomDAO;
import com.pridalia.sdk.android.mwiseevents.persistance.entity.MwiseRoomDAO_Impl;
import com.pridalia.sdk.android.mwiseevents.persistance.helper.DBMigrationHelper;

/**
 * Room database of the mWise SDK holding the arm triggers.
 */
@Database(entities = {MWiseEntity.class}, version = 1, exportSchema = false)
@TypeConverters(GeoFenceConverter.class)
public abstract class MWiseDatabase extends RoomDatabase {

    // Changing this name opens a different, empty database file.
    private static final String DATABASE_NAME = "mwise_events.db";

    // One database per process, made on first use under the class lock.
    private static MWiseDatabase sInstance;

    private MwiseRoomDAO mWiseRoomDAO;

    /**
     * Hands out the DAO implementation kept in the tree (MwiseRoomDAO_Impl, in the form Room
     * generates); the method is not abstract so that Room's processor does not write a second one.
     */
    public synchronized MwiseRoomDAO getMWiseRoomDAO() {
        // Made once per database and reused on later calls.
        if (mWiseRoomDAO == null) {
            mWiseRoomDAO = new MwiseRoomDAO_Impl(this);
        }
        return mWiseRoomDAO;
    }

    /**
     * Screens look events up on the main thread, so main thread queries are allowed.
     */
    public static synchronized MWiseDatabase getDBInstance(Context context) {
        if (sInstance == null) {
            // The application context keeps the singleton from holding on to an Activity.
            sInstance = Room.databaseBuilder(context.getApplicationContext(), MWiseDatabase.class, DATABASE_NAME)
                    .addMigrations(DBMigrationHelper.getMigrations())
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }
}
