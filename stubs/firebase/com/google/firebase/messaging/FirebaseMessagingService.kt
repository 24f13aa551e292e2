// Stand-in for Firebase Cloud Messaging's service base, which the messaging host calls; it can't be had here.
// Only the members the app overrides, and they do nothing of their own.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
}
