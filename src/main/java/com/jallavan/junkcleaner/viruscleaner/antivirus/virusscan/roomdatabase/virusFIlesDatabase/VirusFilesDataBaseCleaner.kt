/*
 * Room database with one table, reached through the lazily built singleton from getDatabase, whose
 * roomDao gives callers the DAO.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        VirusFilesClassCleaner::class
    ],
    version = 1,
    exportSchema = false
)
abstract class VirusFilesDataBaseCleaner : RoomDatabase() {

     val TAG: String = "Room_Data_Base"

    abstract fun roomDao(): VirusFilesDaoCleaner

    companion object {
        /**
         * Volatile makes the stored instance visible to other threads once it is assigned.
         */
        @Volatile
        private var INSTANCE: VirusFilesDataBaseCleaner? = null

        fun getDatabase(context: Context): VirusFilesDataBaseCleaner {
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the database from holding an Activity. With
                // destructive fallback, a version change drops and recreates the tables, losing
                // all stored rows.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    VirusFilesDataBaseCleaner::class.java,
                    "virus_files_database"
                ).fallbackToDestructiveMigration().build()

                INSTANCE = instance

                instance
            }
        }
    }
}
