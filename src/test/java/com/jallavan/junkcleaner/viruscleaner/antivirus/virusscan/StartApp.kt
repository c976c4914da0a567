package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: `mvn -B test -Dtest=StartApp [-Dtaps=id,id,...]` starts the app from
 * its launcher activity as a device would and lets its timers run; then, and after each tap (a
 * view id name, a menu item id name, or "back"), it prints the texts of the visible screen and
 * saves it as target/start/screen-N.png. With -Dgrant the user has granted the app all-files
 * access in the system settings before the start; with -Dapps some apps are installed.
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
        Device.start()
        Device.run(System.getProperty("startMillis", "8000").toLong())
        show(0, "the start")
        val taps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        taps.forEachIndexed { i, tap ->
            when {
                tap == "uninstaller" -> Device.answerUninstalls()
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

    private fun show(n: Int, after: String) {
        if (Device.top == null) return println("== screen $n, after $after: the app is closed")
        println("== screen $n, after $after: ${Device.top!!.javaClass.simpleName}")
        Device.texts().forEach { println("   $it") }
        Device.sent.forEach { println("   sent to another app: $it ${it.dataString.orEmpty()}") }
        Device.sent.clear()
        Device.screenshot(File("target/start/screen-$n.png"))
    }
}
