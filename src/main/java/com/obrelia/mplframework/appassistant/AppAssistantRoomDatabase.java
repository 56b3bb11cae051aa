package com.obrelia.mplframework.appassistant;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obrelia.mplframework.appassistant.entity.AppAssistantResponseEntity;
import com.obrelia.mplframework.appassistant.entity.AppAssistantRoomDAO;

/**
 * Room database that caches the last app assistant response, so the chat can open before the
 * network answers. One instance serves the whole process.
 */
@Database(entities = {AppAssistantResponseEntity.class}, version = 1, exportSchema = false)
public abstract class AppAssistantRoomDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "app_assistant_database";

    // volatile, so a thread that skips the lock sees a fully built instance.
    private static volatile AppAssistantRoomDatabase INSTANCE;

    public abstract AppAssistantRoomDAO getAppAssistantRoomDAO();

    /**
     * Builds the database on first use from the application context; a schema change drops the
     * cache, since the next response fills it again.
     */
    public static AppAssistantRoomDatabase getDatabase(final Context context) {
        // The outer check skips locking once the database exists. The inner one stops two threads
        // that both passed the first check from building two databases.
        if (INSTANCE == null) {
            synchronized (AppAssistantRoomDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the process-wide instance from holding on to
                    // an activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppAssistantRoomDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
