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
 * view id name, a menu item id name, "back", or "device.name:arg:..." for Device.name(arg, ...)),
 * it prints the texts of the visible screen and saves it as target/start/screen-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Device.start()
        Device.run(System.getProperty("startMillis", "8000").toLong())
        show(0, "the start")
        val taps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        taps.forEachIndexed { i, tap ->
            if (tap.startsWith("device.")) device(tap.removePrefix("device.")) else Device.tap(tap)
            Device.run(System.getProperty("tapMillis", "3000").toLong())
            show(i + 1, tap)
        }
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
        println("== screen $n, after $after: ${Device.top!!.javaClass.simpleName}")
        Device.texts().forEach { println("   $it") }
        Device.sent.forEach { println("   sent to another app: $it") }
        for (sbn in shadowOf(Device.app.getSystemService(NotificationManager::class.java)).activeNotifications) {
            val extras = sbn.notification.extras
            println("   notification ${sbn.id}: ${extras.getCharSequence(Notification.EXTRA_TITLE)}: ${extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
        Device.badge?.let { println("   badge on the app's icon: $it") }
        Device.sent.clear()
        Device.screenshot(File("target/start/screen-$n.png"))
    }
}
