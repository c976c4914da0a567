/*
 * Bound service whose callbacks log each lifecycle step; binding returns one binder that reads the
 * counter kept in the companion object, and teardown sets the shared quit flag.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

class BindServiceCleaner : Service() {
    var TAG = "BindServiceClass"
    var binder = MyBinder()

    companion object {
        var quit = false
        var count = 0
    }


    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "Service Is Binder")
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d(TAG, "Service Is UnBind")
        // Returning true asks the system to call onRebind, not onBind, when a client binds again.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        quit = true
        Log.d(TAG, "Service is Destroyed")
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        quit = true
        Log.d(TAG, "Service is Re Binded")

    }


    class MyBinder : Binder() {
        val count: Int
            get() = BindServiceCleaner.count
    }
}
