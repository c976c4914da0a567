/*
 * Keeps process-wide mutable flags and a counter in a singleton next to fixed string keys that
 * name each feature. The mutable fields keep their values for the life of the process unless
 * reassigned.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills

object ConstantUtils {
    val TAG:String ="Constant_Utils_Obj"
    var fragmentCounter = 0
    var IS_VIRUS_INTERSTITIAL_IS_DISMISSED:Boolean = false
    var fragment_Value:String = ""

    const val IS_DUPLICATE_ACTIVE = "IS_DUPLICATE_ACTIVE"
    const val IS_MANAGE_APP_ACTIVE = "IS_MANAGE_APP_ACTIVE"
    const val IS_ANTIVIRUS_ACTIVE = "IS_ANTIVIRUS_ACTIVE"
    const val IS_JUNK_CLEANER_ACTIVE = "IS_JUNK_CLEANER_ACTIVE"
    const val IS_DEEP_CLEAN_ACTIVE = "IS_DEEP_CLEAN_ACTIVE"
}
