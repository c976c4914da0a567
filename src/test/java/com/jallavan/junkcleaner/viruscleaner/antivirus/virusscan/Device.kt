package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The device's part under Robolectric, which is the host here: what Android itself does for the
 * app and Robolectric leaves out (the storage, starting and finishing activities, the user's grant
 * in the system settings); Robolectric binds the app's real services (robolectric.bindRealServices
 * in pom.xml). It is no part of the app.
 */
object Device {
    const val SYSTEM_GIB = 8
    const val STORAGE_GIB = 64
    const val FREE_GIB = 24
    private const val GIB_BLOCKS = 262144

    val app: Application get() = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<ActivityController<out Activity>>()
    /** Intents the app sent to other apps (browser, settings, share sheet...). */
    val sent = ArrayList<Intent>()
    val top: Activity? get() = activities.lastOrNull()?.get()

    /**
     * The device's shared storage (Environment.getExternalStorageDirectory()): the folder that the
     * device's EXTERNAL_STORAGE variable names (set in pom.xml), mounted empty for each test, as
     * Robolectric resets the environment between tests.
     */
    val storage: File get() {
        val dir = File(System.getenv("EXTERNAL_STORAGE")!!)
        if (Environment.getExternalStorageDirectory() != dir) {
            dir.deleteRecursively()
            ShadowEnvironment.addExternalDir(dir.absolutePath)
            ShadowEnvironment.setExternalStorageDirectory(dir.toPath())
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            // The volumes' figures, in 4 KiB blocks: an 8 GiB system volume, full, and a
            // 64 GiB shared storage with 24 GiB free.
            ShadowStatFs.registerStats(Environment.getRootDirectory(), SYSTEM_GIB * GIB_BLOCKS, 0, 0)
            ShadowStatFs.registerStats(dir, STORAGE_GIB * GIB_BLOCKS, FREE_GIB * GIB_BLOCKS, FREE_GIB * GIB_BLOCKS)
        }
        return dir
    }

    /** Starts the app from its launcher activity, on a device without the Play Store. */
    fun start(): Activity {
        // This object outlives a test (Robolectric keeps it for the next test of the same
        // configuration): each start begins with no activities on screen.
        activities.clear()
        sent.clear()
        storage
        media
        shadowOf(app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return top!!
    }

    /** The user's grant of all-files access in the system settings. */
    fun grantAllFilesAccess() {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    /** Lets the app's main thread, timers and threads run for [millis] of real time. */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            step()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Lets the main thread run until [done] holds, for at most [millis]. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            step()
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    private var lastStep = 0L

    private fun step() {
        // The main thread's clock moves on by the real time since the last step (10 ms at least,
        // 1 s at most), so its timers keep pace with the app's threads on a busy machine.
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((now - lastStep).coerceIn(10, 1000)))
        lastStep = now
        while (true) launch(shadowOf(app).nextStartedActivity ?: break)
        for (controller in activities.filter { it.get().isFinishing }) {
            val wasTop = controller === activities.last()
            controller.pause().stop().destroy()
            activities.remove(controller)
            if (wasTop) activities.lastOrNull()?.restart()?.resume()
        }
    }

    private fun launch(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null || component.packageName != app.packageName) {
            sent.add(intent)
            return
        }
        activities.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        activities.add(Robolectric.buildActivity(cls, intent).setup())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Dialogs and bottom sheets now on screen, the topmost last. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Taps the view with this id name in the topmost window that has it, else the menu item. */
    fun tap(idName: String) {
        if (idName == "back") {
            dialogs().lastOrNull()?.let { it.onBackPressed(); return }
            top!!.onBackPressed()
            return
        }
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        require(id != 0) { "no id named $idName" }
        val windows = dialogs().reversed().map { it.window!!.decorView } + top!!.window.decorView
        var view = windows.firstNotNullOfOrNull { it.findViewById<View>(id) }
        // A touch on a view that takes no clicks goes to the nearest parent that does.
        while (view != null && !view.isClickable && view.parent is View) view = view.parent as View
        if (view != null) view.performClick() else check(shadowOf(top!!).clickMenuItem(id)) { "nothing to tap: $idName" }
    }

    /** The texts shown on the screen, one "id: text" line each. */
    fun texts(): List<String> {
        val lines = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) {
                val name = if (v.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                lines.add("${name ?: "-"}: ${v.text}")
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(top!!.window.decorView)
        for (dialog in dialogs()) walk(dialog.window!!.decorView)
        return lines
    }

    /** Draws the screen (the activity and the dialogs over it) into a PNG file. */
    fun screenshot(file: File) {
        val root = top!!.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        for (dialog in dialogs()) {
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The device's MediaStore (DeviceMediaStore, in place of Robolectric's fake, which indexes
     * nothing on the storage), registered afresh for each test once it has indexed the storage.
     */
    val media: DeviceMediaStore get() =
        ShadowContentResolver.getProvider(MediaStore.Files.getContentUri("external")) as? DeviceMediaStore
            ?: Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY).also { it.scan(storage) }

    /**
     * A photo saved at [path] on the storage and indexed by the media scanner: a 16×16 PNG of the
     * black-and-white 2×2 squares that [seed] picks (the same seed, the same pixels).
     */
    fun putImage(path: String, seed: Int): File {
        val random = java.util.Random(seed.toLong())
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        for (x in 0 until 16 step 2) for (y in 0 until 16 step 2) {
            val color = if (random.nextBoolean()) Color.BLACK else Color.WHITE
            for (i in 0..1) for (j in 0..1) bitmap.setPixel(x + i, y + j, color)
        }
        val store = media
        return File(storage, path).also { file ->
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            store.index(file)
        }
    }

    /** A file of [size] bytes saved at [path] on the storage and indexed by the media scanner. */
    fun putFile(path: String, size: Int): File {
        val store = media
        return File(storage, path).also { file ->
            file.parentFile!!.mkdirs()
            file.writeBytes(ByteArray(size) { it.toByte() })
            store.index(file)
        }
    }

    /**
     * The user leaves the app at the end of a test: the activity on screen is paused and stopped,
     * then each one is destroyed, the topmost first.
     */
    fun leave() {
        activities.asReversed().forEachIndexed { i, controller -> if (i == 0) controller.pause().stop(); controller.destroy() }
        activities.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A user's media for runs by hand (StartApp -Dmedia): two pairs of the same photo (one in the
     * camera folder), another photo, two videos and two songs.
     */
    fun putSampleMedia() {
        putImage("DCIM/Camera/IMG_0001.png", 1)
        putImage("DCIM/Camera/IMG_0002.png", 1)
        putImage("Pictures/beach.png", 2)
        putImage("Download/beach (1).png", 2)
        putImage("Pictures/cat.png", 3)
        putFile("Movies/holiday.mp4", 3000)
        putFile("DCIM/Camera/VID_0001.mp4", 5000)
        putFile("Music/song.mp3", 2000)
        putFile("Music/podcast.mp3", 4000)
    }
}
