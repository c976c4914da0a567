/*
 * Holds NotificationCleaner, the shared helpers the notification tests use to reach the app's
 * notification screens, along with the tests of those screens. A test must call open or
 * openBlockingChat first. These clear the notification database, install the apps, start the app
 * and open the Notifications card. After that, row, titles and swipe work on the views of
 * Device.top. Views are found by their resource name through id, and screen lines are matched in
 * Device.texts() in the form "view: text".
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.NotificationCleaner.WAIT
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.MyNotificationListenerService
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.NotificationAdapter
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.adapter.MessagesAdapter
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationDatabase
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification cleaner's screens as the tests of issue 7 reach them. */
object NotificationCleaner {
    const val CHAT = "com.example.chat"
    /** The bound of each wait, roomy for a loaded machine: Room's updates come from its threads. */
    const val WAIT = 15000L

    /**
     * Looks the id up by name at run time; getIdentifier returns 0 for a name the app does not
     * have.
     */
    fun id(name: String) = Device.app.resources.getIdentifier(name, "id", Device.app.packageName)
    fun view(name: String): View? = Device.top!!.findViewById(id(name))
    fun shows(line: String) = line in Device.texts()
    /**
     * The cast throws if the view is missing or is not a RecyclerView, so callers use it only once
     * the screen is shown.
     */
    fun list(name: String) = view(name) as RecyclerView

    /** Starts the app with Chat and Mail installed and opens the Notifications card. */
    fun open() {
        // The app's notification database outlives each test's application in this JVM.
        thread { NotificationDatabase.getDatabase(Device.app).clearAllTables() }.join()
        Device.installLauncher()
        Device.installApp(CHAT, "Chat")
        Device.installApp("com.example.mail", "Mail")
        Device.grantAllFilesAccess()
        Device.start()
        // check throws IllegalStateException, not an assertion error, when the main screen or the
        // card does not appear within 20 s.
        check(Device.idleUntil(20000) { Device.top is MainActivityCleaner && view("mcv_notification_info") != null })
        Device.tap("mcv_notification_info")
        check(Device.idleUntil(WAIT) { shows("txtManageNotification: Manage all apps") })
    }

    /** Opens the app, grants it notification access and blocks Chat in the block list. */
    fun openBlockingChat() {
        open()
        // Enable now opens the listener settings; access is then granted as the user would grant
        // it on that page.
        Device.tap("enable_button")
        Device.grantNotificationAccess()
        Device.tap("txtManageNotification")
        check(Device.idleUntil(WAIT) { row("Chat") != null })
        // Clicking the row's check box blocks Chat. Back then returns to the Notifications screen,
        // where the Manage all apps row shows again.
        row("Chat")!!.findViewById<CompoundButton>(id("packageNameCB")).performClick()
        Device.tap("back")
        check(Device.idleUntil(WAIT) { view("txtManageNotification") != null })
    }

    /** The name of the installed app [packageName]. */
    fun label(packageName: String) =
        Device.app.packageManager.getApplicationLabel(Device.app.packageManager.getApplicationInfo(packageName, 0)).toString()

    /** The block list's row of the app [label], scrolled onto the screen. */
    fun row(label: String): View? {
        // Returns null while the block list is not on the screen, so callers that poll through
        // idleUntil keep waiting.
        val rv = view("mainRV") as? RecyclerView ?: return null
        // Matches each entry by the label read from the package manager, so a row is found by the
        // name shown, such as Chat for com.example.chat.
        val index = (rv.adapter as NotificationAdapter).currentList.indexOfFirst { label(it.packageName) == label }
        if (index < 0) return null
        // A row that is off the screen has no view yet. Scrolling to it, then idling 200 ms with a
        // condition that never holds, lets the RecyclerView lay it out.
        rv.scrollToPosition(index)
        Device.idleUntil(200) { false }
        // Searches only the children laid out now and matches the shown name; returns null if the
        // row is still not among them.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(id("packageNameTV")).text == label }
    }

    /** The titles in the list of blocked notifications on the screen (its rows fit as the icons load). */
    fun titles(): List<String> {
        val rv = list("recyclerViewNotification")
        // While the list is hidden, for example when the empty box shows, this returns an empty
        // list. The titles come from the adapter's current list, not from the rows drawn on
        // screen.
        return if (rv.isShown) (rv.adapter as MessagesAdapter).currentList.map { it.title } else emptyList()
    }

