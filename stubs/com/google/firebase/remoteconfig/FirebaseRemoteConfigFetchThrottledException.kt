/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which the registry does
 * not serve. Thrown when fetches are throttled by the server; this stand-in has no server and never
 * throws it, but the app catches it.
 */
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class FirebaseRemoteConfigFetchThrottledException(message: String) : FirebaseException(message)
