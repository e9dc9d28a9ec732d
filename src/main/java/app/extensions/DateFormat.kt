/*
 * Formats a Calendar's time as text with a pattern, always using US locale.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.formatDate(pattern: String = "HH:mm dd/MM/yyyy"): String {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
    return simpleDateFormat.format(time)
}
