/*
 * Asks the system ConnectivityManager, on every call, whether the active network is connected.
 */
package com.fensavia.caffeinekick.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /**
     * True when the device has a connected network.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the chain yields null, and null == true is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
