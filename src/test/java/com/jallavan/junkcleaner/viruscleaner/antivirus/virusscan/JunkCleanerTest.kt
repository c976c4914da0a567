package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataBaseCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment.HomeScreenCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.CounterServiceCleaner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/**
 * The junk cleaner from the home screen: scan, results (pages, select, Clean), stop. The counter
 * service paces the scan with its own knob, CounterServiceCleaner.delay: 100 ticks of [PACE] ms.
 */
@RunWith(RobolectricTestRunner::class)
class JunkCleanerTest {

    @Before
    fun newDevice() {
        // Robolectric keeps the app's statics between tests, so the junk database opened by an
        // earlier test stays open here; on a new device it is empty.
        thread { RoomDataBaseCleaner.getDatabase(Device.app).clearAllTables() }.join()
    }

    @After
    fun leaveTheApp() {
        Device.top?.finish()
        Device.run(50)
    }

    @Test
    fun scanSortsTheStorageByKindStoresEachItemAndMovesOnToTheResults() {
        startAtHome()
        Device.putFile("cache/a.tmp", 1000)
        Device.putFile("b.apk", 2048)
        Device.putFile("docs/c.pdf", 3000)
        Device.putFile("Music/d.mp3", 4096)
        Device.putFile("DCIM/.thumbnails/t.jpg", 5120)
        Device.putFile("Download/e.zip", 6144)
        Device.putFile("notes.bin", 100)
        scan("acb_cleanNow", items = 6)
        // The sizes per kind show while the progress runs.
        waitFor { listOf("size: 1000 B", "apkSize: 2.0 KB", "appCacheSize: 6.0 KB").all { it in Device.texts() } }
        assertTrue(screen() is JunkScanFragmentCleaner)
        waitFor { screen() is JunkScanResultFragmentCleaner }

        assertEquals(
            setOf("TempJunk a.tmp 1", "ApkJunk b.apk 1", "DocsJunk c.pdf 0", "AudioJunk d.mp3 0",
                "ResidualJunk .thumbnails 0", "DownloadJunk e.zip 0"),
            rows()
        )
        val chips = Device.texts().filter { it.startsWith("textViewTitle:") || it.startsWith("tvSize:") }
        assertEquals(
            listOf("Temp junk", "1000 B", "Downloads", "6.0 KB", "Audio junk", "4.0 KB", "Residual junk", "5.0 KB",
                "APK junk", "2.0 KB", "Documents", "2.9 KB"),
            chips.map { it.substringAfter(": ") }
        )
        // The Temp page lists its item; the Clean button shows the selected total (temp and apk).
        assertTrue("junkTitleTV: a.tmp" in Device.texts())
        waitFor { "cleanCacheBtn: Clean: 3 KB" in Device.texts() }
    }

    @Test
    fun scanOfAStorageWithoutJunkEndsOnTheResultListWithItsMessage() {
        startAtHome()
        Device.putFile("notes.bin", 100)
        scan("mcv_cleaner", items = 0)
        waitFor { screen() is MainCommonListFragment }
        waitFor { "no_files_found_tv: No risky data found" in Device.texts() }
        assertEquals(emptySet<String>(), rows())
    }

    @Test
    fun aSecondScanAndTwoFilesOfOneNameInTwoFoldersListEachFile() {
        startAtHome()
        Device.putFile("a.tmp", 1000)
        Device.putFile("cache/a.tmp", 2000)
        repeat(2) {
            // rows() holds the two a.tmp rows as one string
            scan("acb_cleanNow", items = 1)
            waitFor { screen() is JunkScanResultFragmentCleaner }
            waitFor { Device.texts().count { it == "junkTitleTV: a.tmp" } == 2 }
            Device.tap("back")
            waitFor { screen() is HomeScreenCleaner }
        }
    }

    @Test
    fun cleanDeletesTheSelectedFilesAndTheirRowsAndEndsOnTheResultList() {
        startAtHome()
        val tmp = Device.putFile("a.tmp", 1000)
        val apk = Device.putFile("b.apk", 2048)
        val ticked = Device.putFile("Download/e.zip", 6144)
        val kept = Device.putFile("d.mp3", 3000)
        scan("acb_cleanNow", items = 4)
        waitFor { screen() is JunkScanResultFragmentCleaner }
        waitFor { "cleanCacheBtn: Clean: 3 KB" in Device.texts() }

        chip(1) // Downloads
        waitFor { "junkTitleTV: e.zip" in Device.texts() }
        itemBox("e.zip").performClick()
        waitFor { "cleanCacheBtn: Clean: 9 KB" in Device.texts() }

        Device.tap("cleanCacheBtn")
        waitFor { "yesBtn: Yes" in Device.texts() }
        Device.tap("yesBtn")
        waitFor(15000) { screen() is MainCommonListFragment }
        waitFor { "no_files_found_tv: Files deleted successfully" in Device.texts() }
        assertFalse(tmp.exists() || apk.exists() || ticked.exists())
        assertTrue(kept.exists())
        waitFor { rows() == setOf("AudioJunk d.mp3 0") }
    }

