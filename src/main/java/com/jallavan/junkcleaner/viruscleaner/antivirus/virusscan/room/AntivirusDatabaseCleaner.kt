/*
 * Room database holding only the AntivirusCleaner table at schema version 1, with schema export
 * off; the constant gives its file name.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.AntivirusCleaner

@Database(entities = [AntivirusCleaner::class], version = 1, exportSchema = false)
abstract class AntivirusDatabaseCleaner : RoomDatabase() {

    /**
     * Room generates the body of this accessor and of the DAO it returns.
     */
    abstract fun antivirusDao(): AntivirusDaoCleaner

    companion object {
        const val DATABASE_NAME = "antivirusDatabase"
    }
}