    /** The user swipes the row [child] of [rv] to the right. */
    fun swipe(rv: RecyclerView, child: View) {
        // The drag runs along the vertical middle of the row.
        val y = child.top + child.height / 2f
        val down = SystemClock.uptimeMillis()
        // The finger goes down at x 10. Ten moves follow, 20 ms apart, each adding a twelfth of
        // the width. It lifts at 90% of the width, 220 ms after going down. On a 1200 px list, the
        // last move reaches x 1010 and the lift lands at x 1090.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, y, 0))
        for (i in 1..10) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, MotionEvent.ACTION_MOVE, 10f + i * rv.width / 12f, y, 0))
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down + 220L, MotionEvent.ACTION_UP, 10f + rv.width * 0.9f, y, 0))
    }
}

/**
 * Each test starts from one of NotificationCleaner's open helpers and waits up to WAIT for every
 * change that comes through Room.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest {
    private val nc = NotificationCleaner

    @Test
    fun withoutAccessItAsksForItThenListsTheBlockedNotificationsAndASwipeRemovesOne() {
        nc.open()
        assertTrue(nc.shows("enable_button: Enable now"))
        Device.tap("enable_button")
        // Enable now sends the system's intent for the notification listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, Device.sent.last().action)

        Device.grantNotificationAccess()
        // Drains the services the application started until nextStartedService returns null; the
        // app's listener service must be among them.
        val started = generateSequence { shadowOf(Device.app).nextStartedService }.toList()
        assertTrue(started.any { it.component?.className == MyNotificationListenerService::class.java.name })
        assertFalse(nc.view("enable_button")!!.isShown)

        Device.tap("txtManageNotification")
        assertTrue(Device.idleUntil(WAIT) { nc.row("Chat") != null })
        nc.row("Chat")!!.findViewById<CompoundButton>(nc.id("packageNameCB")).performClick()
        Device.tap("back")
        assertTrue(Device.idleUntil(WAIT) { nc.view("recyclerViewNotification") != null })
        Device.postNotification(NotificationCleaner.CHAT, "Hello", "How are you")
        Device.postNotification(NotificationCleaner.CHAT, "Lunch?", "At noon")
        // Newest first: Lunch? was posted last.
        assertTrue(Device.idleUntil(WAIT) { nc.titles() == listOf("Lunch?", "Hello") })
        // With blocked notifications listed, the same button now reads Delete all.
        assertTrue(nc.shows("enable_button: Delete all"))

        val rv = nc.list("recyclerViewNotification")
        // Swiping the first row, Lunch?, leaves only Hello.
        nc.swipe(rv, rv.getChildAt(0))
        assertTrue(Device.idleUntil(WAIT) { nc.titles() == listOf("Hello") })
    }

    @Test
    fun deleteAllAsksThenRemovesEveryBlockedNotificationAndTheSummary() {
        nc.openBlockingChat()
        Device.postNotification(NotificationCleaner.CHAT, "One", "1")
        Device.postNotification(NotificationCleaner.CHAT, "Two", "2")
        // Waits for both rows and for the app's summary notification with id 1, so the delete
        // below has something to remove.
        assertTrue(Device.idleUntil(WAIT) { nc.titles().size == 2 && Device.appNotification(1) != null })

        Device.tap("enable_button")
        // The warning is compared with the app's own string resource, so the check follows
        // whatever text that resource holds.
        assertTrue(nc.shows("deleteTV: " + Device.app.getString(R.string.deleting_data_will_permanently_remove_from_your_device_this_action_cannot_be_undone)))
        Device.tap("acb_delete")
        assertTrue(Device.idleUntil(WAIT) { nc.shows("txtEmptyNotificationBox: The notification box is empty") })
        // The summary notification is removed along with the rows.
        assertNull(Device.appNotification(1))
        assertTrue(nc.titles().isEmpty())
        // The deleting animation closes after its 4.5 s, no ad being loaded.
        assertTrue(Device.idleUntil(8000) { Device.dialogs().isEmpty() })
        assertFalse(nc.view("enable_button")!!.isShown)
    }
}
