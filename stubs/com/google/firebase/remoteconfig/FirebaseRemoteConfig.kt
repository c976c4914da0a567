/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which the registry does
 * not serve. This build has no Remote Config server, so the stand-in behaves like a project whose
 * server template is empty: a fetch succeeds with no parameters, activating it changes nothing
 * (fetchAndActivate gives false), and every key reads its static default ("" for getString).
 * The app sets no in-app defaults, so no setDefaultsAsync is provided.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    private val lock = Any()

    /** Kept for completeness; with no server there is nothing for them to pace. */
    @Volatile
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    /** Parameters that getString reads. */
    private var active: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult<Void>(null)
    }

    /**
     * Fetches the server template (always empty here) and activates it. The task succeeds; its
     * result is true when the activated values differ from the ones active before.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val template = emptyMap<String, String>()
        synchronized(lock) {
            val changed = template != active
            active = template
            return Tasks.forResult(changed)
        }
    }

    /** The active value of [key], or "" when the key has none. */
    fun getString(key: String): String = synchronized(lock) { active[key] } ?: DEFAULT_VALUE_FOR_STRING

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""

        internal val instance: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig() }
    }
}

/** The Remote Config instance of the default app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance
