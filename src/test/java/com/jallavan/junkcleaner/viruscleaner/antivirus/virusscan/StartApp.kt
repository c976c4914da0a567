package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Notification
import android.app.NotificationManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: `mvn -B test -Dtest=StartApp [-Dtaps=id,id,...]` starts the app from
 * its launcher activity as a device would and lets its timers run; then, and after each tap (a
 * view id name, a menu item id name, "back", "item:N" for the N-th entry of the topmost dialog's
 * list, or "device.name:arg:..." for Device.name(arg, ...)), it prints the texts of the visible
 * screen and saves it as target/start/screen-N.png. With -Dgrant the user has granted the app
 * all-files access in the system settings before the start; with -Dapps some apps are installed;
 * -Dmedia puts a user's photos, videos and songs on the storage (Device.putSampleMedia).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        if (System.getProperty("grant") != null) Device.grantAllFilesAccess()
        if (System.getProperty("apps") != null) {
            Device.installApp("com.example.notes", "Notes", apkMib = 3)
            Device.installApp("com.example.weather", "Weather", apkMib = 12)
            Device.installApp("com.android.camera2", "Camera", system = true)
        }
        // -Dantivirus: the antivirus jobs' device, online (README, Jobs: the antivirus).
        val antivirus = System.getProperty("antivirus") != null
        if (antivirus) Antivirus.device()
        if (System.getProperty("media") != null) Device.putSampleMedia()
        Device.start()
        // -Dfiles=path:bytes,...: files put on the device's storage (paths under its root)
        System.getProperty("files").orEmpty().split(',').filter { it.isNotBlank() }
            .forEach { Device.putFile(it.substringBefore(':').trim(), it.substringAfter(':').trim().toInt()) }
        Device.run(System.getProperty("startMillis", "8000").toLong())
        if (antivirus) Device.online()
        show(0, "the start")
        val taps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        taps.forEachIndexed { i, tap ->
            when {
                tap.startsWith("device.") -> device(tap.removePrefix("device."))
                tap.startsWith("item:") -> chooseItem(tap.substringAfter(':').toInt())
                else -> Device.tap(tap)
            }
            Device.run(System.getProperty("tapMillis", "3000").toLong())
            show(i + 1, tap)
        }
    }

    /** Taps the item at [position] of the list in the topmost dialog (a language, a choice...). */
    private fun chooseItem(position: Int) {
        val list = (Device.dialogs().last() as android.app.AlertDialog).listView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    /** A tap "device.name:arg:..." is Device.name(args...) instead: the device's or the user's part. */
    private fun device(call: String) {
        val parts = call.split(':')
        val method = Device::class.java.methods.first { it.name == parts[0] && it.parameterCount == parts.size - 1 }
        val args = method.parameterTypes.zip(parts.drop(1)).map { (type, arg) ->
            when (type) {
                Boolean::class.javaPrimitiveType -> arg.toBoolean()
                Int::class.javaPrimitiveType -> arg.toInt()
                else -> arg
            }
        }
        method.invoke(Device, *args.toTypedArray())
    }

    private fun show(n: Int, after: String) {
        if (Device.top == null) return println("== screen $n, after $after: the app is closed")
        println("== screen $n, after $after: ${Device.top!!.javaClass.simpleName}")
        Device.texts().forEach { println("   $it") }
        Device.sent.forEach { println("   sent to another app: $it ${it.dataString.orEmpty()}") }
        for (sbn in shadowOf(Device.app.getSystemService(NotificationManager::class.java)).activeNotifications) {
            val extras = sbn.notification.extras
            println("   notification ${sbn.id}: ${extras.getCharSequence(Notification.EXTRA_TITLE)}: ${extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
        Device.badge?.let { println("   badge on the app's icon: $it") }
        Device.sent.clear()
        Device.screenshot(File("target/start/screen-$n.png"))
    }
}
