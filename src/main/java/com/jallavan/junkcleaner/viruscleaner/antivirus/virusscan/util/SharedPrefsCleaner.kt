/*
 * Reads and writes typed values in one private SharedPreferences file, myPrefs, through static
 * companion functions. The public constants are keys that callers pass to the generic getters and
 * setters, while the private keys are reachable only through the named accessors below. Every
 * write goes through an editor and apply(), so the new value is visible to reads in this process
 * at once and reaches disk later in the background. Because all keys share one file, a key read
 * with a different type from the one it was written with makes SharedPreferences throw
 * ClassCastException.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

import android.app.Activity
import android.content.Context

class SharedPrefsCleaner {
    companion object {
        /**
         * Each public key is passed as-is by callers; every string here is distinct, so no two
         * constants overwrite each other's value.
         */
        const val APK_JUNK_LIST_SIZE = "APK_JUNK_LIST_SIZE"
        const val Audio_JUNK_LIST_SIZE = "Audio_JUNK_LIST_SIZE"
        /**
         * The stored key is JUNK_LIST_SIZE, which differs from the constant's name, so reads and
         * writes must both use this constant.
         */
        const val TEMP_JUNK_LIST_SIZE = "JUNK_LIST_SIZE"
        const val CACHE_JUNK_LIST_SIZE = "CACHE_JUNK_LIST_SIZE"
        const val AD_JUNK_LIST_SIZE = "AD_JUNK_LIST_SIZE"
        const val LOG_JUNK_LIST_SIZE = "LOG_JUNK_LIST_SIZE"
        const val Residual_JUNK_LIST_SIZE = "Residual_JUNK_LIST_SIZE"
        const val Sysem_Cache_JUNK_LIST_SIZE = "Sysem_Cache_JUNK_LIST_SIZE"
        const val DOCS_JUNK_LIST_SIZE = "DOCS_JUNK_LIST_SIZE"
        const val PROCESS_SCAN = "processScan"
        const val IS_JUNK_SCANNED = "IS_JUNK_SCANNED"
        const val IS_FIRST_TIME_LOAD = "IS_FIRST_TIME_LOAD"
        const val DELETED_FILE_PATH = "DELETED_FILE_PATH"
        const val FRAGMENT_SELECTED_POSITION = "FRAGMENT_SELECTED_POSITION"
        const val RATTING_OBSERVE_VALUE = "RATTING_OBSERVE_VALUE"
        const val KEY_THEME_CHOICE_MADE = "KEY_THEME_CHOICE_MADE"
        const val DAY_NIGHT_THEME_VALUE = "DAY_NIGHT_THEME_VALUE"
        const val IS_FIRST_TIME = "isFirstTime"
        const val IS_FIRST_TIME_SCANNING = "isFirstTimeScanning"
        const val IS_CLEANED_BEFORE = "isCleanedBefore"
        const val LANGUAGE = "language"
        const val IN_APP_PRICE = "inAppPrice"


        /**
         * The value type stored under these sort keys is set by the callers, and readers must use
         * the matching getter.
         */
        const val IMAGE_SORT_TYPE = "imageSortType"
        const val AUDIO_SORT_TYPE = "audioSortType"
        const val VIDEO_SORT_TYPE = "videoSortType"

        const val IS_INTERSTITIAL_AD_SHOW = "IS_INTERSTITIAL_AD_SHOW"
        const val IS_AD_SHOWN = "isAdShown"

        const val PREMIUM_SHOWN_COUNT = "premiumShownCount"

        const val LAST_TIME_PREMIUM_SHOWN = "lastTimePremiumShown"


        /**
         * Private keys like this one can only be read or written through their own accessors,
         * which fix the default to false.
         */
        private const val WARNING_DIALOG_VALUE = "WARNING_DIALOG_VALUE"

        private const val IN_APP_PURCHASE = "IN_APP_PURCHASE"

        private const val FIRST_TIME_IN_APP_PURCHASE = "FIRST_TIME_IN_APP_PURCHASE"


        /**
         * Every function opens this same file in MODE_PRIVATE, so values written by one accessor
         * can be read by any other with the same key.
         */
        private const val MY_PREFS = "myPrefs"

        /**
         * Returns defaultValue only when the key is missing, not when it holds a stored zero.
         */
        fun getInt(context: Context, key: String, defaultValue: Int): Int {
            return context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).getInt(key, defaultValue)
        }

        fun setInt(context: Context, key: String, value: Int) {
            val editSharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putInt(key, value)
            // apply() returns before the disk write ends, so a value set just before the process
            // dies may not persist.
            editSharedPref.apply()
        }

        fun getLong(context: Context, key: String, defaultValue: Long): Long {
            return context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).getLong(key, defaultValue)
        }

        fun setLong(context: Context, key: String, value: Long) {
            val editSharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putLong(key, value)
            editSharedPref.apply()
        }

        /**
         * Reads the same file and type as getBoolean, so the two are interchangeable for any key.
         */
        fun isFirstTime(context: Context, key: String, defaultValue: Boolean): Boolean {
            return context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue)
        }

        fun setFirstTime(context: Context, key: String, value: Boolean) {
            val editSharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putBoolean(key, value)
            editSharedPref.apply()
        }

        fun getString(context: Context, key: String, defaultValue: String): String {
            // orEmpty turns a null result from getString into an empty string, so callers never
            // get null.
            return context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).getString(key, defaultValue).orEmpty()
        }

        fun setString(context: Context, key: String, value: String) {
            val editSharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putString(key, value)
            editSharedPref.apply()
        }

        fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
            return context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue)
        }

        fun setBoolean(context: Context, key: String, value: Boolean) {
            val editSharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putBoolean(key, value)
            editSharedPref.apply()
        }


        //warning dialog

        fun getWarningDialogValue(context: Context): Boolean {
            // Defaults to false until setWarningDialogValue has stored a value.
            val sharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
            return sharedPref.getBoolean(WARNING_DIALOG_VALUE, false)
        }


        fun setWarningDialogValue(context: Context, value: Boolean) {
            val editSharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putBoolean(WARNING_DIALOG_VALUE, value)
            editSharedPref.apply()
        }

        /**
         * Defaults to false, so a fresh install reads as not purchased until setInAppPurchaseValue
         * stores true.
         */
        fun getInAppPurchaseValue(context: Context): Boolean {
            val sharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
            return sharedPref.getBoolean(IN_APP_PURCHASE, false)
        }

        fun setInAppPurchaseValue(context: Context, value: Boolean) {
            val editSharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putBoolean(IN_APP_PURCHASE, value)
            editSharedPref.apply()
        }


        /**
         * Uses its own key, separate from IN_APP_PURCHASE, so the two flags change independently.
         */
        fun getFirstTimeAppPurchase(context: Context): Boolean {
            val sharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
            return sharedPref.getBoolean(FIRST_TIME_IN_APP_PURCHASE, false)
        }

        fun setFirstTimeAppPurchase(context: Context, value: Boolean) {
            val editSharedPref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putBoolean(FIRST_TIME_IN_APP_PURCHASE, value)
            editSharedPref.apply()
        }


        /**
         * An Activity is a Context, so this reads the same myPrefs file as the Context-based
         * functions do.
         */
        fun getDayAndNight(activity: Activity, defaultValue: Boolean): Boolean {
            val sharedPref = activity.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
            return sharedPref.getBoolean(DAY_NIGHT_THEME_VALUE, defaultValue)
        }

        /**
         * Writes DAY_NIGHT_THEME_VALUE, the same key a caller could also read through getBoolean.
         */
        fun setDayAndNight(activity: Activity, bolValue: Boolean) {
            val editSharedPref = activity.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
            editSharedPref.putBoolean(DAY_NIGHT_THEME_VALUE, bolValue)
            editSharedPref.apply()
        }
    }

}
