/*
 * Drives the app-manager screen end to end under Robolectric. Device installs four packages with
 * launcher activities, and the app is started with all-files access. The test then picks rows by
 * label, taps uninstall and reads back the ACTION_UNINSTALL_PACKAGE intents the app sent.
 * Device.answerUninstalls then removes those packages and returns each request, after which the
 * screen's texts and list are checked. The apps must be installed before the screen opens, since
 * the list is read then.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {

    private fun installApps() {
        // The APK is 3 MiB, 3,145,728 bytes, which its row shows as 3.15 MB, as asserted in the
        // first test.
        Device.installApp("com.example.notes", "notes", apkMib = 3)
        Device.installApp("com.example.weather", "Weather", apkMib = 12)
        Device.installApp("com.example.calendar", "Calendar")
        // A system app, which the listing must leave out.
        Device.installApp("com.android.camera2", "Camera", system = true)
    }

    private fun openAppManager() {
        Device.grantAllFilesAccess()
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "actv_manage_apps: Manage apps" in Device.texts() })
        Device.tap("mcv_manage_apps")
        assertTrue(Device.idleUntil(10000) { appNames().isNotEmpty() })
    }

    private fun appNames() = Device.texts().filter { it.startsWith("actv_app_name: ") }.map { it.substringAfter(": ") }

    private fun select(label: String) {
        // Only rows attached to the RecyclerView are searched, so the label must be on screen;
        // first throws if no row matches.
        val list = Device.top!!.findViewById<RecyclerView>(R.id.rv_app_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.actv_app_name).text == label }
        row.findViewById<View>(R.id.accb_check_app).performClick()
    }

    /**
     * Each request's data is a package: URI, whose scheme-specific part is the package name.
     */
    private fun uninstallRequests() =
        Device.sent.filter { it.action == Intent.ACTION_UNINSTALL_PACKAGE }.map { it.data!!.schemeSpecificPart }

    @Test
    fun manageAppsListsTheUserAppsAndUninstallsTheSelectedOnes() {
        installApps()
        openAppManager()
        // The launcher apps but the system's and this one, by name, whatever the case.
        assertEquals(listOf("Weather", "notes", "Calendar"), appNames())
        assertTrue("actv_app_size: 3.15 MB" in Device.texts())
        select("notes")
        select("Weather")
        Device.tap("acb_uninstall")
        // Ticking this before Yes stores the choice that getWarningDialogValue reads back further
        // on.
        Device.tap("chkDontShow")
        Device.tap("btnYes")
        assertTrue(Device.idleUntil(10000) { uninstallRequests().size == 2 })
        assertEquals(setOf("com.example.notes", "com.example.weather"), uninstallRequests().toSet())
        assertTrue(SharedPrefsCleaner.getWarningDialogValue(Device.app))
        Device.answerUninstalls()
        assertTrue(Device.idleUntil(10000) { "itemDeletingTV: The uninstallation of 2 apps has been completed successfully" in Device.texts() })
        assertTrue(Device.idleUntil(10000) { "no_files_found_tv: Apps uninstalled successfully" in Device.texts() })
    }

    @Test
    fun withTheWarningOffUninstallAsksAtOnceForTheAppsStillSelectedAndTheListDropsThem() {
        installApps()
        // With this stored as true, the uninstall goes out with no warning dialog, as the test
        // asserts.
        SharedPrefsCleaner.setWarningDialogValue(Device.app, true)
        openAppManager()
        select("notes")
        select("Weather")
        // A second tap on notes clears its check, so only Weather stays selected.
        select("notes")
        Device.tap("acb_uninstall")
        assertTrue(Device.idleUntil(10000) { uninstallRequests().isNotEmpty() })
        assertTrue(Device.dialogs().isEmpty())
        // Expected false: idleUntil runs out its 500 ms with no second request.
        assertFalse(Device.idleUntil(500) { uninstallRequests().size > 1 })
        assertEquals(listOf("com.example.weather"), uninstallRequests())
        Device.answerUninstalls()
        assertTrue(Device.idleUntil(10000) { appNames() == listOf("notes", "Calendar") })
    }
}
