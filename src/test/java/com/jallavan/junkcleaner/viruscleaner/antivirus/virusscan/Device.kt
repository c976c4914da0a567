package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.services.BindServiceCleaner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The device's part under Robolectric, which is the host here: what Android itself does for the
 * app and Robolectric leaves out. It is no part of the app.
 */
object Device {
    const val BIND_ACTION = "org.crazyit.service.BIND_SERVICE"

    /** Android binds a service by creating it and handing its onBind binder to the caller. */
    fun bindServices(app: Application, vararg services: Class<out Service> = arrayOf(BindServiceCleaner::class.java)) {
        for (cls in services) {
            val intent = Intent(app, cls).setAction(BIND_ACTION)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /** Lets the main thread run until [done] holds, for at most [millis]. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }
}
