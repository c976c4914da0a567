/*
 * Forwards each call unchanged to the DAO method of the same name. Suspend methods must run in a
 * coroutine, and the rest run on the calling thread.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase

import androidx.lifecycle.LiveData

class VirusFilesRepositoryCleaner(private val roomDaoCleaner: VirusFilesDaoCleaner) {

    suspend fun insertListData(vfCleaner: VirusFilesClassCleaner) {
        roomDaoCleaner.insertListData(vfCleaner)
    }

    /**
     * This blocks on a database read and must be called off the main thread, since the builder
     * does not allow main-thread queries.
     */
    fun getItemCountByName(fileName: String): Int {
        return roomDaoCleaner.getItemCountByName(fileName)
    }

    fun isItemExists(fileName: String): Boolean {
        return roomDaoCleaner.isItemExists(fileName)
    }

    fun getAllVirusFiles(): LiveData<List<VirusFilesClassCleaner>> {
        return roomDaoCleaner.getAllVirusFiles()
    }

    suspend fun deleteItemUsingPathFromDB(filePath: String) {
        roomDaoCleaner.deleteItemUsingPathFromDB(filePath)
    }

    suspend fun deleteDataBase() {
        roomDaoCleaner.deleteDataBase()
    }

    suspend fun deleteDataBaseById(id: Int) {
        roomDaoCleaner.deleteDataBaseById(id)
    }
}
