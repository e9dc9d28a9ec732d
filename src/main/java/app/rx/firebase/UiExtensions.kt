/*
 * Styling helpers: a line chart filled from an int array with axes, legend, description and touch
 * turned off, letter spacing applied to every tab label, and an EditText hint redrawn through
 * spans with a font resource and letter spacing.
 */
package app.rx.firebase

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.widget.EditText
import app.vpn.masters.common.widget.CustomTypefaceSpan
import app.vpn.masters.text.LetterSpacingSpan
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import vpn.master.app.R

/**
 * Plots each array value as y against its index as x; e.g. [10, 40] gives points (0,10) and
 * (1,40).
 */
fun LineChart.setupLineChart(percenArray: IntArray) {
    val values = java.util.ArrayList<Entry>()
    // Ints become floats and x is the index, so points are evenly spaced; an empty array gives a
    // dataset with no entries.
    percenArray.forEachIndexed { index, item ->
        values.add(Entry(index * 1f, item * 1f))
    }
    // create a dataset
    val set1 = LineDataSet(values, "DataSet 1")
    // A hole radius of half the circle radius draws each point as a ring.
    set1.setLineWidth(1.75f)
    set1.setCircleRadius(5f)
    set1.setCircleHoleRadius(2.5f)
    // Fills the area under the line with the fill colour set below.
    set1.setDrawFilled(true)
    // The three color lookups throw if the chart has no context.
    set1.setFillColor(ContextCompat.getColor(this.context!!, R.color.colorBackgroundLineChart))
    set1.setColor(ContextCompat.getColor(this.context!!, R.color.colorLineChart))
    set1.setCircleColor(ContextCompat.getColor(this.context!!, R.color.colorLineChart))
    set1.setDrawValues(false)

    val data = LineData(set1)

    this.description?.isEnabled = false

    // With touch off, the drag and scale settings below have no effect until touch is turned back
    // on.
    this.setTouchEnabled(false)
    this.setDragEnabled(true)
    this.setScaleEnabled(true)
    this.setPinchZoom(false)

    // The 10px side offsets leave room for the radius-5 end circles; top and bottom stay 0 so the
    // axis spacing below sets the vertical gap.
    this.setViewPortOffsets(10f, 0f, 10f, 0f)

    this.data = data

    this.legend?.isEnabled = false

    this.axisLeft?.isEnabled = false
    // spaceTop and spaceBottom are percents of the y range; e.g. values 10 to 40 span 30, so 12 is
    // added above and below.
    this.axisLeft?.spaceTop = 40f
    this.axisLeft?.spaceBottom = 40f
    this.axisRight?.isEnabled = false
    this.xAxis?.isEnabled = false
}

fun TabLayout.setTabLetterSpacing(float: Float){
    for(i in 0 until this.tabCount){
        // getTabAt returns null for a missing tab, and the safe calls then skip it.
        val tab = this.getTabAt(i)
        // Expects the tab's label TextView at child index 1; a tab whose child there is missing or
        // not a TextView is skipped.
        val textView = tab?.view?.getChildAt(1) as? android.widget.TextView
        textView?.letterSpacing = float
    }
}

fun EditText.setHintWithFont(font: Int, letterSpacing: Float = 0f) {
    val hintText = this.hint.toString()
    // A null typeface here leaves the hint in its current face, since CustomTypefaceSpan then
    // leaves the paint alone.
    val newFont: Typeface? = ResourcesCompat.getFont(this.context, font)
    val spannableHint = SpannableString(hintText)
    val customTypefaceSpan = CustomTypefaceSpan(
        hintText,
        newFont
    )
    // Both spans cover the whole hint, so an empty hint gets zero-length spans.
    spannableHint.setSpan(customTypefaceSpan, 0, hintText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableHint.setSpan(
        LetterSpacingSpan(letterSpacing),
        0,
        hintText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    );
    // Assigning the SpannableString keeps both spans, so the hint draws with the new font and
    // spacing.
    this.hint = spannableHint
}
