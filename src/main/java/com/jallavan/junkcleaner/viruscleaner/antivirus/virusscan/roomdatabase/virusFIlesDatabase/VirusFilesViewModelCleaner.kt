/*
 * AndroidViewModel that gives UI code the virus-file table operations. Calls go from this class to
 * the repository, then to the DAO, then to Room.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class VirusFilesViewModelCleaner(application: Application) : AndroidViewModel(application)
{
     val TAG: String = "Virus_Files_View_Model"

    private var vfRepositoryCleaner: VirusFilesRepositoryCleaner

    /**
     * The first call to getDatabase in the process builds the database. Later view models reuse
     * that instance.
     */
    init {
        val databaseInstance = VirusFilesDataBaseCleaner.getDatabase(application).roomDao()
        vfRepositoryCleaner = VirusFilesRepositoryCleaner(databaseInstance)
    }
    suspend fun insertListData(vfCleaner: VirusFilesClassCleaner)
    {
        vfRepositoryCleaner.insertListData(vfCleaner)
    }

    /**
     * Both this method and isItemExists block on a query, so callers must run them on a background
     * thread.
     */
    fun getItemCountByName(fileName: String): Int {
        return vfRepositoryCleaner.getItemCountByName(fileName)
    }

    fun isItemExists(fileName: String): Boolean {
        return vfRepositoryCleaner.isItemExists(fileName)
    }

    /**
     * Observers of this LiveData get a fresh list whenever the table changes.
     */
    fun getAllVirusFiles(): LiveData<List<VirusFilesClassCleaner>>
    {
        return vfRepositoryCleaner.getAllVirusFiles()
    }

    suspend fun deleteDataBase()
    {
        vfRepositoryCleaner.deleteDataBase()
    }

    suspend fun deleteItemUsingPathFromDB(filePath: String)
    {
        vfRepositoryCleaner.deleteItemUsingPathFromDB(filePath)
    }

    /**
     * Forwards to the repository's deleteDataBaseById, which removes only the row with this id.
     */
    suspend fun deleteItemFromDById(id: Int)
    {
        vfRepositoryCleaner.deleteDataBaseById(id)
    }

}
