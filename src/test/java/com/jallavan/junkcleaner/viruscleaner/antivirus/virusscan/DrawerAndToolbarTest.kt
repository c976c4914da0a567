/*
 * A Robolectric test that starts the app, waits for the main screen, then taps each drawer item
 * and the two toolbar items in turn, checking that each opens its screen, dialog or outgoing
 * intent. Each step closes what it opened before the next tap, so the order of the steps matters.
 * The Device helper holds the shared state the checks read: the top activity, its open dialogs and
 * the intents sent so far.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.Intent
import androidx.navigation.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.InAppPremiumActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerAndToolbarTest {
    /**
     * The id of the current destination in the top activity's fcv_main navigation host; the !!
     * fails if no activity is on top.
     */
    private fun screen() = Device.top!!.findNavController(R.id.fcv_main).currentDestination?.id

    /** The topmost dialog has a view with this id name. */
    private fun dialogShows(idName: String): Boolean {
        // Looks up the id by its resource name at run time, so the test can name views as strings.
        val id = Device.app.resources.getIdentifier(idName, "id", Device.app.packageName)
        return Device.dialogs().lastOrNull()?.findViewById<android.view.View>(id) != null
    }

    private fun sentOne(): Intent {
        assertTrue(Device.idleUntil { Device.sent.isNotEmpty() })
        // single() fails if the tap sent more than one intent; clearing the list keeps the next
        // check from seeing this one.
        return Device.sent.single().also { Device.sent.clear() }
    }

    @Test
    fun eachDrawerAndToolbarItemOpensItsScreenDialogOrIntent() {
        Device.start()
        // The first start gets a longer wait limit than the later steps.
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "acb_cleanNow: Clean now" in Device.texts() })

        Device.tap("layout_change_language")
        assertTrue(Device.idleUntil { "English" in Device.texts().joinToString() })
        Device.tap("back")

        // Smart scan first asks for all-files access (its scan is the antivirus issue's part).
        Device.tap("layout_smart_scan")
        assertTrue(Device.idleUntil { dialogShows("acbOkay") })
        Device.tap("acbCancel")

        Device.tap("layout_premium")
        assertTrue(Device.idleUntil { Device.top is InAppPremiumActivityCleaner })
        Device.tap("crossBtn")
        assertTrue(Device.idleUntil { Device.top is MainActivityCleaner })

        Device.tap("layout_rate_us")
        assertTrue(Device.idleUntil { dialogShows("star5") })
        Device.tap("closeBtn")

        Device.tap("layout_feedback")
        assertTrue(Device.idleUntil { dialogShows("actv_submit") })
        Device.tap("aciv_close")
        // The dialog must be gone first, because dialogShows looks only at the last open dialog.
        assertTrue(Device.idleUntil { Device.dialogs().isEmpty() })

        Device.tap("layout_privacy_policy")
        sentOne().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://policies.example/privacy-policy", it.dataString) }

        Device.tap("layout_more_apps")
        // Only the prefix of the store link is checked.
        sentOne().let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.dataString!!.startsWith("https://play.google.com/store/apps/dev")) }

        Device.tap("layout_share")
        sentOne().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val share = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${Device.app.packageName}"))
        }

        Device.tap("layout_settings")
        assertTrue(Device.idleUntil { screen() == R.id.settingsFragment })
        Device.tap("back")
        // Back from settings must return to the home screen.
        assertTrue(Device.idleUntil { screen() == R.id.homeScreen })

        // The toolbar: rating sheet, and the purchase screen for a user who has not bought.
        Device.tap("ratingItem")
        assertTrue(Device.idleUntil { dialogShows("star5") })
        Device.tap("closeBtn")
        Device.tap("premiumItem")
        // The test ends here, leaving the purchase screen open.
        assertTrue(Device.idleUntil { Device.top is InAppPremiumActivityCleaner })
    }
}
