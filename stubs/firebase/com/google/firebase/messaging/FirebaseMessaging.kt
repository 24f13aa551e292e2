// Stand-in for Firebase Cloud Messaging, which needs Google's servers and Play services that can't be had here.
// Only the members the app calls: the token is a random UUID made once for the process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val id = UUID.randomUUID().toString()
    /**
     * Unlike Firebase, the task is already complete and no server is contacted.
     */
    val token: Task<String>
        get() = Tasks.forResult(id)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
