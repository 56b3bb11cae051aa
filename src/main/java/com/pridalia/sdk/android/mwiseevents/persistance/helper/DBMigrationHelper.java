/*
 * Supplies the Room migrations for the events database; the single registered migration goes from
 * version 1 to version 1 and its migrate step changes nothing.
 */
package com.pridalia.sdk.android.mwiseevents.persistance.helper;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DBMigrationHelper {
    private DBMigrationHelper(){

    }
    /**
     * Builds an anonymous Migration for the given version pair whose migrate body leaves the
     * database untouched.
     */
    private static Migration getMigration(final int startVersion, final int endVersion) {
        return new Migration(startVersion, endVersion) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
            }
        };
    }

    /**
     * Builds a new array on each call.
     */
    public static Migration[] getMigrations(){
        return new Migration[]{
                getMigration(1,1),
        };
    }
}
