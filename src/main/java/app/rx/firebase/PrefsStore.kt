/*
 * Top-level helpers store and read boolean and string values in one private SharedPreferences file
 * named "myPref", reached through the application context from MyApp.getInstance(). Writes use
 * edit() followed by apply(), which updates memory at once and saves to disk in the background.
 * clearPrefs removes every key in that same file, so values from all the put functions are lost.
 */
package app.rx.firebase

import android.content.Context
import app.vpn.masters.common.MyApp

fun putBoolean(owner : Any?, key: String, value: Boolean) {
    MyApp.getInstance().applicationContext?.also { applicationContext ->
        applicationContext.getSharedPreferences("myPref", Context.MODE_PRIVATE)
            ?.edit()?.putBoolean(key, value)?.apply()
    }
}

fun putString(owner : Any?, key: String, value: String) {
    MyApp.getInstance().applicationContext?.also { applicationContext ->
        applicationContext.getSharedPreferences("myPref", Context.MODE_PRIVATE)
            ?.edit()?.putString(key, value)?.apply()
    }
}

fun getBoolean(owner : Any?, key: String): Boolean {
    // Stays false when the application context is null, and getBoolean also returns false for a
    // key that was never stored.
    var result = false
    MyApp.getInstance().applicationContext?.also { applicationContext ->
        applicationContext.getSharedPreferences("myPref", Context.MODE_PRIVATE)
                ?.also { sharedPrefs ->
                    result = sharedPrefs.getBoolean(key, false)
                }
    }
    return result
}

fun clearPrefs(owner : Any?) {
    MyApp.getInstance().applicationContext?.also { applicationContext ->
        applicationContext.getSharedPreferences("myPref", Context.MODE_PRIVATE)
                ?.edit()?.clear()?.apply()
    }
}

/**
 * Returns the given default when the key is absent, so a missing key with no default yields null.
 */
fun getString(owner : Any?, key: String,  default : String? = null): String? {
    MyApp.getInstance().applicationContext.also { applicationContext ->
        return  applicationContext.getSharedPreferences("myPref", Context.MODE_PRIVATE)
                ?.getString(key,default)
    }
}
