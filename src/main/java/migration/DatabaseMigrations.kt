/*
 * Exposes a read-only list with no Migration in it, so whatever registers it gets no upgrade step
 * between schema versions from this class.
 */
package migration

import androidx.room.migration.Migration

/**
 * The Room migrations AppModule registers on AppDatabase (schema version 24). No earlier schema of
 * this database ships with the app, so there is no upgrade path to list: the set is empty, and an
 * old database on the device makes Room fail at open as AppModule describes.
 */
class DatabaseMigrations {
    val migrations: List<Migration> = emptyList()
}
