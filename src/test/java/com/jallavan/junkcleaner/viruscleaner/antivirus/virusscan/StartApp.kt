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
 * saves it as target/start/screen-N.png. -Dmedia puts a user's photos, videos and songs on the
 * storage (Device.putSampleMedia); -DallFilesAccess=granted is the user's grant of all-files
 * access in the system settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        if (System.getProperty("media") != null) Device.putSampleMedia()
        Device.start()
        if (System.getProperty("allFilesAccess") == "granted") Device.grantAllFilesAccess()
        Device.run(System.getProperty("startMillis", "8000").toLong())
        show(0, "the start")
        val taps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        taps.forEachIndexed { i, tap ->
            Device.tap(tap)
            Device.run(System.getProperty("tapMillis", "3000").toLong())
            show(i + 1, tap)
        }
    }

    private fun show(n: Int, after: String) {
        println("== screen $n, after $after: ${Device.top!!.javaClass.simpleName}")
        Device.texts().forEach { println("   $it") }
        Device.sent.forEach { println("   sent to another app: $it") }
        Device.sent.clear()
        Device.screenshot(File("target/start/screen-$n.png"))
    }
}
