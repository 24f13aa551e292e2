/*
 * Wraps the asynchronous Firebase messaging token request in an RxJava Single.
 */
package com.fensavia.caffeinekick.data.providers

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

class ProviderFirebase {
    fun getUUID() : Single<String> =
        Single.create<String> {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenTask ->
                Log.d("UUID", tokenTask.result ?: "")
                // Emits an empty string when the task yields a null token.
                it.onSuccess(tokenTask.result ?: "")
            }
        }
}
