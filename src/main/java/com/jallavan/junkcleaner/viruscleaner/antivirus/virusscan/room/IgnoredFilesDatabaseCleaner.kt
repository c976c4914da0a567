/*
 * Room database holding only the IgnoredFileCleaner table at schema version 1, with schema export
 * off; Room generates the DAO accessor.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.IgnoredFileCleaner

@Database(entities = [IgnoredFileCleaner::class], version = 1, exportSchema = false)
abstract class IgnoredFilesDatabaseCleaner: RoomDatabase() {

    abstract fun ignoredFilesDao(): IgnoredFilesDaoCleaner

    companion object {
        const val DATABASE_NAME = "ignoredFilesDatabase"
    }
}
