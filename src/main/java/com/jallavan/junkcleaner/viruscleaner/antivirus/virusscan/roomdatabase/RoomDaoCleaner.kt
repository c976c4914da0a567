/*
 * Declares the Room queries over the junk_Data table of scanned junk files and over the cacheJunk
 * table. Rows are added with insertData or insertListData, and their isSelect flags are changed
 * for every row at once, by junkName or by filePath. The LiveData and Flow reads emit again
 * whenever those tables change, so observers see selection updates without querying again.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.CacheEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface RoomDaoCleaner {
    /**
     * IGNORE drops only a row whose id already exists; nothing here is unique on filePath, so
     * callers that want one row per path check getItemCountByPath before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertData(roomDataClassCleaner: RoomDataClassCleaner)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertListData(roomDataList: List<RoomDataClassCleaner>)


    @Query("Delete From junk_Data")
    suspend fun deleteAllDataBase()

    /**
     * Sets isSelect on every row, so one call can select or clear everything.
     */
    @Query("UPDATE junk_Data SET isSelect = :isSelected")
    suspend fun updateIsSelected(isSelected: Boolean)

    @Query("UPDATE junk_Data SET isSelect = :isSelected WHERE junkName = :title")
    suspend fun updateIsSelectedByTitle(isSelected: Boolean, title: String)


    @Update
    suspend fun updateIsSelectedData(item: RoomDataClassCleaner)

    /**
     * Changes every row with this filePath; when no row matches, nothing changes and no error is
     * raised.
     */
    @Query("UPDATE junk_Data SET isSelect = :isSelected WHERE filePath = :path")
    suspend fun updateIsSelectedWithPath(isSelected: Boolean, path: String)

    @Query("SELECT COUNT(*) FROM junk_Data WHERE filePath = :itemId")
    suspend fun getItemCountByPath(itemId: Int): Int

    @Query("SELECT COUNT(*) FROM junk_Data WHERE filePath = :localFilePath")
    fun getItemCountByPath(localFilePath: String): Int


    /**
     * Rows come back with the largest junkListSize first, so the ordering is done in SQL.
     */
    @Query("SELECT * FROM junk_Data ORDER BY junkListSize DESC")
    fun getAllJunkData(): LiveData<List<RoomDataClassCleaner>>


    @Query("SELECT * FROM junk_Data WHERE isSelect = :isSelected")
    fun getSelectedJunkData(isSelected: Boolean): LiveData<List<RoomDataClassCleaner>>

    @Query("SELECT * FROM junk_Data WHERE junkName = :fragmentName")
    fun getJunkDataUsingName(fragmentName: String): LiveData<List<RoomDataClassCleaner>>

    @Query("SELECT * FROM junk_Data WHERE junkName = :fragmentName")
    fun getJunkDataUsingNameF(fragmentName: String): Flow<List<RoomDataClassCleaner>>

    @Query("DELETE FROM junk_Data")
    suspend fun deleteAllDatabase()

    @Query("DELETE FROM junk_Data WHERE filePath = :filePath")
    suspend fun deleteJunkDataByFilePath(filePath: String)

    @Query("SELECT COUNT(*) FROM junk_Data WHERE fileName = :fileName")
    fun getItemCountByName(fileName: String): Int
    // -------------------------------------------------------------------------------------------   Cache Junk Data

    @Query("SELECT * FROM cacheJunk")
    suspend fun getAllCacheJunk(): List<CacheEntity>

    /**
     * REPLACE deletes any cache row with the same primary key and then inserts this one, so saving
     * an entry again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCacheNamePath(cacheList: CacheEntity)


}
