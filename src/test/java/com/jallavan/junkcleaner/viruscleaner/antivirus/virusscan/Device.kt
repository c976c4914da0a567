package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.BatteryManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowStatFs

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
     * device's EXTERNAL_STORAGE variable names (set in pom.xml), mounted empty for each test.
     */
    val storage: File get() = if (storageApp === app) storageOf else fresh()
    private var storageApp: Application? = null
    private lateinit var storageOf: File

    /** Each test is a new device: Robolectric keeps this object between tests but not its shadows. */
    private fun fresh(): File {
        storageApp = app
        activities.clear()
        sent.clear()
        withoutAllFilesAccess()
        storageOf = File(System.getenv("EXTERNAL_STORAGE")!!).also { dir ->
            // A new device's storage holds no files yet (the folder can outlive an earlier test).
            dir.deleteRecursively()
            ShadowEnvironment.addExternalDir(dir.absolutePath)
            ShadowEnvironment.setExternalStorageDirectory(dir.toPath())
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            // The volumes' figures, in 4 KiB blocks: an 8 GiB system volume, full, and a
            // 64 GiB shared storage with 24 GiB free.
            ShadowStatFs.registerStats(Environment.getRootDirectory(), SYSTEM_GIB * GIB_BLOCKS, 0, 0)
            ShadowStatFs.registerStats(dir, STORAGE_GIB * GIB_BLOCKS, FREE_GIB * GIB_BLOCKS, FREE_GIB * GIB_BLOCKS)
        }
        return storageOf
    }

    /** Starts the app from its launcher activity, on a device without the Play Store. */
    fun start(): Activity {
        // The screens an earlier test left open end with that app's process.
        for (controller in activities.reversed()) runCatching { controller.pause().stop().destroy() }
        activities.clear()
        sent.clear()
        storage
        media
        shadowOf(app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        installBrowser()
        battery(85, BatteryManager.BATTERY_PLUGGED_USB, 312, "Li-ion", BatteryManager.BATTERY_HEALTH_GOOD, 4123)
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return top!!
    }

    /** The user's grant of all-files access in the system settings. */
    fun grantAllFilesAccess() {
        storage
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

    /** Taps the view with this id name in the topmost window that has it, else the menu item; the app then runs on. */
    fun tap(idName: String) {
        if (idName == "back") {
            dialogs().lastOrNull()?.onBackPressed() ?: top!!.onBackPressed()
        } else {
            val id = app.resources.getIdentifier(idName, "id", app.packageName)
            require(id != 0) { "no id named $idName" }
            val windows = dialogs().reversed().map { it.window!!.decorView } + top!!.window.decorView
            var view = windows.firstNotNullOfOrNull { it.findViewById<View>(id) }
            // A touch on a view that takes no clicks goes to the nearest parent that does.
            while (view != null && !view.isClickable && view.parent is View) view = view.parent as View
            if (view != null) view.performClick() else check(shadowOf(top!!).clickMenuItem(id)) { "nothing to tap: $idName" }
        }
        step()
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

    /** The Play Store as the app's installer (as after an install from the store). */
    fun installFromPlayStore() {
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        @Suppress("DEPRECATION")
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
    }

    /** A browser, as on any phone a system app: it takes http and https links. */
    private fun installBrowser() {
        installApp("com.android.browser", "Browser", system = true)
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** The user comes back from the other app (the system's settings...) that [request] opened for a result. */
    fun comeBack(request: Intent, resultCode: Int = Activity.RESULT_CANCELED) {
        shadowOf(top!!).receiveResult(request, resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A newly installed app has no all-files access until the user grants it (Robolectric allows every app-op). */
    private fun withoutAllFilesAccess() {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT
        )
    }

    /**
     * Installs an app with a launcher activity ([system]: shipped with the system image) and its
     * APK file of [apkMib] MiB, as the device's package manager lists it.
     */
    @JvmOverloads
    fun installApp(packageName: String, label: String, system: Boolean = false, apkMib: Int = 1) {
        val apk = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("apps").toFile(), "$packageName.apk")
        RandomAccessFile(apk, "rw").use { it.setLength(apkMib * 1048576L) }
        val info = PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
                sourceDir = apk.path
                publicSourceDir = apk.path
            }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val launcher = ComponentName(packageName, "$packageName.MainActivity")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * The system's uninstaller answering the app's pending ACTION_UNINSTALL_PACKAGE requests: they
     * stand over the app, the last one on top, and the user confirms each, which removes the app.
     * The app, covered meanwhile, gets the answers when it comes back, once started and before it
     * resumes, as Android hands them over; with no EXTRA_RETURN_RESULT asked the uninstaller sets no
     * result, so each one is RESULT_CANCELED.
     */
    fun answerUninstalls() {
        val controller = activities.last()
        val shadow = shadowOf(controller.get())
        val requests = generateSequence { shadow.nextStartedActivityForResult }
            .filter { it.intent.action == Intent.ACTION_UNINSTALL_PACKAGE }.toList().reversed()
        controller.pause().stop()
        for (request in requests) {
            val packageName = request.intent.data!!.schemeSpecificPart
            val pm = shadowOf(app.packageManager)
            ComponentName(packageName, "$packageName.MainActivity").let { pm.clearIntentFilterForActivity(it); pm.removeActivity(it) }
            pm.removePackage(packageName)
        }
        controller.restart()
        for (request in requests) shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The battery's state, which the system keeps as the sticky ACTION_BATTERY_CHANGED broadcast. */
    fun battery(level: Int, plugged: Int, tenthsCelsius: Int, technology: String, health: Int, millivolts: Int) {
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            putExtra(BatteryManager.EXTRA_LEVEL, level)
            putExtra(BatteryManager.EXTRA_SCALE, 100)
            putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius)
            putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology)
            putExtra(BatteryManager.EXTRA_HEALTH, health)
            putExtra(BatteryManager.EXTRA_VOLTAGE, millivolts)
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The notification cleaner's part of the device (issue 7).

    private const val LAUNCHER = "org.device.launcher"
    private const val BADGE_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"

    /** The home screen app (a system app) that shows a count on an app's icon when the app broadcasts it. */
    fun installLauncher() {
        installApp(LAUNCHER, "Launcher", system = true)
        val pm = shadowOf(app.packageManager)
        val home = ComponentName(LAUNCHER, "$LAUNCHER.Home")
        pm.addActivityIfNotPresent(home)
        pm.addIntentFilterForActivity(home, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        val badges = ComponentName(LAUNCHER, "$LAUNCHER.Badges")
        pm.addReceiverIfNotPresent(badges)
        pm.addIntentFilterForReceiver(badges, IntentFilter(BADGE_UPDATE))
    }

    /** The count the launcher shows on the app's icon (the last one the app sent it), null if none. */
    val badge: Int?
        get() = shadowOf(app).broadcastIntents.lastOrNull { it.action == BADGE_UPDATE && it.`package` == LAUNCHER }
            ?.getIntExtra("badge_count", 0)

    /** The app's notification listener as the system binds it once the user grants it access. */
    var listener: NotificationListenerService? = null
        get() = field?.takeIf { it.application === app }
        private set

    /**
     * The user, in the system's notification access settings, switches the app's listener on and
     * comes back: the secure setting lists it, the system binds it, and the app gets the settings
     * screen's result if it asked for one.
     */
    fun grantNotificationAccess() {
        val info = app.packageManager.queryIntentServices(
            Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName), 0
        ).single().serviceInfo
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners", ComponentName(info.packageName, info.name).flattenToString()
        )
        @Suppress("UNCHECKED_CAST")
        listener = Robolectric.buildService(Class.forName(info.name) as Class<NotificationListenerService>).create().get()
        val activity = top ?: return
        val asked = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .lastOrNull { it.intent.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS }
        if (asked != null) shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        step()
    }

    private var posted = 0

    /**
     * The app [packageName] posts a notification: the system shows it and hands it to the app's
     * listener when one is bound.
     */
    fun postNotification(packageName: String, title: String, text: String): StatusBarNotification {
        val notification = Notification.Builder(app, "default").setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title).setContentText(text).build()
        val uid = app.packageManager.getApplicationInfo(packageName, 0).uid
        val sbn = StatusBarNotification(
            packageName, packageName, ++posted, null, uid, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()
        )
        listener?.let {
            Shadow.extract<ShadowNotificationListenerService>(it).addActiveNotification(sbn)
            it.onNotificationPosted(sbn)
        }
        step()
        return sbn
    }

    /** Whether the notification is still shown in the status bar (not cancelled by the listener). */
    fun isShown(sbn: StatusBarNotification): Boolean = listener?.activeNotifications.orEmpty().any { it.key == sbn.key }

    /** The app's notification [id] as shown in the status bar, null if it is not shown. */
    fun appNotification(id: Int): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    /** The user expands the app's notification [id] and taps its view [idName]. */
    fun tapInNotification(id: Int, idName: String) {
        val notification = appNotification(id)!!
        val views = (notification.bigContentView ?: notification.contentView).apply(app, FrameLayout(app))
        views.findViewById<View>(app.resources.getIdentifier(idName, "id", app.packageName)).performClick()
        step()
    }

    /** The user swipes the app's notification [id] away: it goes and its delete intent is sent. */
    fun dismissNotification(id: Int) {
        val notification = appNotification(id)!!
        app.getSystemService(NotificationManager::class.java).cancel(id)
        notification.deleteIntent?.send()
        step()
    }

    /**
     * Firebase Cloud Messaging hands a push message with a notification title and body to the app;
     * with no title and body, one that carries data only.
     */
    fun deliverPush(title: String?, body: String?) {
        val info = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        ).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.name) as Class<FirebaseMessagingService>).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            if (title == null && body == null) putString("offer", "weekly") else {
                putString("gcm.n.e", "1")
                putString("gcm.notification.title", title)
                putString("gcm.notification.body", body)
            }
        }))
        step()
    }

    /** The user types [text] into the text field with this id name on the screen, in place of its text. */
    fun type(idName: String, text: String) {
        top!!.findViewById<TextView>(app.resources.getIdentifier(idName, "id", app.packageName)).text = text
        step()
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
