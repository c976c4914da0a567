package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
    private fun checkbox(label: String) = nc.row(label)!!.findViewById<CompoundButton>(nc.id("packageNameCB"))

    @Test
    fun theFirstListHasTheUserAppsAndWhatIsBlockedIsKeptWhileNewAppsJoin() {
        Device.installApp("com.android.clock", "Clock", system = true)
        nc.open()
        Device.tap("txtManageNotification")
        assertTrue(Device.idleUntil { listed().containsAll(listOf(NotificationCleaner.CHAT, "com.example.mail", Device.app.packageName)) })
        assertFalse("com.android.clock" in listed())
        checkbox("Chat").performClick()
        Device.tap("back")

        Device.installApp("com.example.maps", "Maps")
        assertTrue(Device.idleUntil { nc.view("txtManageNotification") != null })
        Device.tap("txtManageNotification")
        assertTrue(Device.idleUntil { "com.example.maps" in listed() })
        assertTrue(checkbox("Chat").isChecked)
        assertFalse(checkbox("Mail").isChecked)
    }

    @Test
    fun theSearchKeepsTheAppsWhoseNameHasTheTextAndTheirCheckboxesBlockThem() {
        Device.installApp("com.example.chatter", "Talk")
        nc.open()
        Device.tap("txtManageNotification")
        assertTrue(Device.idleUntil { "com.example.chatter" in listed() })
        nc.view("searchViewET").let { it as EditText }.setText("CH")
        assertTrue(Device.idleUntil { Device.texts().filter { it.startsWith("packageNameTV") } == listOf("packageNameTV: Chat") })
        assertEquals(listOf(NotificationCleaner.CHAT), listed())
        checkbox("Chat").performClick()

        nc.view("searchViewET").let { it as EditText }.setText("")
        assertTrue(Device.idleUntil { nc.row("Talk") != null })
        assertTrue(checkbox("Chat").isChecked)
        assertFalse(checkbox("Talk").isChecked)
    }
}
