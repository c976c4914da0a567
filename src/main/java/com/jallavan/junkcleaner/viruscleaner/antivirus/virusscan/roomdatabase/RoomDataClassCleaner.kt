package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is not generated, so callers must supply it. An insert that reuses an existing id is ignored.
 */
@Entity(tableName = "junk_Data")
data class RoomDataClassCleaner(

    @PrimaryKey
    val id: Int,
    val junkName: String,
    val fileName: String,
    val filePath: String,
    val junkListSize: Int,
    var isSelect: Boolean,
    var isNewFile: Boolean = false

)
