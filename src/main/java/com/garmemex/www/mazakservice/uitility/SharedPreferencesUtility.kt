/*
 * Wraps one private SharedPreferences file, opened under a fixed name, so callers can store and
 * read strings, string sets, booleans and ints by key. One Editor is created with the wrapper and
 * reused by every write, and each setter, remove and clear calls commit at once, so changes are
 * written synchronously before the call returns. Readers go straight to the SharedPreferences
 * object and return the caller's default when the key is absent.
 */
package com.garmemex.www.mazakservice.uitility

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUtility(context: Context) {

    private val sharedPref: SharedPreferences = context.getSharedPreferences(
        Hourly_PREF,
        Context.MODE_PRIVATE
    )
    /**
     * All writers share this editor; since each one commits right away, no pending edit carries
     * over into the next call.
     */
    private val editor: SharedPreferences.Editor = sharedPref.edit()

    fun setString(key: String?, value: String?) {
        editor.putString(key, value)
        editor.commit()
    }

    fun getPreferenceString(key: String?, defaultVal: String?): String {
        // If the key is missing and defaultVal is null, the !! throws a NullPointerException, so
        // pass a non-null default unless the key is known to exist.
        return sharedPref.getString(key, defaultVal)!!
    }

    fun setServiceBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun getArraylist(key: String?, defaultVal: Set<String>?): Set<String> {
        return sharedPref.getStringSet(key, defaultVal)!!
    }

    fun getString(key: String?, value: String?): String {
        return sharedPref.getString(key, value)!!
    }

    fun getServiceBoolean(key: String?, defaultVal: Boolean): Boolean {
        return sharedPref.getBoolean(key, defaultVal)
    }

    fun setArraylist(key: String?, value: Set<String>?) {
        editor.putStringSet(key, value)
        editor.commit()
    }

    fun clearAllPreference() {
        println("onOptionsItemSelected clearAllPreference ")
        editor.clear()
        editor.commit()
    }

    fun removeKeyAndValue(key: String?) {
        println("onOptionsItemSelected clearAllPreference ")
        editor.remove(key)
        editor.commit()
    }

    fun setInteger(key: String?, value: Int) {
        editor.putInt(key, value)
        editor.commit()
    }

    fun getInteger(key: String?, value: Int): Int {
        return sharedPref.getInt(key, value)
    }

    fun getContained(key: String?): Boolean {
        return sharedPref.contains(key)
    }

    fun getPreferenceBoolean(key: String?, defaultVal: Boolean): Boolean {
        return sharedPref.getBoolean(key, defaultVal)
    }

    fun getPreferenceInteger(key: String?, defaultVal: Int): Int {
        return sharedPref.getInt(key, defaultVal)
    }

    companion object {

        private const val Hourly_PREF = "hourly_preferences"
    }

}
