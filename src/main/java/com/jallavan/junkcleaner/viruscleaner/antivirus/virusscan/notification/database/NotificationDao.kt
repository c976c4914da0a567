/*
 * Room queries over the package block flags and the saved notifications. The LiveData queries
 * rerun whenever their table changes, so writes through the suspend methods reach observers with
 * no extra call.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationDao {

    /**
     * REPLACE overwrites the stored block flag of a package already in the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPackages(packages: List<AppsPackagesModel>)

    @Query("SELECT * FROM AppsPackagesModel")
    fun livePackagesList(): LiveData<List<AppsPackagesModel>>

    @Query("SELECT * FROM AppsPackagesModel")
    suspend fun getPackagesList(): List<AppsPackagesModel>

    /**
     * Changes no row for a package that was never inserted; it does not create one.
     */
    @Query("UPDATE AppsPackagesModel SET isBlocked = :isBlocked WHERE packageName = :packageName")
    suspend fun updatePackage(packageName: String, isBlocked: Boolean)

    /**
     * Uses the default ABORT strategy, so a notification whose primary key already exists makes
     * the insert throw.
     */
    @Insert
    suspend fun insertData(notification: NotificationDataClass)

    /**
     * Newest first.
     */
    @Query("SELECT * FROM NotificationDataClass ORDER BY postTime DESC")
    fun allMessages(): LiveData<List<NotificationDataClass>>

    @Query("DELETE FROM NotificationDataClass WHERE msgId = :id")
    suspend fun removeMessage(id: Int)

    @Query("DELETE FROM NotificationDataClass")
    suspend fun removeAllMessages()
}
