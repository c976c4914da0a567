/*
 * Tests the deep-clean screens on media that Device writes to the shared storage and indexes in
 * its MediaStore. It covers the storage summary, deleting videos, audios and images either for
 * good or into the app's Trash folder, restoring from Trash, and how selection and sort follow the
 * list. The top-level helpers drive the UI: startAtHome opens the app, tapUntil taps by id name
 * and waits, tapRow taps a row by its text, and indexed asks the MediaStore about a path. Files
 * are put before startAtHome so the app's first queries see them.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app from its start to the home screen, with the user's grant of all-files access. */
internal fun startAtHome() {
    Device.start()
    // 30 s covers the app's start; the storage figure marks the home screen as loaded.
    assertTrue(Device.idleUntil(30000) { Device.top is MainActivityCleaner && Device.texts().any { it.startsWith("actv_storage:") } })
    // The grant follows the home screen, as the user's answer in the system settings would, so the
    // first home load runs without all-files access.
    Device.grantAllFilesAccess()
}

/** Taps [id] and waits until [done] holds. */
internal fun tapUntil(id: String, millis: Long = 20000, done: () -> Boolean) {
    Device.tap(id)
    // On timeout, the message lists the texts on screen to show where the flow stopped.
    assertTrue("after $id: ${Device.texts()}", Device.idleUntil(millis, done))
}

internal fun shows(line: String) = line in Device.texts()

/** The user's touch on the list row that shows [text]. */
internal fun tapRow(text: String) {
    // Depth first, in child order: a hidden view and everything under it are skipped, and the
    // first TextView whose text equals text exactly wins.
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var view = find(Device.top!!.window.decorView) ?: error("no row $text in ${Device.texts()}")
    // As in Device.tap, the touch goes to the nearest clickable parent, which is the row itself.
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    // Lets the app run for 300 ms to act on the click; the condition never holds.
    Device.idleUntil(300) { false }
}

/** Whether the device's MediaStore has a row for [file]. */
internal fun indexed(file: File): Boolean = Device.app.contentResolver.query(
    MediaStore.Files.getContentUri("external"), null, "_data = ?", arrayOf(file.absolutePath), null
)!!.use { it.count > 0 }

