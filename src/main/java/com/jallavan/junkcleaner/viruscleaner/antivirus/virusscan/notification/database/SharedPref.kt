package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database

import android.content.Context

/**
 * Flags and counters of the notification cleaner, the consent form and the ads. Keys live in the
 * same "myPrefs" file as SharedPrefsCleaner, so a key written through either is read by both. A
 * null context (a fragment already detached) reads the default and writes nothing.
 */
object SharedPref {
    private const val MY_PREFS = "myPrefs"

    private fun prefs(context: Context?) = context?.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)

    fun getBoolean(context: Context?, key: String, defaultValue: Boolean = false): Boolean =
        prefs(context)?.getBoolean(key, defaultValue) ?: defaultValue

    fun setBoolean(context: Context?, key: String, value: Boolean) {
        prefs(context)?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getInt(context: Context?, key: String, defaultValue: Int = 0): Int =
        prefs(context)?.getInt(key, defaultValue) ?: defaultValue

    fun setInt(context: Context?, key: String, value: Int) {
        prefs(context)?.edit()?.putInt(key, value)?.apply()
    }
}
