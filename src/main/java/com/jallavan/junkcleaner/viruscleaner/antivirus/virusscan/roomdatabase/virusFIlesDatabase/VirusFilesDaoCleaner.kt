/*
 * Room data-access interface for the VirusFilesClassCleaner table, covering single-row inserts,
 * counts and existence checks by file name, a live list of all rows, and deletes by path, by id or
 * of every row.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VirusFilesDaoCleaner {

    /**
     * IGNORE only skips a row whose primary key already exists, so rows sent with id 0 always
     * insert and the same name can appear many times.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertListData(vfCleaner: VirusFilesClassCleaner)

    /**
     * The argument is a LIKE pattern, so % and _ in it act as wildcards.
     */
    @Query("SELECT COUNT(*) FROM VirusFilesClassCleaner WHERE virusFileName LIKE :fileName")
    fun getItemCountByName(fileName: String): Int

    @Query("SELECT EXISTS(SELECT 1 FROM VirusFilesClassCleaner WHERE virusFileName = :name)")
    fun isItemExists(name: String): Boolean

    @Query("SELECT * FROM VirusFilesClassCleaner")
    fun getAllVirusFiles(): LiveData<List<VirusFilesClassCleaner>>

    @Query("DELETE FROM VirusFilesClassCleaner WHERE virusFilePath = :filePath")
    suspend fun deleteItemUsingPathFromDB(filePath: String)

    @Query("DELETE FROM VirusFilesClassCleaner WHERE id = :id")
    suspend fun deleteDataBaseById(id: Int)

    @Query("DELETE FROM VirusFilesClassCleaner")
    suspend fun deleteDataBase()
}
