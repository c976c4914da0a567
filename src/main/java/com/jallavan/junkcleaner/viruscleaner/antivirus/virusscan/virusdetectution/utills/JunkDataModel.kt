/*
 * A plain pair holding a title and a size that is already formatted as text.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills

data class JunkDataModel(
    val title: String,
    val totalSize: String
)
