/*
 * Reads and writes string values in the app's default shared preferences, using the context held
 * by WarmInitProvider.
 */
package com.talredor.iquitos.warm.utils

import android.preference.PreferenceManager

import com.talredor.iquitos.warm.WarmInitProvider

class PrefsUtils {
    companion object {

        fun getStringValue(key: String, defValue: String): String {
            return PreferenceManager
                .getDefaultSharedPreferences(WarmInitProvider.appContext).getString(key, defValue)
                ?: ""
        }

        /**
         * commit writes synchronously, and its success flag is discarded.
         */
        fun putStringValue(key: String, value: String) {
            PreferenceManager.getDefaultSharedPreferences(WarmInitProvider.appContext)
                .edit().also {
                    it.putString(key, value)
                }.commit()

        }
    }
}
