/*
 * Wraps NotificationDao for the screens. Each write launches in viewModelScope and returns at
 * once, so callers cannot wait for it. Reads come through the DAO's LiveData or the suspend
 * getPackagesList.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The packages with their block flags and the saved blocked notifications. Writes run on the IO
 * dispatcher; the LiveData lists follow every change.
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * getDatabase returns the process-wide instance, so every view model shares one database.
     */
    private val notificationDao = NotificationDatabase.getDatabase(application).notificationDao()

    val livePackagesList: LiveData<List<AppsPackagesModel>> = notificationDao.livePackagesList()

    val allMessages: LiveData<List<NotificationDataClass>> = notificationDao.allMessages()

    fun insertPackages(packages: List<AppsPackagesModel>) {
        viewModelScope.launch(Dispatchers.IO) { notificationDao.insertPackages(packages) }
    }

    /**
     * Suspends instead of launching, so the caller gets the rows in its own coroutine.
     */
    suspend fun getPackagesList(): List<AppsPackagesModel> = notificationDao.getPackagesList()

    fun updatePackage(packageName: String, isBlocked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { notificationDao.updatePackage(packageName, isBlocked) }
    }

    fun insertData(notification: NotificationDataClass) {
        viewModelScope.launch(Dispatchers.IO) { notificationDao.insertData(notification) }
    }

    fun removeMessage(id: Int) {
        // A swipe in MessagesAdapter lands here; an id with no matching row deletes nothing.
        viewModelScope.launch(Dispatchers.IO) { notificationDao.removeMessage(id) }
    }
}
