/*
 * Hands Room its migrations, each built by one private factory whose migrate step runs no
 * statements against the database.
 */
package com.ab.android.persistance.helper;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * DATABASE MIGRATION SHOULD BE DONE HERE.
 */
public class DBMigrationHelper {

    private DBMigrationHelper() {

    }

    private static Migration getMigration(int startVersion, int endVersion) {
        return new Migration(startVersion, endVersion) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {

            }
        };
    }

    public static Migration[] getMigrations() {
        // The only entry spans version 1 to 1, so it covers no change between two different schema
        // versions.
        return new Migration[]{getMigration(1, 1)};
    }
}
