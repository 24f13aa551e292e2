/*
 * Persists route paths and the validity and registration flags in the private "data"
 * SharedPreferences file. Each setter commits synchronously, so a getter called right after it
 * sees the new value.
 */
package com.fensavia.caffeinekick.data.providers

import android.content.Context
import android.content.SharedPreferences
import com.fensavia.caffeinekick.entity.RoutesData

class PrefManager(context: Context) {
    private val SAVED_DATA = "data"
    private val preferences: SharedPreferences
        = context.getSharedPreferences(SAVED_DATA, Context.MODE_PRIVATE)
    /**
     * A getter, so every access opens a fresh Editor; each write chains put and commit on that
     * same Editor.
     */
    private val editor: SharedPreferences.Editor
        get() = preferences.edit()
    private val STATUS_PREF = "is_registered"
    private val VALID_PREF = "valid"
    private val HOME_PATH_PREF = "home_path"
    fun getHomePath(): String = preferences.getString(HOME_PATH_PREF, "") ?: ""
    private val TRACK_PATH = "track_path"
    fun getTrackPath(): String = preferences.getString(TRACK_PATH, "") ?: ""
    /**
     * Defaults to true until setValid has stored a value.
     */
    fun isValid(): Boolean = preferences.getBoolean(VALID_PREF, true)
    fun getStatus(): Boolean = preferences.getBoolean(STATUS_PREF, false)
    fun editHomePath(newPath: String) {
        editor.putString(HOME_PATH_PREF, newPath).commit()
    }
    fun editTrackPath(newPath: String) {
        editor.putString(TRACK_PATH, newPath).commit()
    }
    fun setValid(isValid: Boolean) {
        editor.putBoolean(VALID_PREF, isValid).commit()
    }
    fun setStatus(newStatus: Boolean) {
        editor.putBoolean(STATUS_PREF, newStatus).commit()
    }
    /**
     * True only when both stored paths are empty or absent.
     */
    fun isPathsEmpty() = this.getHomePath() == "" && this.getTrackPath() == ""
    fun toRoutesData(): RoutesData {
        TODO("Not yet implemented")
    }
}
