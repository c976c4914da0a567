package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills

import com.lorlebex.sdk.data.AppInfo

/**
 * Stores results and counters from scans of APKs and files as mutable global state. Anyone can
 * change these values, and nothing here resets them, so each scan needs to set or clear them
 * itself.
 */
object VirusConstantCleaner {
    val FRAGMENT_VALUE = "FRAGMENT_VALUE"
    /**
     * The same ArrayList objects are reused across scans unless a caller assigns a new list.
     */
    var apkResultsList = ArrayList<AppInfo>();
    var fileResultsList = ArrayList<AppInfo>()
    var apkFilePathList = ArrayList<String>()
    var fileMalwareValue = 0
    var filePuaValue = 0
    var fileBenignValue = 0
    var totalEffectedFile = 0

    var apkInValidApkSize = 0
    var apkMalwareValue = 0
    var apkPuaValue = 0
    var apkBenignValue = 0
    var totalEffectedApps = 0

    var fileMalwareValue1 = 0
    var apkMalwareValue1 = 0
    var fileInValidApkSize = 0

}
