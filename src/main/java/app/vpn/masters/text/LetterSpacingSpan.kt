/*
 * Span that sets letter spacing in both the measure and the draw state, so laid-out widths match
 * the drawn glyphs and the text neither clips nor overlaps.
 */
package app.vpn.masters.text

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets the letter spacing, in ems, of the text it covers.
 */
class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.letterSpacing = letterSpacing
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.letterSpacing = letterSpacing
    }
}
