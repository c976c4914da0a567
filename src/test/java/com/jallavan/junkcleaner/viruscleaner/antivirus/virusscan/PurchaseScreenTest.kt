/*
 * Drives one launch through the purchase screen. Preset preferences make the splash open the
 * screen with a stored price. A purchase tap must leave the purchase flag false and open no
 * dialog. Skip must reach the main screen, and the toolbar's premium item must reopen the screen
 * so its close button can finish it. All steps share one running app, so each assertion depends on
 * the screen the previous tap left on top.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.InAppPremiumActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseScreenTest {

    @Test
    fun buyingWithoutAStoreLeavesTheUserUnpaidAndSkipAndCloseGoOn() {
        // These are set before Device.start() so the launch reads them. The price string is
        // expected word for word in the price view's text below.
        SharedPrefsCleaner.setInt(Device.app, "PREMIUM_SCREEN_COUNTER", 1)
        SharedPrefsCleaner.setString(Device.app, "inAppPrice", "4,99 €")
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is InAppPremiumActivityCleaner })
        assertTrue("actv_price: 4,99 €" in Device.texts())

        // The device is online; Play Billing finds no store, so nothing is bought.
        Device.tap("acb_purchase")
        Device.run(500)
        assertFalse(SharedPrefsCleaner.getInAppPurchaseValue(Device.app))
        assertTrue(Device.top is InAppPremiumActivityCleaner && Device.dialogs().isEmpty())

        // From the splash, Skip goes on to the main screen.
        Device.tap("actv_skip")
        assertTrue(Device.idleUntil { Device.top is MainActivityCleaner })

        // From the toolbar, the close button goes back.
        Device.tap("premiumItem")
        assertTrue(Device.idleUntil { Device.top is InAppPremiumActivityCleaner })
        val purchase = Device.top
        Device.tap("crossBtn")
        assertTrue(Device.idleUntil { Device.top is MainActivityCleaner })
        assertTrue(purchase!!.isFinishing || purchase.isDestroyed)
    }
}
