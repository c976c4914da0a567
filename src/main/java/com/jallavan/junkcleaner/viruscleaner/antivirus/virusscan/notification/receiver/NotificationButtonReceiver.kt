package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationDatabase
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Receives the summary notification's delete intent, and the "delete all" of its Clear button
 * (MainActivityCleaner hands it on): clears what the summary counted: the summary itself, the
 * saved blocked notifications, the stored counter and the launcher badge.
 */
class NotificationButtonReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "DELETE_NOTIFICATION") return
        SharedPref.setInt(context, "counter", 0)
        context.getSystemService(NotificationManager::class.java).cancel(1)
        ShortcutBadger.removeCount(context)
        // The rows are deleted off the main thread; goAsync keeps the receiver alive until then.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                NotificationDatabase.getDatabase(context).notificationDao().removeAllMessages()
            } finally {
                pendingResult.finish()
            }
        }
    }
}
