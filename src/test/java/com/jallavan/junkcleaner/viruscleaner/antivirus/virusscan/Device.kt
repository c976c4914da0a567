package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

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
     * The device's shared storage (Environment.getExternalStorageDirectory()), set up again in
     * each test: Robolectric resets the environment between tests, but gives the same folder,
     * which an earlier test may have filled.
     */
    val storage: File
        get() = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory()
        } else ShadowEnvironment.addExternalDir("storage").also {
            it.deleteRecursively()
            it.mkdirs()
            ShadowEnvironment.setExternalStorageDirectory(it.toPath())
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            // The volumes' figures, in 4 KiB blocks: an 8 GiB system volume, full, and a
            // 64 GiB shared storage with 24 GiB free.
            ShadowStatFs.registerStats(Environment.getRootDirectory(), SYSTEM_GIB * GIB_BLOCKS, 0, 0)
            ShadowStatFs.registerStats(it, STORAGE_GIB * GIB_BLOCKS, FREE_GIB * GIB_BLOCKS, FREE_GIB * GIB_BLOCKS)
        }

    /** Starts the app from its launcher activity, on a device without the Play Store. */
    fun start(): Activity {
        // This object outlives a test: the activities and intents of an earlier one are gone.
        activities.clear()
        sent.clear()
        storage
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

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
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
        val view = windows.firstNotNullOfOrNull { it.findViewById<View>(id) }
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

    /** The standard antivirus test file's text (EICAR), in two parts so this source is not one. */
    val EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR" + "-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*"

    /** An installed app whose APK file (outside the shared storage, as in /data/app) holds [text]. */
    fun installApp(packageName: String, label: String, text: String) {
        val apk = File(app.dataDir.parentFile, "app/$packageName/base.apk")
        apk.parentFile!!.mkdirs()
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/data.txt"))
            it.write(text.toByteArray())
        }
        val info = ApplicationInfo()
        info.packageName = packageName
        info.nonLocalizedLabel = label
        info.sourceDir = apk.path
        info.publicSourceDir = apk.path
        val pkg = PackageInfo()
        pkg.packageName = packageName
        pkg.applicationInfo = info
        shadowOf(app.packageManager).installPackage(pkg)
    }

    /** A file on the shared storage at [path] (e.g. "Download/a.txt") holding [text]. */
    fun storageFile(path: String, text: String): File =
        File(storage, path).also { it.parentFile!!.mkdirs(); it.writeText(text) }

    /**
     * The device is online. The app decides that itself: ConnectionLiveData, then a ping whose
     * answer it stores as IS_INTERNET_DATA_AVAILABLE. The host cannot answer that ping for the
     * device, so each answer the app stores is replaced by an online device's.
     */
    fun online() {
        val prefs = app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        prefs.registerOnSharedPreferenceChangeListener(pingAnswer)
        prefs.edit().putBoolean(PING_KEY, true).commit()
        // Until the checks under way (on the app's background threads) have stored their answers
        // and these have been replaced, with none under way for 300 ms.
        var quietSince = Long.MAX_VALUE
        check(idleUntil(15000) {
            val quiet = prefs.getBoolean(PING_KEY, false) && Thread.getAllStackTraces().values.none { stack ->
                stack.any { "checkInternetRealtime" in it.className || it.methodName == "isInternetIsConnected" }
            }
            quietSince = if (quiet) minOf(quietSince, System.currentTimeMillis()) else Long.MAX_VALUE
            System.currentTimeMillis() - quietSince >= 300
        })
    }

    private const val PING_KEY = "IS_INTERNET_DATA_AVAILABLE"
    private val pingAnswer = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == PING_KEY && !prefs.getBoolean(key, false)) prefs.edit().putBoolean(key, true).commit()
    }
}
