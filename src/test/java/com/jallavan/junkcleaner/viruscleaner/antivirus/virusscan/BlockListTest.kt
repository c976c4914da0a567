/*
 * Tests the notification block list reached from NotificationCleaner's screen. It checks which
 * installed apps the list holds, that a checked app stays checked after a new install, and how the
 * search narrows the list while its row views are reused. listed reads the adapter's submitted
 * list and labels reads the TextViews on screen, so both the data and the drawn rows are compared.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.NotificationCleaner.WAIT
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.NotificationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockListTest {
    private val nc = NotificationCleaner

    private fun listed(): List<String> = ((nc.view("mainRV") as RecyclerView).adapter as NotificationAdapter).currentList.map { it.packageName }
    private fun labels() = Device.texts().filter { it.startsWith("packageNameTV: ") }.map { it.removePrefix("packageNameTV: ") }
    /**
     * row gives null for a label not on screen, which the !! turns into an exception.
     */
    private fun checkbox(label: String) = nc.row(label)!!.findViewById<CompoundButton>(nc.id("packageNameCB"))

    @Test
    fun theFirstListHasTheUserAppsAndWhatIsBlockedIsKeptWhileNewAppsJoin() {
        Device.installApp("com.android.clock", "Clock", system = true)
        nc.open()
        Device.tap("txtManageNotification")
        assertTrue(Device.idleUntil(WAIT) { listed().containsAll(listOf(NotificationCleaner.CHAT, "com.example.mail", Device.app.packageName)) })
        // The system clock app stays out of the list.
        assertFalse("com.android.clock" in listed())
        // Checking Chat blocks it; the check must still hold after Maps joins.
        checkbox("Chat").performClick()
        Device.tap("back")

        Device.installApp("com.example.maps", "Maps")
        assertTrue(Device.idleUntil(WAIT) { nc.view("txtManageNotification") != null })
        Device.tap("txtManageNotification")
        assertTrue(Device.idleUntil(WAIT) { "com.example.maps" in listed() })
        assertTrue(checkbox("Chat").isChecked)
        assertFalse(checkbox("Mail").isChecked)
    }

    @Test
    fun theSearchKeepsTheAppsWhoseNameHasTheTextAndEachRowShowsAndBlocksItsOwnApp() {
        Device.installApp("com.example.maps", "Maps")
        nc.open()
        Device.tap("txtManageNotification")
        val all = listOf(Device.app.packageName, "com.example.maps", NotificationCleaner.CHAT, "com.example.mail")
        assertTrue(Device.idleUntil(WAIT) { listed() == all })
        // Each row shows the app it stands for, through several searches: its views are reused.
        val rv = nc.list("mainRV")
        // Each search is followed by an empty one, so rows bound for a filtered list are rebound
        // for the full list and a stale binding would show.
        for (text in listOf("MA", "", "ma", "", "Ma", "", "mail")) {
            Device.type("searchViewET", text)
            // Expected: all, in its order, keeping each app whose label contains the text, with
            // case ignored.
            val expected = if (text.isEmpty()) all else all.filter { nc.label(it).contains(text, ignoreCase = true) }
            // The views are read only once animations end, so they match the adapter's list.
            assertTrue(Device.idleUntil(WAIT) { listed() == expected && !rv.isAnimating && !rv.itemAnimator!!.isRunning })
            assertEquals(expected.map { nc.label(it) }, labels())
        }
        assertEquals(listOf("com.example.mail"), listed())
        checkbox("Mail").performClick()

        Device.type("searchViewET", "")
        assertTrue(Device.idleUntil(WAIT) { listed() == all && nc.row("Maps") != null })
        // Mail's block, set while the list was filtered, holds in the full list.
        assertTrue(checkbox("Mail").isChecked)
        assertFalse(checkbox("Maps").isChecked)
    }
}
