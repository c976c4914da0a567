/*
 * Checks what the App class does at launch: Robolectric creates it before the test, so both
 * notification channels must already exist, while the binder is set later and is polled for up to
 * idleUntil's default 5 s.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.NotificationManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startCreatesTheNotificationChannelsAndBindsTheService() {
        val app = RuntimeEnvironment.getApplication() as App
        val manager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel("channelBattery"))
        assertNotNull(manager.getNotificationChannel("channelDay"))
        assertTrue(Device.idleUntil { app.binder != null })
    }
}
