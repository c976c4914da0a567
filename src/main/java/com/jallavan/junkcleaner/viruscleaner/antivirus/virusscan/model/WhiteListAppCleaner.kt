/*
 * Room table row where packageName is the primary key, so each package is stored once, along with
 * its uid.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "whitelist_app_database")
data class WhiteListAppCleaner (
    @PrimaryKey var packageName: String,
    var uid: Int
)