    @Test
    fun selectAllSelectsItsPageOnlyAndCleanWithNothingSelectedDeletesNothing() {
        startAtHome()
        val files = listOf(Device.putFile("a.tmp", 1000), Device.putFile("c.mp3", 4096), Device.putFile("d.mp3", 3000))
        scan("acb_cleanNow", items = 3)
        waitFor { screen() is JunkScanResultFragmentCleaner }
        waitFor { "junkTitleTV: a.tmp" in Device.texts() }

        // Each step waits for the page to show the new state, as the user sees it, before the next tap.
        chip(2) // Audio junk: select-all ticks every audio item and nothing else
        waitFor { itemBoxes().size == 2 }
        selectAll().performClick()
        waitFor { itemBoxes().all { it.isChecked } && rows() == setOf("TempJunk a.tmp 1", "AudioJunk c.mp3 1", "AudioJunk d.mp3 1") }
        selectAll().performClick()
        waitFor { itemBoxes().none { it.isChecked } && rows() == setOf("TempJunk a.tmp 1", "AudioJunk c.mp3 0", "AudioJunk d.mp3 0") }

        chip(0) // Temp junk: its select-all starts ticked; unticking it leaves nothing selected
        waitFor { selectAll().isShown && selectAll().isChecked && itemBoxes().single().isChecked }
        selectAll().performClick()
        waitFor { !itemBoxes().single().isChecked && rows() == setOf("TempJunk a.tmp 0", "AudioJunk c.mp3 0", "AudioJunk d.mp3 0") }
        waitFor { "cleanCacheBtn: Clean: 0" in Device.texts() }

        Device.tap("cleanCacheBtn")
        waitFor(15000) { screen() is MainCommonListFragment }
        assertTrue(files.all { it.exists() })
        assertEquals(3, rows().size)
    }

    @Test
    fun backDuringTheScanAsksToStopContinueGoesOnAndStopEndsTheScan() {
        startAtHome()
        Device.putFile("a.tmp", 1000)
        scan("acb_cleanNow", items = 1)
        CounterServiceCleaner.delay = 200

        Device.tap("back")
        waitFor { "acbOkay: Stop" in Device.texts() }
        Device.tap("acbCancel")
        waitFor { "acbOkay: Stop" !in Device.texts() }
        val count = CounterServiceCleaner.count
        waitFor { CounterServiceCleaner.count > count + 3 }
        assertTrue(screen() is JunkScanFragmentCleaner)

        Device.tap("back")
        waitFor { "acbOkay: Stop" in Device.texts() }
        Device.tap("acbOkay")
        waitFor { screen() is HomeScreenCleaner }
        // A scan still running would end within 100 ticks of 10 ms and move on to the results.
        CounterServiceCleaner.delay = 10
        val stopped = CounterServiceCleaner.count
        Device.run(2000)
        assertTrue(screen() is HomeScreenCleaner)
        assertTrue(CounterServiceCleaner.count <= stopped + 1)
    }

    private fun waitFor(millis: Long = 5000, done: () -> Boolean) {
        val met = Device.idleUntil(millis, done)
        assertTrue("${Device.texts()}\n${rows()}", met)
    }

    private fun startAtHome() {
        Device.start()
        Device.grantAllFilesAccess()
        waitFor(20000) { "acb_cleanNow: Clean now" in Device.texts() }
    }

    /**
     * Taps the home card: the scan runs at the counter service's own pace until its walk of the
     * storage has stored [items] rows; then the service's knob (CounterServiceCleaner.delay)
     * quickens the rest of the progress to 100 ticks of [PACE] ms.
     */
    private fun scan(card: String, items: Int) {
        CounterServiceCleaner.delay = 1000
        Device.tap(card)
        waitFor { screen() is JunkScanFragmentCleaner }
        waitFor(20000) { rows().size == items }
        CounterServiceCleaner.delay = PACE
    }

    private fun screen(): Fragment? = (Device.top as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.fcv_main)?.childFragmentManager?.primaryNavigationFragment

    /** "junkName fileName isSelect" of each row of the junk database. */
    private fun rows(): Set<String> = RoomDataBaseCleaner.getDatabase(Device.app).openHelper.readableDatabase
        .query("SELECT junkName, fileName, isSelect FROM junk_Data").use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getString(1)} ${c.getInt(2)}" else null }.toSet()
        }

    private fun chip(position: Int) {
        val chips = Device.top!!.findViewById<RecyclerView>(R.id.recyclerView)
        chips.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The views of the page now shown in the results' pager. */
    private fun page(): View {
        val result = screen() as JunkScanResultFragmentCleaner
        return result.childFragmentManager.findFragmentByTag("f" + result.binding.viewPager.currentItem)!!.requireView()
    }

    private fun selectAll(): CheckBox = page().findViewById(R.id.selectAllCB)

    private fun itemBoxes(): List<CheckBox> {
        fun all(v: View): List<CheckBox> = when {
            v is CheckBox && v.id == R.id.itemCB -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
            else -> emptyList()
        }
        return all(page())
    }

    private fun itemBox(fileName: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.id == R.id.junkTitleTV && v.text == fileName -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return (find(page())!!.parent.parent as View).findViewById(R.id.itemCB)
    }

    private companion object {
        const val PACE = 20L
    }
}
