package com.fensavia.caffeinekick.data.providers

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

class ProviderFirebase {
    fun getUUID() : Single<String> = (
        Single.create<String> {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { cerationToken ->
                Log.d("UUID", cerationToken.result ?: "")
                it.onSuccess(cerationToken.result ?: "")
            }
        }
            )
}
