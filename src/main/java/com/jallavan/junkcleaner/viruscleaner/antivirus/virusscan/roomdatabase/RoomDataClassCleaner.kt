package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is generated: the callers' 0 means "not set", so each insert gets a new id.
 */
@Entity(tableName = "junk_Data")
data class RoomDataClassCleaner(

    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val junkName: String,
    val fileName: String,
    val filePath: String,
    val junkListSize: Int,
    var isSelect: Boolean,
    var isNewFile: Boolean = false

)
