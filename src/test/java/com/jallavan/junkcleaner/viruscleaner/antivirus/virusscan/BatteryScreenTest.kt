/*
 * Checks the battery screen, opened from the drawer of the settings screen. It reads the sticky
 * ACTION_BATTERY_CHANGED broadcast that Device.battery sends and redraws when a new one arrives,
 * without being reopened.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.os.BatteryManager
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryScreenTest {

    @Test
    fun theDrawersBatteryItemShowsTheBatteryFromAnyScreenAndFollowsItsChanges() {
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "acb_cleanNow: Clean now" in Device.texts() })
        // 312 tenths of a degree and 4123 mV appear as 31.2 °C and 4.12 V; level 62 against scale
        // 100 shows as 62.
        Device.battery(62, BatteryManager.BATTERY_PLUGGED_USB, 312, "Li-ion", BatteryManager.BATTERY_HEALTH_GOOD, 4123)
        // From another screen than home: the drawer is there on every screen.
        Device.tap("layout_settings")
        assertTrue(Device.idleUntil(10000) { "DarkMoodTv: Dark mode" in Device.texts() })
        Device.tap("layout_battery")
        assertTrue(Device.idleUntil(10000) { "actv_percentage: 62" in Device.texts() })
        assertTrue(Device.texts().containsAll(listOf("actv_battery: Charging (USB)", "actv_temperature: 31.2 °C",
            "actv_voltage: 4.12 V", "actv_technology: Li-ion", "actv_health: Good")))

        // Plugged 0 means running on battery, shown as "Battery"; 455 becomes 45.5 °C and 3850 mV
        // becomes 3.85 V.
        Device.battery(7, 0, 455, "Li-poly", BatteryManager.BATTERY_HEALTH_OVERHEAT, 3850)
        assertTrue(Device.idleUntil(10000) { "actv_percentage: 7" in Device.texts() })
        assertTrue(Device.texts().containsAll(listOf("actv_battery: Battery", "actv_temperature: 45.5 °C",
            "actv_voltage: 3.85 V", "actv_technology: Li-poly", "actv_health: Overheat")))

        // Back from the battery screen ends on home, not on settings, as the Clean now text shows.
        Device.tap("back")
        assertTrue(Device.idleUntil(20000) { "acb_cleanNow: Clean now" in Device.texts() })
    }
}
