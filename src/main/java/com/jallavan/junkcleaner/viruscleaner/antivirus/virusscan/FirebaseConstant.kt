/*
 * Reads one remote config string parameter and turns each of its lines into stored preferences.
 * getValuesFromFireBase starts the fetch on an IO coroutine and blocks its caller until
 * fetchConfigBooleanValue's callback delivers the string. That method checks the network, fetches
 * and activates remote config, reads the requested key and passes the text to
 * pairsConfigAdValueString before calling back. For each well-formed line, the parser stores an
 * int under the key and a boolean under the key plus "_switcher" in SharedPref, so these are
 * written before the waiting caller resumes.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object FirebaseConstant {
    const val TAG = "FirebaseConstant_"

    var VIRUS_DELAY_ID = "virus_delay_id"

    var FIREBASE_AD_CONFIG_VALUE = "Virus_Scan_Delay"

    /**
     * switcherKey names the remote config parameter to parse; the received string is not returned,
     * so callers read the results from SharedPref afterwards.
     */
    fun getValuesFromFireBase(activity: Activity, switcherKey: String) {
        // Completed from the callback, which runs once the fetch has ended ("" when it failed) or
        // at once when the network is not available.
        val deferred = CompletableDeferred<String>()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                fetchConfigBooleanValue(activity, switcherKey) { configResult ->
                    deferred.complete(configResult)
                }
            } catch (e: Exception) {
            }
        }
        // Blocks the caller until the remote config value has been received
        runBlocking {
            deferred.await()
        }
    }

    private fun fetchConfigBooleanValue(
        activity: Activity,
        switcherID: String,
        callback: (configResult: String) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (AdConstantsClass.isNetworkAvailable(activity)) {
                    val remoteConfig = Firebase.remoteConfig
                    val configSettings = remoteConfigSettings {
                        // With a 3600-second minimum interval, a fetch within an hour of the last
                        // successful one is served from cached values instead of the server.
                        minimumFetchIntervalInSeconds = 3600
                    }
                    remoteConfig.setConfigSettingsAsync(configSettings)

                    val execute = remoteConfig.fetchAndActivate()
                    // The listener is tied to the activity, so it runs on the main thread rather
                    // than the IO coroutine and is dropped when the activity stops.
                    execute.addOnCompleteListener(activity) { task ->
                        try {
                            // A null here marks only a failed fetch, because getString returns an
                            // empty string for a key with no value rather than null.
                            val configResult = if (task.isSuccessful) {
                                remoteConfig.fetchAndActivate()
                                remoteConfig.getString(switcherID)
                            } else {
                                null
                            }

                            configResult?.let {
                                pairsConfigAdValueString(
                                    activity,
                                    configResult
                                )
                                callback(configResult)
                            } ?: callback("")
                        } catch (e: FirebaseRemoteConfigFetchThrottledException) {

                        }
                    }
                } else {
                    Log.d(TAG, "fetchConfigBooleanValue: net not available")
                    callback("")
                }
            } catch (e: Exception) {
            }
        }


    }

    private fun pairsConfigAdValueString(
        activity: Activity,
        configString: String
    ) {
        // Each line of the value is one entry, and trimming removes surrounding whitespace,
        // including a trailing carriage return.
        val pairs = configString.split("\n").map { it.trim() }

        pairs.forEach { pair ->
            val components = pair.split(Regex(",\\s*"))

            // Only lines that split into exactly three fields are used; for example, "'home_ad',
            // 5, true" gives key home_ad, int 5 and home_ad_switcher set to true. A blank line or
            // a line with two or four fields is logged as invalid.
            if (components.size == 3) {
                val key = components[0].trim().replace("'", "")
                val integerValue = components[1].trim()
                val booleanValue = components[2].trim()
                // Log key, integer value, and boolean value
                Log.d(TAG, "Key: $key Integer Value: $integerValue Boolean Value: $booleanValue")
                // A non-integer second field is not stored as an int; later lines are still stored.
                integerValue.toIntOrNull()?.let { SharedPref.setInt(activity, key, it) }
                // toBoolean is true only for "true" in any letter case, so values like "1" or
                // "yes" store false.
                SharedPref.setBoolean(
                    activity,
                    "${key}_switcher",
                    booleanValue.toBoolean()
                )
            } else {
                Log.d(TAG, "Invalid Pair")
            }
        }
    }
}
