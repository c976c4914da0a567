/*
 * Drives the home screen's deep clean card through a run of the whole app and checks that it asks
 * for all-files access before it opens its screen. The shown screen is read from the navigation
 * controller of the fcv_main host, and the intents the app sent are read from Device.sent. Every
 * tap is followed by a Device.idleUntil wait before anything is checked.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.provider.Settings
import androidx.navigation.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Gives the id of the destination now shown in fcv_main, or null while the controller has
     * none; the test compares it with R.id.homeScreen and R.id.deepCleanScreen.
     */
    private fun screen() = Device.top!!.findNavController(R.id.fcv_main).currentDestination?.id

    @Test
    fun aCardAsksForAllFilesAccessThenOpensItsScreen() {
        Device.start()
        // Waits up to 20 s for the splash to hand over to the main activity and for its Clean now
        // button to show, since the card taps below need that screen.
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "acb_cleanNow: Clean now" in Device.texts() })

        // Without access: the permission dialog; Cancel stays home and asks nothing of the system.
        Device.tap("mcv_deep_clean")
        assertTrue(Device.idleUntil { "acbOkay: Allow" in Device.texts() })
        Device.tap("acbCancel")
        assertTrue(Device.idleUntil { Device.dialogs().isEmpty() })
        assertEquals(R.id.homeScreen, screen())
        // No intent was sent, so Cancel opened no settings page.
        assertTrue(Device.sent.isEmpty())

        // Allow opens the system's settings page for this app; the user grants access there.
        Device.tap("mcv_deep_clean")
        assertTrue(Device.idleUntil { "acbOkay: Allow" in Device.texts() })
        Device.tap("acbOkay")
        assertTrue(Device.idleUntil { Device.sent.isNotEmpty() })
        // single also proves that Allow sent exactly one intent.
        val settings = Device.sent.single()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:${Device.app.packageName}", settings.dataString)
        Device.grantAllFilesAccess()
        // Coming back from settings with access granted moves the app on to the deep clean screen
        // without a second tap on the card.
        Device.comeBack(settings)
        assertTrue(Device.idleUntil { screen() == R.id.deepCleanScreen })

        // With access, the card opens its screen at once.
        Device.tap("back")
        assertTrue(Device.idleUntil { screen() == R.id.homeScreen })
        Device.tap("mcv_deep_clean")
        assertTrue(Device.idleUntil { screen() == R.id.deepCleanScreen })
    }
}
