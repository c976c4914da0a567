/*
 * Toggles the dark mode switch in settings twice and checks three effects each time. The
 * activity's configuration enters or leaves night mode, the toolbar colour becomes light_black or
 * blue, and AppCompat's default night mode becomes YES or NO. Reopening settings in between checks
 * that the switch shows the stored choice.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    // The night mode is the process's: the next test starts in the system's.
    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Masks uiMode to its night bits before comparing, since the same int also carries the UI type
     * bits; Kotlin's infix and binds tighter than ==.
     */
    private fun night() = Device.top!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    /**
     * Assumes the toolbar background is a ColorDrawable; the cast throws otherwise.
     */
    private fun toolbar() = (Device.top!!.findViewById<Toolbar>(R.id.tb_main).background as ColorDrawable).color
    private fun darkSwitch() = Device.top!!.findViewById<SwitchCompat>(R.id.switch1)

    @Test
    fun theDarkModeSwitchSetsTheNightModeKeepsTheChoiceAndTheToolbarFollows() {
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "acb_cleanNow: Clean now" in Device.texts() })
        val blue = ContextCompat.getColor(Device.app, R.color.blue)
        val lightBlack = ContextCompat.getColor(Device.app, R.color.light_black)
        Device.tap("layout_settings")
        // The ?. covers the moments before the settings layout is attached. Once isShown is true,
        // the second call finds the switch.
        assertTrue(Device.idleUntil(10000) { darkSwitch()?.isShown == true && !darkSwitch().isChecked })
        assertEquals(blue, toolbar())

        Device.tap("switch1")
        assertTrue(Device.idleUntil(10000) { night() && toolbar() == lightBlack })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        Device.tap("back")
        assertTrue(Device.idleUntil(20000) { "acb_cleanNow: Clean now" in Device.texts() })
        Device.tap("layout_settings")
        assertTrue(Device.idleUntil(10000) { darkSwitch()?.isChecked == true })

        Device.tap("switch1")
        assertTrue(Device.idleUntil(10000) { !night() && toolbar() == blue })
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
