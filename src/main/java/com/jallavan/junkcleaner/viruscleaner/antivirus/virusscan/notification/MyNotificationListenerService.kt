/*
 * Watches every notification posted on the device. When a notification with both a title and a
 * text comes from a package marked blocked in the stored package list, it cancels it; unless the
 * package is in ConstantsUtils.BLACKLISTED_PACKAGES, it also records the notification through
 * NotificationViewModel and raises a persistent counter. onNotificationPosted reads the package
 * list synchronously, then hands the new counter to createNotificationWithBadgeCount, which posts
 * this app's own summary notification and passes the same number on for the launcher icon. The
 * counter lives in SharedPref under "counter", so it survives service restarts. onCreate must run
 * before any callback because it sets the lateinit view model.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.AppsPackagesModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationDataClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.receiver.NotificationButtonReceiver
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import me.leolin.shortcutbadger.ShortcutBadger

class MyNotificationListenerService : NotificationListenerService() {

    private val TAG = "NotificationListenerService"
    /**
     * Set only in onCreate; a callback that reached it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationViewModel: NotificationViewModel
    var count = 0
    private var isOnce = false
    val GROUP_KEY = "GK"
    /**
     * Used both to create the channel and to build the summary notification, so the two must stay
     * the same string for the notification to land in that channel.
     */
    val CHANNEL_ID = "channel_id"
    val NOTIFICATION_CHANNEL_ID = "10001"
    private val default_notification_channel_id: String = "default"
    override fun onCreate() {
        super.onCreate()
        // Built straight through the application factory rather than from a ViewModelStore, so
        // this instance belongs to this service object alone.
        notificationViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(NotificationViewModel::class.java)
        Log.d(TAG, "onCreate: MyNotificationListenerService")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val packageName = sbn.packageName
        val notificationId = sbn.id
        val notificationPostTime = sbn.postTime
        val notificationUID = sbn.uid
        val notificationKey = sbn.key
        val notification = sbn.notification
        val extras: Bundle? = notification?.extras
        // Bundle.getString returns null when the title is stored as a CharSequence that is not a
        // String, so such notifications are only logged, just like ones without a title or text.
        val notificationTitle = extras?.getString(Notification.EXTRA_TITLE)
        val notificationText = extras?.getCharSequence(Notification.EXTRA_TEXT)

        if (notificationTitle != null && notificationText != null) {
            Log.d(TAG, "Notification Title: $notificationTitle")
            Log.d(TAG, "Notification Text: $notificationText")
            Log.d(TAG, "Time : ${convertToTime(notificationPostTime)}")

            // The raw post time is stored alongside its minute-precision text form from
            // convertToTime.
            val notificationDataClass = NotificationDataClass(
                notificationPostTime,
                notificationTitle,
                notificationText.toString(),
                convertToTime(notificationPostTime),
                packageName
            )

            // runBlocking holds the listener callback until the whole package list is read, so
            // every posted notification costs one full list fetch before the block decision.
            val listOfApps: List<AppsPackagesModel> = runBlocking {
                notificationViewModel.getPackagesList()
            }
            // Packages missing from the list, or present with isBlocked false or null, are left in
            // the shade untouched.
            listOfApps.find { it.packageName == packageName }?.let { app ->
                // Check if block is true
                if (app.isBlocked == true) {
                    // block notification
                    cancelNotification(sbn.key)

                    if (!ConstantsUtils.BLACKLISTED_PACKAGES.contains(packageName)) {
                        // Titles containing "1 new conversation" are not stored, yet the counter
                        // below still rises for them.
                        if (!notificationTitle.contains("1 new conversation")) {
                            notificationViewModel.insertData(notificationDataClass)
                        }

                        val context: Context = this
                        // Worked example: a stored value of 4 becomes 5 and is saved back, and the
                        // summary then reads "Junk Notifications: 5" with badge number 5.
                        var counter = SharedPref.getInt(context, "counter")
                        counter += 1
                        SharedPref.setInt(context, "counter", counter)
                        Log.d(TAG, "onNotificationPosted: Notification Counter: $counter")

                        // Create and show notification with the updated badge count
                        createNotificationWithBadgeCount(context, counter)

                    }

                    Log.d(
                        TAG,
                        "onNotificationPosted: BLOCKED---------------------"
                    )
                }
            }

        }
        Log.d(TAG, "onNotificationPosted: PackageName: $packageName")
        Log.d(TAG, "onNotificationPosted: notificationId: $notificationId")
        Log.d(TAG, "onNotificationPosted: notificationPostTime: $notificationPostTime")
        Log.d(TAG, "onNotificationPosted: notificationUID: $notificationUID")
        Log.d(TAG, "onNotificationPosted: notificationKey: $notificationKey")

        Log.d(TAG, "onNotificationAdded: $packageName Notification Id: $notificationId")
    }



    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        val packageName = sbn.packageName
        val notificationId = sbn.id
        // Any removal from any package zeroes count; the persistent SharedPref counter is not
        // touched here.
        count = 0
        Log.d(TAG, "onNotificationRemoved: $packageName Notification Id: $notificationId")
    }

    private fun convertToTime(millis: Long): String {
        // A new formatter per call uses the default locale and time zone and shares no
        // SimpleDateFormat state between threads; seconds are dropped, so 14:05:59 prints as
        // 14:05.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return simpleDateFormat.format(Date(millis))
    }

    /**
     * Rebuilds and reposts the single summary notification for the given count. Its body opens the
     * main screen, its custom expanded view carries a Clear All button, and dismissal is routed to
     * NotificationButtonReceiver.
     */
    private fun createNotificationWithBadgeCount(context: Context, count: Int) {
        val intent = Intent(context, MainActivityCleaner::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("FRAGMENT_VALUE", true)
            // This write runs while the Intent is being built, on every summary post, not when the
            // user taps.
            SharedPref.setBoolean(context, "FRAGMENT_VALUE", true)
        }
        val clearPendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        val deleteIntent = Intent(context, NotificationButtonReceiver::class.java).apply {
            action = "DELETE_NOTIFICATION"
        }
        // Broadcast with action DELETE_NOTIFICATION, sent at most once when the system reports the
        // summary as deleted.
        val deletePendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            deleteIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        val customLayout = RemoteViews(context.packageName, R.layout.custom_notification_layout)
        // The expanded view repeats the count, so it and the collapsed text must be given the same
        // number.
        customLayout.setTextViewText(R.id.txtNotificationMsg, "Junk Notifications: $count")


        // Clear all button listener
        val clearAllIntent = Intent(context, MainActivityCleaner::class.java).apply {
            putExtra("EXTRA_VALUE", "delete all")
            putExtra("FRAGMENT_VALUE", true)
            SharedPref.setBoolean(context, "FRAGMENT_VALUE", true)
            // NEW_TASK with CLEAR_TASK makes a Clear All tap start the main screen in a fresh
            // task, with "delete all" in its extras.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val clearAllPendingIntent = PendingIntent.getActivity(
            context,
            0,
            clearAllIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
        customLayout.setOnClickPendingIntent(R.id.btnClearAll, clearAllPendingIntent)

        // Get screen width and height
        val displayMetrics = resources.displayMetrics
        // The screen size is only logged; the notification layout does not use it.
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        Log.d(TAG, "createNotificationWithBadgeCount: Screen Width: $screenWidth")
        Log.d(TAG, "createNotificationWithBadgeCount: Screen Height: $screenHeight")

        // For Android O and above, create a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Channel Name",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        val notification: Notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle("New Notification")
            .setContentText("Junk Notifications: $count")
            .setSmallIcon(R.drawable.baseline_notifications_active_24)
            .setNumber(count) // Set the badge count
            .setContentIntent(clearPendingIntent)
            .setDeleteIntent(deletePendingIntent)
            .setCustomBigContentView(customLayout) // Set the custom layout
            .setStyle(NotificationCompat.DecoratedCustomViewStyle()) // Enable custom layout styling
            .setOngoing(true) // Make it ongoing so it doesn't get dismissed easily
            .build()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed ID 1 makes each call replace the previous summary instead of adding another.
        manager.notify(1, notification)

        // Update the launcher badge
        updateNotificationBadgeCount(count)

    }

    private fun updateNotificationBadgeCount(count: Int) {
        // ShortcutBadger writes the count onto the launcher icon on the launchers it supports.
        ShortcutBadger.applyCount(this, count)
    }
}
