/*
 * Exposes the app's Room-backed junk and cache records to the UI by forwarding each call to a
 * single RoomRepositoryCleaner, built in init from the database's roomDao. Reads come back as
 * LiveData, Flow, suspend results or plain Ints. Writes are either suspend functions the caller
 * awaits or fire-and-forget jobs launched in viewModelScope.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.CacheEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RoomViewModelCleaner(application: Application) : AndroidViewModel(application) {

    //...........................Intialization Section.........................//

    val TAG = "Room_View_Model"

    /**
     * Assigned once in init and never reassigned here; every method below delegates to it.
     */
    internal var roomRepositoryCleaner : RoomRepositoryCleaner

    init {
        val junkDao = RoomDataBaseCleaner.getDatabase(application).roomDao()
        roomRepositoryCleaner = RoomRepositoryCleaner(junkDao)
    }


    //...........................MAin Section.........................//

    fun getSelectedJunkData(isSelected: Boolean): LiveData<List<RoomDataClassCleaner>> {
        return roomRepositoryCleaner.getSelectedJunkData(isSelected)
    }

    /**
     * Suspend writes run in the caller's coroutine, so the caller can wait for completion, unlike
     * the launch-based methods.
     */
    suspend fun insertData(roomDataClassCleaner: RoomDataClassCleaner) {
        roomRepositoryCleaner.insertData(roomDataClassCleaner)
    }

    suspend fun insertListData(roomDataList: List<RoomDataClassCleaner>) {
        roomRepositoryCleaner.insertListData(roomDataList)
    }

    fun insertCacheNamePath(cacheList: CacheEntity) {
        // Launched in viewModelScope, so the caller returns at once and the work is cancelled if
        // the ViewModel is cleared first; the other launch-based methods behave the same way.
        viewModelScope.launch {
            roomRepositoryCleaner.insertCacheNamePath(cacheList)
        }
    }

    suspend fun getAllCacheJunk(): List<CacheEntity> {
        return roomRepositoryCleaner.getAllCacheJunk()
    }

    fun getAllDataUsingName(fragmentName: String): LiveData<List<RoomDataClassCleaner>> {
        return roomRepositoryCleaner.getAllDataUsingName(fragmentName)
    }

    /**
     * Flow counterpart of the LiveData lookup above, for callers collecting in a coroutine.
     */
    fun getAllDataUsingNameF(fragmentName: String): Flow<List<RoomDataClassCleaner>> {
        return roomRepositoryCleaner.getAllDataUsingNameF(fragmentName)
    }


    fun deleteAllDatabase() {
        viewModelScope.launch {
            roomRepositoryCleaner.deleteAllDatabase()
        }
    }


    fun deleteJunkDataByFilePath(filePath: String) {
        viewModelScope.launch {
            roomRepositoryCleaner.deleteJunkDataByFilePath(filePath)
        }
    }


    /**
     * No coroutine is used here, so the repository call runs on whichever thread invokes this
     * method.
     */
    fun getItemCountByPath(filePath: String): Int {
        return roomRepositoryCleaner.getItemCountByPath(filePath)
    }

    fun getItemCountByName(fileName: String): Int {
        return roomRepositoryCleaner.getItemCountByName(fileName)
    }

    fun updateIsSelectedWithPath(isSelected: Boolean, path: String) {
        viewModelScope.launch { roomRepositoryCleaner.updateIsSelectedWithPath(isSelected,path) }
    }

    fun updateIsSelectedByTitle(isSelected: Boolean, path: String) {
        viewModelScope.launch { roomRepositoryCleaner.updateIsSelectedByTitle(isSelected,path) }
    }



    //-------------------------------------KEEEP IT ALEEEERTTT--------------------------------------//

    fun getItemCountByPath(itemId: Int): Int {
        var count = 0
        // runBlocking holds the calling thread until the repository returns, so the initial 0 is
        // always replaced before the return.
        runBlocking {
            count = roomRepositoryCleaner.getItemCountByPath(itemId)
        }
        return count
    }




}
