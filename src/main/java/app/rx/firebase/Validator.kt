/*
 * Input checks: e-mail format against Android's Patterns.EMAIL_ADDRESS and exact, case-sensitive
 * equality of two strings.
 */
package app.rx.firebase

import android.util.Patterns

object Validator {
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    object StringMatcher {
        fun matches(first: String, second: String): Boolean = first == second
    }
}
