/*
 * Checks that a delivered push message with a title and a body produces an app notification whose
 * extras carry both. It also checks that a message with both null produces none. Each test starts
 * the app before delivering.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun aPushMessagePostsANotificationWithItsTitleAndBody() {
        Device.start()
        Device.deliverPush("Weekly check", "Your phone has junk to clean")
        // The !! fails the test with an exception if appNotification returns null.
        val extras = Device.appNotification(300)!!.extras
        assertEquals("Weekly check", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your phone has junk to clean", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aPushMessageWithDataOnlyPostsNothing() {
        Device.start()
        Device.deliverPush(null, null)
        assertNull(Device.appNotification(300))
    }
}
