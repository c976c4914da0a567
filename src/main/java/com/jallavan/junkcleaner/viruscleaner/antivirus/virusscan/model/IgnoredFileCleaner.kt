/*
 * Room row recording an ignored file's name and path; the default id 0 lets Room generate keys.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ignored_files_database")
data class IgnoredFileCleaner(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val path: String
)
