/*
 * PushService handles incoming Firebase messages. A data message whose event field equals REG_KEY
 * sets the stored status to true through PrefManager. Messages that carry a notification are also
 * passed on to the base class.
 */
package com.fensavia.caffeinekick.services

import android.util.Log
import com.fensavia.caffeinekick.data.providers.PrefManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushService : FirebaseMessagingService() {
    companion object {
        const val REG_KEY = "registration"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val prefs = PrefManager(applicationContext)
        // Only "registration" changes anything.
        val eventName: String? = remoteMessage.data["event"]
        Log.d(javaClass.name, "event received: $eventName")
        // A missing or empty event name skips the when, and unknown names match no branch.
        if (!eventName.isNullOrEmpty()) {
            Log.d(javaClass.name, "onMessageReceived: event name: $eventName")
            when(eventName) {
                REG_KEY ->{
                    prefs.setStatus(true)
                }
            }
        }
        // Data-only messages stop here without reaching the base class.
        if (remoteMessage.notification != null) {
            super.onMessageReceived(remoteMessage)
        }
    }
}
