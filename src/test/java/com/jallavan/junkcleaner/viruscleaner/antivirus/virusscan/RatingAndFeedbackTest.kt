/*
 * Follows the rating sheet from the launch that a preset counter triggers. Four stars open a
 * feedback form: Send is refused while the text is empty, and otherwise it yields one mailto
 * intent. Five stars yield the store intent. The drawer's feedback dialog yields a mail carrying
 * the device model and SDK level. Outgoing intents are read from Device.sent, which each check
 * empties so the next check sees only its own intent.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.Intent
import android.os.Build
import android.widget.EditText
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingAndFeedbackTest {
    /**
     * Resolves the id by name in the app's resources and searches only the most recently shown
     * dialog. last() throws if no dialog is open.
     */
    private fun view(idName: String) = Device.dialogs().last().findViewById<android.view.View>(
        Device.app.resources.getIdentifier(idName, "id", Device.app.packageName)
    )

    private fun sentOne(): Intent {
        // single() fails if the tap sent more than one intent. Clearing afterwards keeps the next
        // call from seeing this one.
        assertTrue(Device.idleUntil { Device.sent.isNotEmpty() })
        return Device.sent.single().also { Device.sent.clear() }
    }

    @Test
    fun theSheetComesOnItsLaunchAndItsStarsLeadToTheFeedbackFormOrTheStore() {
        // Two launches were counted before: this one is the third, the one the counter names.
        SharedPrefsCleaner.setInt(Device.app, "RATING_COUNTER_VALUE", 2)
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "rateBtn: Rate" in Device.texts() })

        // Four stars: the feedback form; its Send needs a text, then mails it with the system's details.
        Device.tap("star4")
        Device.tap("rateBtn")
        assertTrue(Device.idleUntil { Device.dialogs().size == 1 && "submitBtn: Submit" in Device.texts() })
        Device.tap("submitBtn")
        // With no message chosen, Submit puts the empty-text error on the field and sends nothing.
        assertEquals(Device.app.getString(R.string.feedback_never_null), (view("submitETV") as EditText).error)
        assertTrue(Device.sent.isEmpty())
        // Tapping msg3 supplies the text, which the assertion below expects to begin with the
        // many_ads string.
        Device.tap("msg3")
        Device.tap("submitBtn")
        sentOne().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:", it.dataString)
            val text = it.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.startsWith(Device.app.getString(R.string.many_ads)))
            assertTrue(text, text.contains("Android V: ${Build.VERSION.RELEASE}"))
        }
        Device.tap("crossBtn")

        // Five stars: the app's store page.
        Device.tap("ratingItem")
        assertTrue(Device.idleUntil { "rateBtn: Rate" in Device.texts() })
        Device.tap("star5")
        Device.tap("rateBtn")
        assertEquals("market://details?id=${Device.app.packageName}", sentOne().dataString)

        // The drawer's feedback dialog mails the text with the device's details.
        Device.tap("layout_feedback")
        assertTrue(Device.idleUntil { Device.dialogs().isNotEmpty() })
        (view("tiet_feedback") as EditText).setText("The scan is slow")
        Device.tap("actv_submit")
        sentOne().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            val text = it.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.contains("The scan is slow") && text.contains(Build.MODEL) && text.contains("${Build.VERSION.SDK_INT}"))
        }
    }
}
