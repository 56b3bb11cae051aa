/*
 * Stores and loads MWiseEntity rows in the SQLite table mwiseEvents through a Room database. The
 * constructor builds three reusable statements: an insert-or-replace, an update keyed by id, and a
 * delete of all rows. Each is bound from an entity's fields, and the shared GeoFenceConverter
 * turns the geofence into a string and back. Write methods run inside a database transaction, so a
 * list is committed whole or rolled back. Read methods run a SELECT, copy each column by name onto
 * a new entity, and close the cursor and release the query in every case. Every DAO method asserts
 * it is not called inside a suspending transaction.
 */
package com.pridalia.sdk.android.mwiseevents.persistance.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridalia.sdk.android.mwiseevents.persistance.GeoFenceConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MwiseRoomDAO_Impl implements MwiseRoomDAO {
  // Database that every statement and query runs against, and that owns the transactions begun
  // here.
  private final RoomDatabase __db;

  // Reusable insert statement. Its bind method must fill placeholders in the same order as the
  // column list in its query.
  private final EntityInsertionAdapter<MWiseEntity> __insertionAdapterOfMWiseEntity;

  // One converter instance serves every binder and reader, so a geofence is written and read back
  // with the same string form.
  private final GeoFenceConverter __geoFenceConverter = new GeoFenceConverter();

  private final EntityDeletionOrUpdateAdapter<MWiseEntity> __updateAdapterOfMWiseEntity;

  // Statement compiled once and shared. Callers borrow it with acquire and must hand it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMWise;

  public MwiseRoomDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMWiseEntity = new EntityInsertionAdapter<MWiseEntity>(__db) {
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, MWiseEntity value) {
        // Indexes 1 to 7 follow the column order in createQuery. A null string field is bound as
        // SQL NULL, so the column stores NULL rather than text.
        if (value.eventType == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventType);
        }
        if (value.eventName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.eventName);
        }
        if (value.armTriggerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.armTriggerId);
        }
        if (value.eventDescription == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.eventDescription);
        }
        if (value.updatdTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updatdTime);
        }
        // The id is a primitive long and is bound directly. The query wraps it in nullif(?, 0), so
        // id 0 is stored as NULL and id 5 is stored as 5. For an integer primary key, a NULL makes
        // SQLite pick a fresh rowid.
        stmt.bindLong(6, value.id);
        final String _tmp;
        // A null string from the converter is stored as NULL, like the other text columns.
        _tmp = __geoFenceConverter.fromGeoFence(value.getGeoFence());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique or primary key and inserts the new
        // one. Inserting an entity whose id already exists therefore overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `mwiseEvents` (`eventType`,`eventName`,`armTriggerId`,`eventDescription`,`updatdTime`,`id`,`geoFence`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
      }
    };
    this.__updateAdapterOfMWiseEntity = new EntityDeletionOrUpdateAdapter<MWiseEntity>(__db) {
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, MWiseEntity value) {
        // Indexes 1 to 7 match the SET list of the UPDATE in createQuery. Index 8 is its WHERE
        // clause.
        if (value.eventType == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventType);
        }
        if (value.eventName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.eventName);
        }
        if (value.armTriggerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.armTriggerId);
        }
        if (value.eventDescription == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.eventDescription);
        }
        if (value.updatdTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updatdTime);
        }
        stmt.bindLong(6, value.id);
        final String _tmp;
        _tmp = __geoFenceConverter.fromGeoFence(value.getGeoFence());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The id is bound twice, once to SET and once to WHERE. The row matched is the one with
        // the entity's own id, and its id stays the same. An entity with id 5 rewrites every
        // column of row 5; if no row 5 exists, nothing changes.
        stmt.bindLong(8, value.id);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw. Because update
        // wraps the call in a transaction, no part of the list is then committed.
        return "UPDATE OR ABORT `mwiseEvents` SET `eventType` = ?,`eventName` = ?,`armTriggerId` = ?,`eventDescription` = ?,`updatdTime` = ?,`id` = ?,`geoFence` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteMWise = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM mwiseEvents";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<MWiseEntity> eventsModel) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement, binding and executing it once per element.
      __insertionAdapterOfMWiseEntity.insert(eventsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<MWiseEntity> eventsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity. An entity matching no row changes zero rows and does not
      // throw.
      __updateAdapterOfMWiseEntity.handleMultiple(eventsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMWise() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts. The outer finally returns it even
    // when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMWise.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMWise.release(_stmt);
    }
  }

  @Override
  public MWiseEntity searchEvents(final String eventName) {
    // LIMIT 1 means that when several rows share the name, only the first row SQLite returns is
    // mapped.
    final String _sql = "SELECT * FROM mwiseEvents WHERE eventName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. In SQL, eventName = NULL is never true, so a null argument matches
    // no row and the method returns null.
    if (eventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws when a column is absent instead of returning a bad index.
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfArmTriggerId = CursorUtil.getColumnIndexOrThrow(_cursor, "armTriggerId");
      final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
      final int _cursorIndexOfUpdatdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatdTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGeoFence = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFence");
      final MWiseEntity _result;
      // moveToFirst is false for an empty result, which gives the null return below.
      if(_cursor.moveToFirst()) {
        _result = new MWiseEntity();
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _result.eventType = null;
        } else {
          _result.eventType = _cursor.getString(_cursorIndexOfEventType);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _result.eventName = null;
        } else {
          _result.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfArmTriggerId)) {
          _result.armTriggerId = null;
        } else {
          _result.armTriggerId = _cursor.getString(_cursorIndexOfArmTriggerId);
        }
        if (_cursor.isNull(_cursorIndexOfEventDescription)) {
          _result.eventDescription = null;
        } else {
          _result.eventDescription = _cursor.getString(_cursorIndexOfEventDescription);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatdTime)) {
          _result.updatdTime = null;
        } else {
          _result.updatdTime = _cursor.getString(_cursorIndexOfUpdatdTime);
        }
        // id is a primitive long, so it is read without a NULL check.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGeoFence)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGeoFence);
        }
        // The stored string, or null, goes to the converter. What a null column becomes is decided
        // by GeoFenceConverter.
        _result.setGeoFence(__geoFenceConverter.toGeoFence(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeds or throws. The query
      // is released after the cursor so it is not reused while still being read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MWiseEntity searchEventsById(final String id) {
    // The match is on armTriggerId, not on the numeric id column. searchEventsById("42") returns
    // the row whose armTriggerId is "42", whatever its id is.
    final String _sql = "SELECT * FROM mwiseEvents WHERE armTriggerId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in searchEvents, a null argument binds NULL, matches nothing and yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfArmTriggerId = CursorUtil.getColumnIndexOrThrow(_cursor, "armTriggerId");
      final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
      final int _cursorIndexOfUpdatdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatdTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGeoFence = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFence");
      final MWiseEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MWiseEntity();
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _result.eventType = null;
        } else {
          _result.eventType = _cursor.getString(_cursorIndexOfEventType);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _result.eventName = null;
        } else {
          _result.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfArmTriggerId)) {
          _result.armTriggerId = null;
        } else {
          _result.armTriggerId = _cursor.getString(_cursorIndexOfArmTriggerId);
        }
        if (_cursor.isNull(_cursorIndexOfEventDescription)) {
          _result.eventDescription = null;
        } else {
          _result.eventDescription = _cursor.getString(_cursorIndexOfEventDescription);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatdTime)) {
          _result.updatdTime = null;
        } else {
          _result.updatdTime = _cursor.getString(_cursorIndexOfUpdatdTime);
        }
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGeoFence)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGeoFence);
        }
        _result.setGeoFence(__geoFenceConverter.toGeoFence(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWiseEntity> getAllMWiseData() {
    // There is no filter and no ORDER BY, so rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM mwiseEvents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfArmTriggerId = CursorUtil.getColumnIndexOrThrow(_cursor, "armTriggerId");
      final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
      final int _cursorIndexOfUpdatdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatdTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGeoFence = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFence");
      // The list is presized from the row count. An empty table returns an empty list, never null.
      final List<MWiseEntity> _result = new ArrayList<MWiseEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row exactly once.
      while (_cursor.moveToNext()) {
        final MWiseEntity _item;
        _item = new MWiseEntity();
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _item.eventType = null;
        } else {
          _item.eventType = _cursor.getString(_cursorIndexOfEventType);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfArmTriggerId)) {
          _item.armTriggerId = null;
        } else {
          _item.armTriggerId = _cursor.getString(_cursorIndexOfArmTriggerId);
        }
        if (_cursor.isNull(_cursorIndexOfEventDescription)) {
          _item.eventDescription = null;
        } else {
          _item.eventDescription = _cursor.getString(_cursorIndexOfEventDescription);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatdTime)) {
          _item.updatdTime = null;
        } else {
          _item.updatdTime = _cursor.getString(_cursorIndexOfUpdatdTime);
        }
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGeoFence)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGeoFence);
        }
        _item.setGeoFence(__geoFenceConverter.toGeoFence(_tmp));
        // Each row gets its own new entity, so the items in the list share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
