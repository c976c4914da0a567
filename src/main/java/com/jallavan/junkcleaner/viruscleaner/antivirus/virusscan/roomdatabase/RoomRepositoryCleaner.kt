/*
 * Forwards each call unchanged to RoomDaoCleaner, so callers depend on this object rather than on
 * the DAO. The suspend methods must be called from a coroutine. The LiveData and Flow getters
 * return at once and run their query when observed or collected. The Int counts that are not
 * suspend run their query on whatever thread calls them.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase

import androidx.lifecycle.LiveData

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.CacheEntity

import kotlinx.coroutines.flow.Flow

class RoomRepositoryCleaner(private val roomDaoCleaner: RoomDaoCleaner) {

    suspend fun insertData(roomDataClassCleaner: RoomDataClassCleaner) {
        roomDaoCleaner.insertData(roomDataClassCleaner)
    }

    suspend fun insertListData(roomDataList: List<RoomDataClassCleaner>) {
        roomDaoCleaner.insertListData(roomDataList)
    }

    suspend fun insertCacheNamePath(cacheList: CacheEntity) {
        roomDaoCleaner.insertCacheNamePath(cacheList)
    }

    suspend fun getAllCacheJunk(): List<CacheEntity> {
        return roomDaoCleaner.getAllCacheJunk()
    }
    suspend fun updateIsSelectedWithPath(isSelected: Boolean, path: String) {
        roomDaoCleaner.updateIsSelectedWithPath(isSelected, path)
    }

    /**
     * Runs the same query as getAllDataUsingNameF; LiveData suits lifecycle-bound observers, and
     * the Flow version suits coroutine collectors.
     */
    fun getAllDataUsingName(fragmentName: String): LiveData<List<RoomDataClassCleaner>> {
        return roomDaoCleaner.getJunkDataUsingName(fragmentName)
    }

    fun getAllDataUsingNameF(fragmentName: String): Flow<List<RoomDataClassCleaner>> {
        return roomDaoCleaner.getJunkDataUsingNameF(fragmentName)
    }

    fun getAllJunkData(): LiveData<List<RoomDataClassCleaner>> {
        return roomDaoCleaner.getAllJunkData()
    }

    fun getSelectedJunkData(isSelected: Boolean): LiveData<List<RoomDataClassCleaner>> {
        return roomDaoCleaner.getSelectedJunkData(isSelected)
    }

    suspend fun deleteAllDatabase(){
        roomDaoCleaner.deleteAllDatabase()
    }

    suspend fun updateIsSelectedByTitle(isSelected: Boolean, title: String) {
        roomDaoCleaner.updateIsSelectedByTitle(isSelected, title)
    }

    suspend fun updateIsSelectedData(item: RoomDataClassCleaner) {
        roomDaoCleaner.updateIsSelectedData(item)
    }

    suspend fun deleteJunkDataByFilePath(filePath: String) {
        roomDaoCleaner.deleteJunkDataByFilePath(filePath)
    }

    /**
     * Returns 0 when no row has this path, which lets a caller check for a path before inserting
     * it.
     */
    fun getItemCountByPath(filePath: String): Int {
        return roomDaoCleaner.getItemCountByPath(filePath)
    }


    suspend fun getItemCountByPath(itemId: Int): Int {
        return roomDaoCleaner.getItemCountByPath(itemId)
    }
    fun getItemCountByName(fileName: String): Int {
        return roomDaoCleaner.getItemCountByName(fileName)
    }

    suspend fun deleteAllDataBase() {
        roomDaoCleaner.deleteAllDataBase()
    }

}
