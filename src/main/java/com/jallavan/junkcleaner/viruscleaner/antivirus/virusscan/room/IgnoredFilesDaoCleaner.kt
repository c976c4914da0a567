/*
 * Room DAO for ignored_files_database. Its writes are suspend functions that Room runs off the
 * calling thread, and its list query returns LiveData that emits again after each write.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.IgnoredFileCleaner

@Dao
interface IgnoredFilesDaoCleaner {

    /**
     * REPLACE makes ignoring an already stored key overwrite that row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun ignoreFile(file: IgnoredFileCleaner)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun ignoreFile(files: List<IgnoredFileCleaner>)

    /**
     * Rows are matched by primary key.
     */
    @Delete
    suspend fun deleteIgnoredFile(file: IgnoredFileCleaner)


    @Query("SELECT * FROM ignored_files_database")
    fun getIgnoredFiles(): LiveData<List<IgnoredFileCleaner>?>

}
