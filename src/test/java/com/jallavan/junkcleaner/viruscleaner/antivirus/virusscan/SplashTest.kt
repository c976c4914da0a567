/*
 * Launches the app from several preset states and checks where the splash sends it. A second
 * launch goes once to the purchase screen and applies the saved language. A paid user reaches the
 * main screen, whose premium item shows the subscribed dialog. A Play Store install holds on the
 * splash until the consent form is accepted, or closes the app when it is declined. Preferences
 * are written before Device.start() so the launch reads them, and created() registers before the
 * start so it records the splash itself.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.InAppPremiumActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.SplashActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Opens the myPrefs file directly so the test can ask whether a key exists.
     */
    private val prefs get() = Device.app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

    /** The screens the app creates, in order. */
    private fun created() = ArrayList<String>().also { list ->
        Device.app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Runs for every activity created after registration, so the list keeps growing while
            // the test reads it. The other callbacks are required by the interface and do nothing.
            override fun onActivityCreated(a: Activity, b: Bundle?) { list.add(a.javaClass.simpleName) }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    @Test
    fun theSecondLaunchShowsThePurchaseScreenOnceInTheSavedLanguage() {
        // Applying the saved language changes the process-wide default locale, so the default is
        // saved here and restored in finally even if an assertion fails.
        val locale = Locale.getDefault()
        try {
            // What the first launch left: its counters and the language chosen then.
            SharedPrefsCleaner.setInt(Device.app, "PREMIUM_SCREEN_COUNTER", 1)
            SharedPref.setInt(Device.app, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 1)
            SharedPrefsCleaner.setString(Device.app, "language", "de")
            // Registered before Device.start() so the splash's own creation is recorded.
            val created = created()
            Device.start()
            assertTrue(Device.idleUntil(20000) { Device.top is InAppPremiumActivityCleaner })
            Device.run(1000) // the splash's progress ticks every 100 ms: time for a second move
            // Exactly two entries: a second move by the splash would append another name.
            assertEquals(listOf("SplashActivityCleaner", "InAppPremiumActivityCleaner"), created)
            assertEquals("de", Locale.getDefault().language)
            // The connectivity check stored its answer.
            assertTrue(Device.idleUntil(20000) { prefs.contains("IS_INTERNET_DATA_AVAILABLE") })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aUserWhoHasBoughtGoesToTheMainScreenAndThePremiumItemCongratulates() {
        SharedPrefsCleaner.setInt(Device.app, "PREMIUM_SCREEN_COUNTER", 1)
        // The test's own call: it makes the user paid; nothing else in the app does here.
        SharedPrefsCleaner.setInAppPurchaseValue(Device.app, true)
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner })
        // The preset flag must survive the launch; nothing on the way may reset it.
        assertTrue(SharedPrefsCleaner.getInAppPurchaseValue(Device.app))
        Device.tap("premiumItem")
        assertTrue(Device.idleUntil { "actv_subscription: You have subscribed to the premium version" in Device.texts() })
        Device.tap("mcv_return_to_app")
        assertTrue(Device.idleUntil { Device.dialogs().isEmpty() && Device.top is MainActivityCleaner })
    }

    @Test
    fun aPlayStoreInstallWaitsForConsentThenGoesOn() {
        Device.installFromPlayStore()
        Device.start()
        Device.run(3500) // longer than the splash's progress would take without the consent form
        assertTrue(Device.top is SplashActivityCleaner)
        assertTrue("declineConsentTV: Decline" in Device.texts())
        Device.tap("btnConsentCL")
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner })
        // Accepting stores the consent flag as true, while the decline test expects it still
        // false.
        assertTrue(SharedPref.getBoolean(Device.app, "GDPR_CONSENT_DISPLAY_VALUE"))
    }

    @Test
    fun decliningConsentClosesTheApp() {
        Device.installFromPlayStore()
        Device.start()
        assertTrue(Device.idleUntil { "declineConsentTV: Decline" in Device.texts() })
        Device.tap("declineConsentTV")
        // A null top means no activity remains, which is how the app's closing shows.
        assertTrue(Device.idleUntil { Device.top == null })
        assertFalse(SharedPref.getBoolean(Device.app, "GDPR_CONSENT_DISPLAY_VALUE"))
    }
}
