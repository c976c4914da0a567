/*
 * Declares a callback that receives an item's list position.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution

interface JunkItemInterfaceCleaner {
    fun getItemPosition(position: Int)
}
