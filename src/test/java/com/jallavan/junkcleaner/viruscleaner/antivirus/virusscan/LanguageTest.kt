/*
 * Checks the language choice in two ways. Picking a language from the home screen's list saves its
 * code in the shared preferences and recreates the main activity in that language. A code saved
 * before start is applied by the splash screen and kept on the main screen. language() reads the
 * first locale of the top activity's configuration.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.AlertDialog
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.SplashActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    private fun language() = Device.top!!.resources.configuration.locales[0].language

    @Test
    fun aChosenLanguageIsSavedAndTheMainScreenRestartsInIt() {
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "acb_cleanNow: Clean now" in Device.texts() })
        val before = Device.top
        Device.tap("layout_change_language")
        val list = (Device.dialogs().last() as AlertDialog).listView
        // The list holds 25 entries and entry 1 is French; the click passes 1 as both its position
        // and its id.
        assertEquals(25, list.adapter.count)
        assertEquals("français", list.adapter.getItem(1))
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        // Device.top !== before tells a recreated main activity apart from the one that was
        // already open.
        assertTrue(Device.idleUntil(10000) { Device.top is MainActivityCleaner && Device.top !== before && Device.texts().isNotEmpty() })
        assertEquals("fr", language())
        assertEquals("fr", SharedPrefsCleaner.getString(Device.app, "language", ""))
    }

    @Test
    fun theSplashAppliesTheSavedLanguageOnTheNextStart() {
        SharedPrefsCleaner.setString(Device.app, "language", "de")
        // The code is saved before start, so the splash is the first activity and it must already
        // show German.
        assertTrue(Device.start() is SplashActivityCleaner)
        assertEquals("de", language())
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner })
        assertEquals("de", language())
    }
}
