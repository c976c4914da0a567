/*
 * Describes one junk entry that can nest child entries. Entries are ordered by size, with the
 * system cache entry placed last.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.App
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

import java.util.ArrayList

class JunkInfoCleaner : Comparable<JunkInfoCleaner> {
    var children: ArrayList<JunkInfoCleaner> = ArrayList()
    var isChild : Boolean = true
    var isVisible: Boolean = false
    var name: String? = null
    var path: String? = null
    var packageName: String? = null
    var size: Long? = null
    override fun compareTo(other: JunkInfoCleaner): Int {
        val systemCache = App.instance.getString(R.string.system_cache)
        val string = name
        val otherName = other.name
        // The system cache entry always sorts after the others
        return if (string != null && string == systemCache) {
            // When both names equal the system cache label, this branch still returns 1.
            1
        } else if (otherName != null && otherName == systemCache) {
            -1
        } else if (size!! <= other.size!! && size!! >= other.size!!) 0 else if (size!! > other.size!!) 1 else -1
    }
}
