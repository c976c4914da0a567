/*
 * Gives read-only access to antivirus_database: one query returns every row as LiveData that Room
 * updates when the table changes.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.AntivirusCleaner

@Dao
interface AntivirusDaoCleaner {

    @Query("SELECT * FROM antivirus_database ")
    fun getSignatureList(): LiveData<List<AntivirusCleaner>?>


}
