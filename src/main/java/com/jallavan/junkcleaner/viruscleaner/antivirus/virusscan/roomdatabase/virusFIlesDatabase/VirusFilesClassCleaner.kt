/*
 * Room entity for one stored file row: its name, path and an integer score, keyed by an id that
 * Room assigns when the row is inserted with id 0.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class VirusFilesClassCleaner(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val virusFileName: String,
    val virusFilePath: String,
    val virusFilesScore: Int
)
