/*
 * Flag for a server entry whose picture is an opaque colour derived from the code's hash. "gb" and
 * "GB" map to the same colour because Locale.US upper-casing runs first.
 */
package app.vpn.masters.presentation.servers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.util.Locale

/**
 * Shows a country's flag. No flag images ship with the app, so a country code gets a solid colour
 * of its own as its placeholder flag.
 */
class FlagImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var countryCode: String? = null
        private set

    fun setCountryCode(code: String) {
        countryCode = code.uppercase(Locale.US)
        contentDescription = countryCode
        // Spreads the code's hash so that neighbouring codes get far apart colours.
        val hash = countryCode.hashCode() * -1640531535
        // ushr 8 moves the top 24 bits into RGB with a zero top byte, so OR-ing in the alpha keeps
        // the colour opaque: 0x12345678 becomes 0xFF123456.
        setImageDrawable(ColorDrawable(0xFF000000.toInt() or (hash ushr 8)))
    }
}
