/*
 * Stores consent as a boolean in the given SharedPreferences; it reads false until set, and
 * setting it saves through apply(), which writes asynchronously.
 */
package com.criteo.publisher.storage

import android.content.SharedPreferences

open class ConsentStorage(open val sharedPreferences: SharedPreferences) {

  companion object {
    private const val CRTO_CONSENT_GIVEN = "CRTO_ConsentGiven"
  }

  open var isConsentGiven: Boolean
    get() = sharedPreferences.getBoolean(CRTO_CONSENT_GIVEN, false)
    set(consentGiven) {
      val edit = sharedPreferences.edit()
      edit.putBoolean(CRTO_CONSENT_GIVEN, consentGiven)
      edit.apply()
    }

}