/**
 * Native graphics mode gives the images drawn by Device.putImage real pixels and real PNG bytes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepCleanTest {
    // The app's objects outlive a test here (one process for all): it ends as the user leaves.
    @After
    fun leave() = Device.leave()

    /**
     * The Trash folder the app moves files into, inside its private files dir.
     */
    private val trash get() = File(Device.app.filesDir, "Trash")

    @Test
    fun deepCleanShowsTheStorageAndOpensEachKindOfMedia() {
        startAtHome()
        // Device's volumes are a 64 GiB storage with 24 GiB free plus a full 8 GiB system volume,
        // giving 40 + 8 = 48 used of 72, shown as GB; 48/72 is 66.7%, shown as 67.
        tapUntil("mcv_deep_clean") { shows("actv_storage: 48.0 GB / 72.0 GB") }
        assertTrue(shows("actv_percentage: 67"))
        // Each row opens a screen whose count text uses the paired name.
        for ((row, screen) in listOf("llc_image_files" to "images", "llc_video_files" to "videos",
                "llc_audio_files" to "audios", "llc_trash_files" to "files")) {
            tapUntil(row) { shows("actv_selected_${screen}_count: 0 $screen selected") }
            // "-" marks a TextView with no id, here the deep-clean title.
            tapUntil("back") { shows("-: Deep clean") }
        }
    }

    @Test
    fun videosAudiosAndImagesGoToTrashOrForGood() {
        val holiday = Device.putFile("Movies/holiday.mp4", 3000)
        val clip = Device.putFile("DCIM/Camera/clip.mp4", 5000)
        val songs = listOf(Device.putFile("Music/song.mp3", 2000), Device.putFile("Music/podcast.mp3", 4000))
        val cat = Device.putImage("Pictures/cat.png", 1)
        val dog = Device.putImage("Pictures/dog.png", 2)
        startAtHome()
        tapUntil("mcv_deep_clean") { shows("-: Video files") }

        // Videos: the one selected moves to the app's Trash folder and leaves storage and MediaStore.
        tapUntil("llc_video_files") { shows("actv_name: holiday.mp4") && shows("actv_name: clip.mp4") }
        tapRow("holiday.mp4")
        // The first Delete opens a dialog offering Move to trash, the choice that keeps the bytes.
        tapUntil("acb_delete") { shows("acb_move_to_trash: Move to trash") }
        tapUntil("acb_move_to_trash") { !shows("actv_name: holiday.mp4") && Device.dialogs().isEmpty() }
        assertTrue(shows("actv_selected_videos_count: 0 videos selected"))
        // putFile wrote the bytes 0, 1, 2 and on, wrapping every 256, so the Trash copy must hold
        // the same 3000 bytes.
        assertArrayEquals(ByteArray(3000) { it.toByte() }, File(trash, "holiday.mp4").readBytes())
        assertFalse(holiday.exists() || indexed(holiday))
        // The unselected clip stays on storage and in the index, and out of Trash.
        assertTrue(shows("actv_name: clip.mp4") && clip.exists() && indexed(clip))
        assertFalse(File(trash, "clip.mp4").exists())

        // Audios: all selected, deleted for good, then the result list with its message.
        tapUntil("back") { shows("-: Deep clean") }
        tapUntil("llc_audio_files") { shows("actv_name: song.mp3") }
        tapUntil("item_select_all") { shows("actv_selected_audios_count: 2 audios selected") }
        tapUntil("acb_delete") { shows("acb_move_to_trash: Move to trash") }
        // Device.tap searches the topmost dialog first, so this second Delete is the dialog's own,
        // which deletes for good.
        tapUntil("acb_delete") { shows("no_files_found_tv: Audio deleted") }
        assertTrue(songs.none { it.exists() || indexed(it) || File(trash, it.name).exists() })

        // Images: deleted for good, then the result list with its message.
        tapUntil("back") { shows("acb_cleanNow: Clean now") }
        tapUntil("mcv_deep_clean") { shows("-: Image files") }
        tapUntil("llc_image_files") { shows("actv_name: cat.png") && shows("actv_name: dog.png") }
        tapRow("cat.png")
        assertTrue(shows("actv_selected_images_count: 1 images selected"))
        tapUntil("acb_delete") { shows("acb_move_to_trash: Move to trash") }
        tapUntil("acb_delete", 30000) { shows("no_files_found_tv: Image deleted") }
        assertFalse(cat.exists() || indexed(cat) || File(trash, "cat.png").exists())
        assertTrue(dog.exists() && indexed(dog))
    }

    @Test
    fun trashThenRestoreBringsTheSameBytesBackAndDeleteEndsThem() {
        // The two images sit in different folders, and both must reach Trash.
        val cat = Device.putImage("Pictures/cat.png", 1)
        val dog = Device.putImage("Download/dog.png", 2)
        // The bytes are kept before the move so the restored copy can be compared with them.
        val catBytes = cat.readBytes()
        startAtHome()
        tapUntil("mcv_deep_clean") { shows("-: Image files") }
        tapUntil("llc_image_files") { shows("actv_name: cat.png") }
        tapUntil("item_select_all") { shows("actv_selected_images_count: 2 images selected") }
        tapUntil("acb_delete") { shows("acb_move_to_trash: Move to trash") }
        tapUntil("acb_move_to_trash", 30000) { shows("tvEmptyId: No images found") && Device.dialogs().isEmpty() }
        assertTrue(shows("actv_selected_images_count: 0 images selected"))
        assertFalse(cat.exists() || indexed(cat) || dog.exists() || indexed(dog))

        tapUntil("back") { shows("-: Trash files") }
        tapUntil("llc_trash_files") { shows("actv_name: cat.png") && shows("actv_name: dog.png") }
        tapRow("cat.png")
        // The first Restore opens a dialog with Cancel; the second tap, found in that dialog
        // first, confirms.
        tapUntil("acb_restore") { shows("acb_cancel: Cancel") }
        // Restored files land in this folder on the shared storage, not at their old paths.
        val restored = File(Device.storage, "Phone Cleaner Kit/Restored Files/cat.png")
        tapUntil("acb_restore") { !shows("actv_name: cat.png") && Device.dialogs().isEmpty() }
        assertArrayEquals(catBytes, restored.readBytes())
        assertTrue(indexed(restored))
        assertFalse(File(trash, "cat.png").exists())

        tapRow("dog.png")
        tapUntil("acb_delete") { shows("acb_cancel: Cancel") }
        // With cat restored and dog deleted, the Trash list is empty.
        tapUntil("acb_delete") { shows("actv_empty: No files found") }
        // The Trash file is polled for, as its removal can come after the screen changes.
        assertTrue(Device.idleUntil { !File(trash, "dog.png").exists() })
        // dog's original path stays empty after the file has left Trash for good.
        assertFalse(dog.exists())
    }

    @Test
    fun theSelectionAndItsButtonsFollowWhatTheListShows() {
        Device.putFile("Movies/holiday.mp4", 3000)
        Device.putFile("Movies/clip.mp4", 5000)
        startAtHome()
        fun enabled(id: Int) = Device.top!!.findViewById<View>(id).isEnabled
        tapUntil("mcv_deep_clean") { shows("-: Video files") }

        // A new sort shows the videos unselected, so none stays selected behind them.
        tapUntil("llc_video_files") { shows("actv_name: holiday.mp4") }
        tapRow("holiday.mp4")
        assertTrue(shows("actv_selected_videos_count: 1 videos selected") && enabled(R.id.acb_delete))
        // Sorting redraws the list and clears the selection, which disables Delete.
        tapUntil("item_sort_by_name_asc") { shows("actv_selected_videos_count: 0 videos selected") }
        assertFalse(enabled(R.id.acb_delete))

        // Trash: one file selected and let go, then select all arms Delete and Restore.
        tapUntil("item_select_all") { shows("actv_selected_videos_count: 2 videos selected") }
        tapUntil("acb_delete") { shows("acb_move_to_trash: Move to trash") }
        tapUntil("acb_move_to_trash") { shows("tvEmptyId: No videos found") && Device.dialogs().isEmpty() }
        tapUntil("back") { shows("-: Trash files") }
        tapUntil("llc_trash_files") { shows("actv_name: clip.mp4") }
        tapRow("clip.mp4")
        // A second tap on the same row deselects it, so both buttons go back to disabled.
        tapRow("clip.mp4")
        assertFalse(enabled(R.id.acb_delete) || enabled(R.id.acb_restore))
        // Both videos were trashed, so select all counts 2 files.
        tapUntil("item_select_all") { shows("actv_selected_files_count: 2 files selected") }
        assertTrue(enabled(R.id.acb_delete) && enabled(R.id.acb_restore))
    }

    @Test
    fun imagesSortBySizeByDefaultAndKeepTheSortChosen() {
        // Sizes of 200, 300 and 100 bytes give a different order by size than by name.
        Device.putFile("Pictures/a.png", 200)
        Device.putFile("Pictures/b.png", 300)
        Device.putFile("Pictures/c.png", 100)
        fun names() = Device.texts().filter { it.startsWith("actv_name: ") }.map { it.removePrefix("actv_name: ") }
        startAtHome()
        tapUntil("mcv_deep_clean") { shows("-: Image files") }
        tapUntil("llc_image_files") { names().size == 3 }
        // The default order is size descending: b (300), a (200), c (100).
        assertEquals(listOf("b.png", "a.png", "c.png"), names())
        tapUntil("item_sort_by_size_asc") { names() == listOf("c.png", "a.png", "b.png") }
        tapUntil("item_sort_by_name_desc") { names() == listOf("c.png", "b.png", "a.png") }
        tapUntil("item_sort_by_name_asc") { names() == listOf("a.png", "b.png", "c.png") }
        // The choice is kept in SharedPrefsCleaner: the screen opens again in name order.
        assertEquals(2, SharedPrefsCleaner.getInt(Device.app, "imageSortType", 1))
        // Back from the images screen leads to deep clean, where the list opens again in the
        // stored order.
        tapUntil("back") { shows("-: Image files") }
        tapUntil("llc_image_files") { names().size == 3 }
        assertEquals(listOf("a.png", "b.png", "c.png"), names())
    }
}
