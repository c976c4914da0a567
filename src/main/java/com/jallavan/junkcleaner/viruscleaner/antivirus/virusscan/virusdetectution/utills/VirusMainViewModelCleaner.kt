/*
 * Holds the UI state of the scan screen in LiveData: the items collected so far, the current and
 * selected positions, and a junk list that grows and shrinks. Each setter assigns value, so it has
 * to be called on the main thread.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkChildBeanCleaner

class VirusMainViewModelCleaner : ViewModel() {
    val TAG: String = "Virus_Main_Model"
    private val itemList = MutableLiveData<List<JunkChildBeanCleaner>>()
    val currentItemValue = MutableLiveData<Int>()
    val selectedPosition = MutableLiveData(0)
    private val _allJunkListL = MutableLiveData<ArrayList<JunkChildBeanCleaner>>()
    val allJunkListL: LiveData<ArrayList<JunkChildBeanCleaner>>
        get() = _allJunkListL

    val isJunkScanningPause = MutableLiveData(false)
    /**
     * Builds a new list with plus, so observers get a new instance each time.
     */
    fun addItem(item: JunkChildBeanCleaner) {
        val updateList = (itemList.value ?: emptyList()) + item
        itemList.value = updateList
    }

    fun updateCurrentItemValue(newValue: Int) {
        currentItemValue.value = newValue
    }

    fun updateSelectedPositionValue(newValue: Int) {
        selectedPosition.value = newValue
    }


    /**
     * Changes the existing ArrayList in place and then assigns the same reference again. The
     * assignment still notifies observers, but a list an observer already holds changes as well.
     */
    fun setJunkList(newItem: JunkChildBeanCleaner) {
        val updateList = _allJunkListL.value ?: ArrayList()
        updateList.add(newItem)
        _allJunkListL.value = updateList
        Log.d(TAG, "setJunkList: Add List Size: ${updateList.size}")
    }

    fun removeJunkItem(newItem: JunkChildBeanCleaner) {
        val updateList = _allJunkListL.value ?: ArrayList()
        // Removes every entry whose name matches, so it also removes duplicates that share a name.
        updateList.removeIf { it.name == newItem.name }
        _allJunkListL.value = updateList
        Log.d(TAG, "removeJunkItem:After Removed List Size: ${updateList.size}")
    }

    fun isItemInList(item: JunkChildBeanCleaner): Boolean {
        // Uses contains, which compares with equals instead of the name match used by
        // removeJunkItem. It returns false before any item has been added.
        return _allJunkListL.value?.contains(item) ?: false
    }

    fun updateJunkScanningPauseValue(newValue: Boolean) {
        isJunkScanningPause.value = newValue
    }

    /**
     * Returns currentItemValue, and the !! throws NullPointerException if updateCurrentItemValue
     * has never been called.
     */
    fun getIsJunkScanningPause(): Int {
        return currentItemValue.value!!
    }


}
