package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner

import java.util.Locale

/**
 * attachBaseContext runs before onCreate, so the saved language, or "en" if none is saved, applies
 * to all resources of every subclass. A new saved language shows only in activities created later.
 */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Keep the screen on while the activity is active
        super.onCreate(savedInstanceState)
        // The flag holds only while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }




    // Attach the base context to the activity
    override fun attachBaseContext(newBase: Context) {
        // Get the language code from SharedPrefsCleaner, defaulting to "en" if not found
        val language = SharedPrefsCleaner.getString(newBase, "language", "en")

        // Create a new Locale object with the language code

        val locale = Locale(language)

        // Get the current configuration from the base context
        val configuration = Configuration(newBase.resources.configuration)

        // Set the configuration's locale to our new locale
        configuration.setLocale(locale)



        // Create a new configuration context with the new configuration
        val newContext = newBase.createConfigurationContext(configuration)

        // Call the superclass method with the new context
        super.attachBaseContext(newContext)
    }

}
