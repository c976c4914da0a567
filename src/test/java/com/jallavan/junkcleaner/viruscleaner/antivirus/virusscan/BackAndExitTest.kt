/*
 * Walks the back button from settings to home and then through the exit dialog. Back on home opens
 * the dialog, and its rate item swaps it for a rating sheet. Its Exit button finishes the
 * activity, which Device.step then removes.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import androidx.navigation.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackAndExitTest {
    /**
     * The current destination id of the navigation host fcv_main, or null when it has none.
     */
    private fun screen() = Device.top!!.findNavController(R.id.fcv_main).currentDestination?.id

    @Test
    fun backGoesHomeThenAsksToExitAndExitClosesTheApp() {
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "acb_cleanNow: Clean now" in Device.texts() })

        Device.tap("layout_settings")
        assertTrue(Device.idleUntil { screen() == R.id.settingsFragment })
        Device.tap("back")
        assertTrue(Device.idleUntil { screen() == R.id.homeScreen })
        // Back from settings only navigates, with no dialog.
        assertTrue(Device.dialogs().isEmpty())

        // On the home screen: the exit dialog; its Rate opens the rating sheet.
        Device.tap("back")
        assertTrue(Device.idleUntil { "acb_okay: Exit" in Device.texts() })
        Device.tap("lav_rate_us")
        assertTrue(Device.idleUntil { "acb_okay: Exit" !in Device.texts() && "rateBtn: Rate" in Device.texts() })
        Device.tap("back")
        assertTrue(Device.idleUntil { Device.dialogs().isEmpty() })

        Device.tap("back")
        assertTrue(Device.idleUntil { "acb_okay: Exit" in Device.texts() })
        Device.tap("acb_okay")
        // top turns null once the finishing activity has been destroyed and removed by
        // Device.step.
        assertTrue(Device.idleUntil { Device.top == null })
    }
}
