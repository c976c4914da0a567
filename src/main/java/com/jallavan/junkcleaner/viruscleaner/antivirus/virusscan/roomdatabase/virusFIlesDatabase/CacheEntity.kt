package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cacheJunk")
data class CacheEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val name: String,
    val path: String,
    val size: Long
)
