/*
 * Room queries over mwiseEvents: bulk insert and update, wiping all rows, looking up one trigger
 * by event name or by arm trigger id, and reading every row.
 */
package com.pridalia.sdk.android.mwiseevents.persistance.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to the stored arm triggers.
 */
@Dao
public interface MwiseRoomDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MWiseEntity> eventsModel);

    @Update
    void update(List<MWiseEntity> eventsModel);

    @Query("DELETE FROM mwiseEvents")
    void deleteMWise();

    /**
     * When names repeat, LIMIT 1 returns just one of the matching rows; when none match, the
     * result is null.
     */
    @Query("SELECT * FROM mwiseEvents WHERE eventName = :eventName LIMIT 1")
    MWiseEntity searchEvents(String eventName);

    @Query("SELECT * FROM mwiseEvents WHERE armTriggerId = :id LIMIT 1")
    MWiseEntity searchEventsById(String id);

    @Query("SELECT * FROM mwiseEvents")
    List<MWiseEntity> getAllMWiseData();
}
