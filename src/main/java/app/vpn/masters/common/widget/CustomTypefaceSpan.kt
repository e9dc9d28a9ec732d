/*
 * Span that sets the paint's typeface both when text is measured and when it is drawn, so layout
 * widths match the drawn glyphs.
 */
package app.vpn.masters.common.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A TypefaceSpan that draws with a loaded typeface; a null typeface leaves the paint as it is.
 */
class CustomTypefaceSpan(family: String, private val typeface: Typeface?) : TypefaceSpan(family) {
    override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

    /**
     * Only the typeface changes; size, colour and other paint settings stay as set.
     */
    private fun apply(textPaint: TextPaint) {
        if (typeface != null) textPaint.typeface = typeface
    }
}
