package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification

object ConstantsUtils {
    /**
     * Exact package names; declared var so the whole list can be replaced at runtime.
     */
    var BLACKLISTED_PACKAGES = listOf(
        "com.android.systemui",                              //notification panel
        "com.google.android.googlequicksearchbox",           //Google search bar
        "com.android.providers.downloads",                   //Google  download manager
        "com.android.vending",                               //Google Play Store
        "com.example.notificationcleanerproject"             //My own app
    )
}
