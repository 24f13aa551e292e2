// Stand-in for Firebase Cloud Messaging's push message, which can't be had here: its data, and its notification
// (null when the message carries none).
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {
    /**
     * Holds nothing, unlike Firebase's Notification, which carries a title and body.
     */
    class Notification
}
