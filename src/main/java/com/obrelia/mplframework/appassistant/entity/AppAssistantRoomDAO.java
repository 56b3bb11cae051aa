package com.obrelia.mplframework.appassistant.entity;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Access to the cached app assistant response; the table holds at most the newest one.
 */
@Dao
public interface AppAssistantRoomDAO {

    /**
     * REPLACE only matters for an entity that already carries a stored id. A new one with id 0
     * gets a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppAssistantResponseEntity appAssistantResponseEntity);

    /**
     * This removes every row, after which getAppAssistantData emits null.
     */
    @Query("DELETE FROM " + AppAssistantResponseEntity.TABLE_NAME)
    void deleteAll();

    /**
     * Observed by the chat screen; emits again whenever the table changes, and null while it is
     * empty.
     */
    @Query("SELECT * FROM " + AppAssistantResponseEntity.TABLE_NAME + " ORDER BY id DESC LIMIT 1")
    LiveData<AppAssistantResponseEntity> getAppAssistantData();
}
