/*
 * Starts the process-wide setup: it stores itself in the companion's instance, sets up ads, writes
 * the first-time flags and binds to BindServiceCleaner on a background coroutine, and registers
 * notification channels on the main thread. The coroutine and the channel setup are not ordered
 * against each other; only the steps inside the coroutine run one after another. The binding
 * places its binder in the public binder field once the connection callback arrives, and
 * onTerminate releases the same connection object that conn holds.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.services.BindServiceCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    /**
     * Stays null until onServiceConnected casts the service's IBinder, so callers must allow for
     * null in the window after launch.
     */
    var binder: BindServiceCleaner.MyBinder? = null
    /**
     * Kept so onTerminate can unbind the exact ServiceConnection that was passed to bindService.
     */
    private var conn: ServiceConnection? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned before the coroutine starts, so the lateinit instance is already set when any
        // of the background steps run.
        instance = this
        CoroutineScope(Dispatchers.IO).launch {
            initAds()
            // Both flags are written as true on every process start, not only the first one.
            SharedPrefsCleaner.setFirstTime(this@App, "isFirstTime", true)
            SharedPrefsCleaner.setFirstTimeAppPurchase(this@App, true)
            getCounterValueFromService()
        }
        createNotificationsChannel()
    }

    private fun getCounterValueFromService() {
        conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                Log.d(TAG, "--Service Connected--")
                binder = service as BindServiceCleaner.MyBinder
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Log.d(TAG, "--Service Disconnected--")
            }
        }
        val i = Intent(this, BindServiceCleaner::class.java)
        i.action = "org.crazyit.service.BIND_SERVICE"
        // BIND_AUTO_CREATE starts the service if it is not running; the call returns at once, and
        // binder is filled later on the connection callback.
        bindService(i, conn!!, BIND_AUTO_CREATE)
    }

    private fun createNotificationsChannel() {
        // Notification channels exist only from API 26, so older devices skip this and get no
        // channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager: NotificationManager =
                getSystemService(NotificationManager::class.java)


            val batteryNotification = NotificationChannel(
                "channelBattery",
                "Battery Notification",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            batteryNotification.description = "Battery Low"

            val dayNotification = NotificationChannel(
                "channelDay",
                "Clean Device Notification",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            dayNotification.description = "Clean device now to free up space"

            // Running this on every start does not duplicate anything, because creating a channel
            // whose id already exists does not add a second one.
            manager.createNotificationChannel(batteryNotification)
            manager.createNotificationChannel(dayNotification)

        }
    }

    private fun initAds() {
        // Any exception from ad setup is only logged, so a failure here does not stop the rest of
        // the coroutine.
        try {
            MobileAds.initialize(this) {}

            Log.d(TAG, "onCreate: IsNetwork Available")

        } catch (e: Exception) {
            Log.e(TAG, "Error initializing ads: " + e.message)
        }
    }


    override fun onTerminate() {
        super.onTerminate()
        // Guards against unbinding when the binding step never ran, for example because the
        // coroutine had not reached it.
        if (conn != null)
            unbindService(conn!!)
    }


    companion object {
        const val TAG = "App__"
        /**
         * Reading this before App.onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }



}
