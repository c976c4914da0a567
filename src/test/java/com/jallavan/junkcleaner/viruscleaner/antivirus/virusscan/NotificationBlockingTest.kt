/*
 * Checks what the app does with notifications once Chat is blocked through
 * NotificationCleaner.openBlockingChat. Each posted notification is checked at once for being
 * shown. Device.idleUntil then waits up to WAIT for three things: the app's list of kept
 * notifications, its own summary notification with id 1, whose text carries the count of junk
 * notifications, and the launcher badge.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Notification
import android.widget.CompoundButton
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.NotificationCleaner.WAIT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationBlockingTest {
    private val nc = NotificationCleaner

    /**
     * Gives the text of the app's notification with id 1, or null while the app shows none.
     */
    private fun summary() = Device.appNotification(1)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun aBlockedAppsNotificationIsCancelledKeptCountedAndBadgedAnotherAppsIsLeftAlone() {
        nc.openBlockingChat()
        val chat = Device.postNotification(NotificationCleaner.CHAT, "Hello", "How are you")
        val mail = Device.postNotification("com.example.mail", "Invoice", "Your invoice")
        assertFalse(Device.isShown(chat))
        assertTrue(Device.isShown(mail))
        // The wait is needed because the list is filled from Room on its own threads; the mail
        // notification adds nothing to it.
        assertTrue(Device.idleUntil(WAIT) { nc.titles() == listOf("Hello") })
        assertEquals("Junk Notifications: 1", summary())
        assertEquals(1, Device.badge)

        Device.postNotification(NotificationCleaner.CHAT, "Again", "Hi")
        // The newest title comes first.
        assertTrue(Device.idleUntil(WAIT) { nc.titles() == listOf("Again", "Hello") })
        assertEquals("Junk Notifications: 2", summary())
        assertEquals(2, Device.badge)
    }

    @Test
    fun aConversationSummaryIsCountedButNotKeptAndThePlayStoreIsNeitherButBothAreCancelled() {
        // The store is installed as a system app before the app starts.
        Device.installApp("com.android.vending", "Play Store", system = true)
        nc.openBlockingChat()
        // Later visits of the block list have the system apps too.
        Device.tap("txtManageNotification")
        assertTrue(Device.idleUntil(WAIT) { nc.row("Play Store") != null })
        nc.row("Play Store")!!.findViewById<CompoundButton>(nc.id("packageNameCB")).performClick()
        Device.tap("back")
        assertTrue(Device.idleUntil(WAIT) { nc.view("txtManageNotification") != null })

        val conversation = Device.postNotification(NotificationCleaner.CHAT, "1 new conversation", "Ann")
        val store = Device.postNotification("com.android.vending", "Updates", "3 apps updated")
        assertFalse(Device.isShown(conversation))
        assertFalse(Device.isShown(store))
        // Both notifications were cancelled, but the count is only 1, so only the conversation
        // summary counts.
        assertTrue(Device.idleUntil(WAIT) { summary() == "Junk Notifications: 1" })
        Device.postNotification(NotificationCleaner.CHAT, "Hello", "Hi")
        // The conversation summary was not kept, so the list holds only Hello while the count
        // reaches 2.
        assertTrue(Device.idleUntil(WAIT) { nc.titles() == listOf("Hello") && summary() == "Junk Notifications: 2" })
    }
}
