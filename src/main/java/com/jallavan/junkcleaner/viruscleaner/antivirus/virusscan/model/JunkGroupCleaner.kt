/*
 * Groups junk entries under a name. Children and name must be assigned before any read.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import java.util.ArrayList

class JunkGroupCleaner {
    lateinit var children: ArrayList<JunkInfoCleaner>
    lateinit var name: String
    var size: Long = 0
}
