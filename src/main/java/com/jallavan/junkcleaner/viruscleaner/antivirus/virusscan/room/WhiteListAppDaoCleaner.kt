/*
 * Room DAO for whitelist_app_database. Its writes are blocking, not suspend, so by default Room
 * rejects them on the main thread.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.WhiteListAppCleaner

@Dao
interface WhiteListAppDaoCleaner {

    /**
     * A row with the same primary key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addWhiteListApp(whiteListAppCleaner: WhiteListAppCleaner)

    /**
     * IGNORE keeps existing rows and drops clashing new ones, so for example re-adding a saved app
     * leaves the stored row as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addWhiteListApps(whiteListAppCleaners: List<WhiteListAppCleaner>)

    @Delete
    fun removeWhiteListApp(whiteListAppCleaner: WhiteListAppCleaner)

    @Query("SELECT * FROM whitelist_app_database")
    fun getWhiteListApps(): LiveData<List<WhiteListAppCleaner>?>

}
