/*
 * Checks that the app's summary notification, id 1, clears the blocked notifications it counts,
 * both through its Clear All button and when swiped away. It also checks that the launcher badge
 * follows the count.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.NotificationCleaner.WAIT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClearFromNotificationTest {
    private val nc = NotificationCleaner
    private val empty = "txtEmptyNotificationBox: The notification box is empty"

    @Test
    fun theSummarysClearButtonAndDismissingItClearWhatItCounted() {
        // Chat's notifications are blocked, so each one posted lands in the app's box and in its
        // count.
        nc.openBlockingChat()
        Device.postNotification(NotificationCleaner.CHAT, "One", "1")
        Device.postNotification(NotificationCleaner.CHAT, "Two", "2")
        assertTrue(Device.idleUntil(WAIT) { nc.titles().size == 2 && Device.badge == 2 })

        Device.tapInNotification(1, "btnClearAll")
        assertTrue(Device.idleUntil(WAIT) { nc.shows(empty) })
        assertNull(Device.appNotification(1))
        assertEquals(0, Device.badge)

        Device.postNotification(NotificationCleaner.CHAT, "Three", "3")
        assertTrue(Device.idleUntil(WAIT) { nc.titles() == listOf("Three") && Device.badge == 1 })
        // Dismissing sends the notification's delete intent, which must also empty the box.
        Device.dismissNotification(1)
        assertTrue(Device.idleUntil(WAIT) { nc.shows(empty) && Device.badge == 0 })
    }
}
