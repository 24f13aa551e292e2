/*
 * Wraps an Android Context so callers can read the app's package name.
 */
package com.fensavia.caffeinekick.data

import android.content.Context

class ContextManager(val context: Context)
{
    fun getPackageName():String = context.packageName
}
