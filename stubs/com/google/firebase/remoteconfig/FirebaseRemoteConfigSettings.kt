/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which the registry does
 * not serve. The settings of a FirebaseRemoteConfig, built with remoteConfigSettings { ... }.
 * They are kept, but have no effect: this stand-in has no server to fetch from.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    /** How long fetched values may be served before a new fetch is made. */
    val minimumFetchIntervalInSeconds: Long
) {
    class Builder {
        /** Remote Config's default: 12 hours. */
        var minimumFetchIntervalInSeconds: Long = 12 * 3600L

        fun build(): FirebaseRemoteConfigSettings {
            require(minimumFetchIntervalInSeconds >= 0) {
                "minimumFetchIntervalInSeconds must be >= 0, was $minimumFetchIntervalInSeconds"
            }
            return FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
        }
    }
}

/** Builds FirebaseRemoteConfigSettings, e.g. remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 }. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
