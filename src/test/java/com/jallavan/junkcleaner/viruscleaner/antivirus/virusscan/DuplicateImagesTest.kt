package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment.DuplicateImagesFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.InAppPremiumActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.After
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * In name order: the app's objects outlive a test here, as in one process, and a sort leaves
 * FileListUtilCleaner.refresh set, which redraws the next duplicates screen from the previous
 * scan; so the test that sorts runs last.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DuplicateImagesTest {
    // The app's objects outlive a test here (one process for all): it ends as the user leaves.
    @After
    fun leave() = Device.leave()

    private val resultList = "appCompatTextView: Recommended for you"

    /** Opens Duplicate images from the home screen and closes the scan's summary. */
    private fun openDuplicates(summary: String) {
        tapUntil("mcv_duplicate_images", 30000) { Device.texts().any { it.endsWith(": $summary") } }
        tapUntil("back") { Device.dialogs().isEmpty() }
    }

    private fun deleteLabel(start: String) = Device.texts().any { it.startsWith("acb_delete_images: $start") }

    private fun groups() = FileListUtilCleaner.duplicateGroupCleaners.map { g -> g.duplicateImageCleaners.map { it.name }.toSet() }.toSet()

    /** Pairs of the same photo in Pictures and Download, one pair for each seed. */
    private fun putPairs(seeds: IntRange) = seeds.map { listOf(Device.putImage("Pictures/p$it.png", it), Device.putImage("Download/p$it (1).png", it)) }

    /** The groups in the order the screen lists them, by the names of their photos. */
    private fun listed() = ((Device.top as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fcv_main)!!
        .childFragmentManager.primaryNavigationFragment as DuplicateImagesFragmentCleaner).groups.map { g -> g.duplicateImageCleaners.map { it.name } }

    @Test
    fun duplicatesGroupTheSamePixelsAndDeleteTheSelectedCopies() {
        val camera = listOf(Device.putImage("DCIM/Camera/IMG_1.png", 1), Device.putImage("DCIM/Camera/IMG_2.png", 1))
        val beach = listOf(Device.putImage("Pictures/beach.png", 2), Device.putImage("Download/beach (1).png", 2),
            Device.putImage("Download/beach (2).png", 2))
        // Not duplicates: the camera's photo once outside the camera folder, two screenshots, a
        // photo of other pixels.
        val others = listOf(Device.putImage("Pictures/copy.png", 1), Device.putImage("Pictures/Screenshot_1.png", 3),
            Device.putImage("Pictures/Screenshot_2.png", 3), Device.putImage("Pictures/cat.png", 4))
        startAtHome()
        openDuplicates("Found 5 images in 2 image groups")
        assertEquals(setOf(setOf("IMG_1.png", "IMG_2.png"), setOf("beach.png", "beach (1).png", "beach (2).png")), groups())
        assertEquals(listOf(3, 2), listed().map { it.size })
        assertTrue(shows("actv_selected_groups_count: 2 groups selected") && deleteLabel("Delete 3 ("))

        tapUntil("item_sort_by_size_asc") { listed().map { it.size } == listOf(2, 3) }
        // Select all toggles between no photo and every copy; its flag outlives the screen, so the
        // first tap may select.
        Device.tap("item_select_all")
        if (!Device.idleUntil(1000) { shows("actv_selected_groups_count: 0 groups selected") }) {
            tapUntil("item_select_all") { shows("actv_selected_groups_count: 0 groups selected") }
        }
        assertTrue(deleteLabel("Delete 0 ("))
        tapUntil("item_select_all") { shows("actv_selected_groups_count: 2 groups selected") }
        // The first group (the camera's pair) unselected: only the beach copies go.
        tapUntil("cb_selected") { shows("actv_selected_groups_count: 1 groups selected") }
        assertTrue(deleteLabel("Delete 2 ("))
        val first = listed().single { it.size == 3 }[0]
        tapUntil("acb_delete_images") { shows("acb_cancel: Cancel") }
        tapUntil("acb_delete", 30000) { shows(resultList) }
        assertTrue(camera.all { it.exists() && indexed(it) })
        // The first photo of the group is the one kept.
        assertEquals(listOf(first), beach.filter { it.exists() }.map { it.name })
        assertTrue(beach.all { it.exists() == indexed(it) })
        assertTrue(others.all { it.exists() && indexed(it) })
    }

    @Test
    fun aUserWhoHasNotBoughtIsAskedToPurchaseOrDeleteFiveGroupsOfMore() {
        val pairs = putPairs(1..6)
        startAtHome()
        openDuplicates("Found 12 images in 6 image groups")
        tapUntil("acb_delete_images") { shows("acb_delete_five: Delete 5 groups") }
        tapUntil("acb_purchase_now") { Device.top is InAppPremiumActivityCleaner }
        tapUntil("back") { Device.top is MainActivityCleaner && deleteLabel("Delete 6 (") }

        tapUntil("acb_delete_images") { shows("acb_delete_five: Delete 5 groups") }
        tapUntil("acb_delete_five") { shows("acb_cancel: Cancel") }
        tapUntil("acb_delete", 30000) { shows("no_files_found_tv: Duplicate files deleted") }
        // The first five groups keep their first photo only; the sixth keeps both.
        assertEquals(listOf(1, 1, 1, 1, 1, 2), pairs.map { pair -> pair.count { it.exists() } }.sorted())

        // Bought (the purchase flag set by this test's own call): no limit.
        SharedPrefsCleaner.setInAppPurchaseValue(Device.app, true)
        val more = putPairs(7..12)
        tapUntil("back") { shows("actv_duplicate: Duplicate images") }
        openDuplicates("Found 14 images in 7 image groups")
        tapUntil("acb_delete_images") { shows("acb_cancel: Cancel") }
        assertFalse(shows("acb_delete_five: Delete 5 groups"))
        tapUntil("acb_delete", 30000) { shows(resultList) }
        assertTrue((pairs + more).all { pair -> pair.count { it.exists() } == 1 })
    }

    @Test
    fun anImageOfAGroupIsShownSharedAndDeleted() {
        val photos = listOf(Device.putImage("Pictures/beach.png", 2), Device.putImage("Download/beach (1).png", 2))
        startAtHome()
        openDuplicates("Found 2 images in 1 image groups")
        val first = FileListUtilCleaner.duplicateGroupCleaners[0].duplicateImageCleaners[0]
        val file = File(first.path!!)
        tapUntil("aciv_duplicate_image") { shows("-: Details") }
        // Glide fades the photo in: the last layer is the photo's bitmap.
        assertTrue(Device.idleUntil {
            (Device.top!!.findViewById<ImageView>(R.id.pv_image)!!.drawable as? TransitionDrawable)?.getDrawable(1) is BitmapDrawable
        })

        tapUntil("aciv_info") { shows("actv_file_name: ${file.name}") }
        assertTrue(shows("actv_file_path: ${file.path}") && shows("actv_file_type: image/png"))
        tapUntil("acb_okay") { Device.dialogs().isEmpty() }

        tapUntil("aciv_share") { Device.sent.isNotEmpty() }
        val send = Device.sent.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${Device.app.packageName}.provider", uri.authority)
        assertArrayEquals(file.readBytes(), Device.app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })

        tapUntil("aciv_delete") { shows("btnYes: Yes, delete it") }
        tapUntil("btnYes") { shows("actv_selected_groups_count: 0 groups selected") }
        assertFalse(file.exists())
        assertNotNull(photos.single { it.exists() })
        assertTrue(shows("-: No duplicate images found"))
    }
}
