/*
 * Room database holding only the WhiteListAppCleaner table at schema version 3; opening a file
 * stored at a lower version needs a migration from whoever builds it.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.WhiteListAppCleaner

@Database(entities = [WhiteListAppCleaner::class], version = 3, exportSchema = false)
abstract class WhiteListAppDatabaseCleaner : RoomDatabase() {

    abstract fun whiteListAppDao(): WhiteListAppDaoCleaner

    companion object {
        const val DATABASE_NAME = "whiteListAppDatabase"
    }
}
