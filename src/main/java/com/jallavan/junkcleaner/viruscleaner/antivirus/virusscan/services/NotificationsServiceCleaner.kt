/*
 * Receives Firebase push messages and turns the notification part of each into a local
 * notification. onMessageReceived passes the title and body, blank when absent, to
 * sendNotification, which builds the notification, registers a channel on Android O and newer, and
 * posts it. New registration tokens are only logged.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

class NotificationsServiceCleaner: FirebaseMessagingService() {
    private val tag="PushNotificationObj"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Data-only messages carry no notification payload and are skipped here.
        val notification = remoteMessage.notification ?: return
        sendNotification(notification.title ?: "",notification.body ?: "")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(tag,"Firebase InStance: $token")
    }

    private fun sendNotification(title:String, message:String){


        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The builder and the channel share this id, so the posted notification lands in the
        // channel created below.
        val channelId = "channelId"
        var builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(sound)

        var notification = builder.build()

        val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel takes the current message title as its visible name; calling
            // createNotificationChannel again with the same id keeps one channel rather than
            // adding another.
            val channel = NotificationChannel(
                channelId,
                title,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableLights(true);
            channel.lightColor = Color.WHITE;
            channel.enableLights(true);
            notificationManager.createNotificationChannel(channel)
        }

        // With a fixed id, each new message replaces the previous notification instead of stacking
        // beside it.
        var notificationId = 300

        notificationManager.notify(notificationId, notification)
    }

}
