/*
 * Runs one deep scan over a prepared device holding an infected app and a file named eicar.com,
 * then checks the summary counts and the two lists reached from it. One test walks the summary's
 * cards and the back confirmations. The other uninstalls and ignores the app, then deletes the
 * file and expects it gone from disk and from the stored records. Each test ends with
 * Antivirus.close().
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The threat summary and the threat list, after a deep scan that found an app and a file. */
@RunWith(RobolectricTestRunner::class)
class ThreatsTest {

    /**
     * JUnit runs this after each test, even a failing one.
     */
    @After
    fun close() = Antivirus.close()

    /**
     * Prepares the device, starts the app, consents, and starts the scan from the antivirus card.
     * It waits until the summary fragment is current and its file count reads 1, then returns the
     * file so tests can check it on disk.
     */
    private fun scanToTheSummary(): File {
        val eicar = Antivirus.device()
        Antivirus.start()
        Antivirus.scanAfterConsent("mcv_anti_virus")
        assertTrue(Antivirus.scanUntil { Antivirus.at(R.id.virusDetectItemFragment) })
        assertTrue(Device.idleUntil { Antivirus.shows("actv_files_threats_count: 1 risky files found") })
        return eicar
    }

    @Test
    fun theSummaryCountsTheRiskyAppsAndFilesItsCardsOpenTheListsAndBackAsksBeforeGoingHome() {
        scanToTheSummary()
        assertTrue(Antivirus.shows("actv_threats_count: 1 risky apps found"))
        Device.tap("mcv_infected_apps")
        assertTrue(Device.idleUntil { Antivirus.shows("appNameTV: Infected App") })
        Device.tap("back")
        assertTrue(Device.idleUntil { Antivirus.at(R.id.virusDetectItemFragment) })
        Device.tap("mcv_sensitive_apps")
        assertTrue(Device.idleUntil { Antivirus.shows("actv_name: eicar.com") })
        Device.tap("back")
        assertTrue(Device.idleUntil { Antivirus.at(R.id.virusDetectItemFragment) })

        // Back from the summary first asks with a dialog: Okay keeps the summary, and a second
        // back with Cancel goes home.
        Device.tap("back")
        assertTrue(Device.idleUntil { Antivirus.shows("titleTv: Detected files") })
        Device.tap("acb_okay")
        assertTrue(Device.idleUntil { Device.dialogs().isEmpty() })
        assertTrue(Antivirus.at(R.id.virusDetectItemFragment))
        Device.tap("back")
        Device.tap("acb_cancel")
        assertTrue(Device.idleUntil { Antivirus.at(R.id.homeScreen) })
    }

    @Test
    fun theListShowsTheMalwareAppsAndFilesAndDeleteRemovesTheFileFromDiskAndDatabase() {
        val eicar = scanToTheSummary()
        Device.tap("acb_infected_apps_check")
        assertTrue(Device.idleUntil { Antivirus.shows("appNameTV: Infected App") })
        assertFalse(Antivirus.shows("appNameTV: Clean App"))
        assertTrue(Antivirus.shows("appDetailsTV: 10"))
        Device.tap("acb_uninstall")
        // Uninstall only sends an intent for the infected package; Ignore is the tap that takes
        // the app off the list.
        assertTrue(Device.idleUntil { Device.sent.any { it.action == Intent.ACTION_UNINSTALL_PACKAGE } })
        assertEquals("package:${Antivirus.INFECTED_APP}", Device.sent.last().dataString)
        Device.tap("acb_ignore")
        assertTrue(Device.idleUntil { !Antivirus.shows("appNameTV: Infected App") })
        Device.tap("back")

        assertTrue(Device.idleUntil { Antivirus.at(R.id.virusDetectItemFragment) })
        Device.tap("acb_sensitive_apps_check")
        assertTrue(Device.idleUntil { Antivirus.shows("actv_path: ${eicar.path}") })
        val list = Device.top!!.findViewById<RecyclerView>(R.id.mainRV)
        // Clicks the first row of mainRV, the file's row, which opens its detail.
        list.getChildAt(0).performClick()
        assertTrue(Device.idleUntil { Antivirus.shows("virusScoreTV: 10") })
        assertTrue(Antivirus.shows("packageName: ${eicar.path}"))
        Device.tap("crossBtn")
        Device.tap("acb_delete")
        assertTrue(Device.idleUntil { Device.dialogs().any { it.isShowing } && Antivirus.shows("btnYes: Yes") })
        Device.tap("btnYes")
        // Deletion is checked in both places: the file on disk and the stored virus-file records.
        assertTrue(Device.idleUntil { !eicar.exists() && Antivirus.storedVirusFiles().isEmpty() })
        assertTrue(Device.idleUntil(15000) { Antivirus.at(R.id.mainCommonListFragment) })
        assertTrue(Device.idleUntil { Antivirus.shows("no_files_found_tv: Files deleted successfully") })
    }
}
