/*
 * Checks the app's own views and view helpers inside a MainActivity created on first use: input
 * fields, selection items, snack bars, the progress overlay, chart, tab and span settings, the
 * spinner drawable and the progress image. inflate() makes a layout the activity's content, and
 * advancing the main looper drives the timed parts.
 */
package vpn.master.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import app.rx.firebase.ProgressOverlay
import app.rx.firebase.setTabLetterSpacing
import app.rx.firebase.setupLineChart
import app.ui.progress.ProgressImageView
import app.ui.progress.SpinnerDrawable
import app.vpn.masters.common.widget.CustomTypefaceSpan
import app.vpn.masters.common.widget.InputView
import app.vpn.masters.common.widget.SelectionItemView
import app.vpn.masters.common.widget.SnackBarView
import app.vpn.masters.presentation.main.MainActivity
import app.vpn.masters.presentation.servers.FlagImageView
import app.vpn.masters.text.LetterSpacingSpan
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WidgetsTest : AppTest() {
    /**
     * lazy launches the activity only when a test first touches it, at most once per test.
     */
    private val activity by lazy { launch(MainActivity::class.java) }

    /**
     * Inflating with a FrameLayout parent but attach false gives the root its layout params
     * without adding it there. The unchecked cast to T fails only where the caller uses the result
     * as a concrete type.
     */
    private fun <T : View> inflate(layout: Int): T =
        LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false).also { activity.setContentView(it) } as T

    @Test
    fun inputViewsClearShowPasswordsAndShowErrors() {
        val screen = inflate<View>(R.layout.activity_home)
        val email = screen.findViewById<InputView>(R.id.emailInput)
        val emailText = email.findViewById<EditText>(R.id.editText)
        assertEquals("E-mail", email.findViewById<TextView>(R.id.labelText).text)
        // The hint must be a Spanned whose first character carries a CustomTypefaceSpan.
        assertTrue((emailText.hint as android.text.Spanned).getSpans(0, 1, CustomTypefaceSpan::class.java).isNotEmpty())
        email.performClick()
        email.type("a@b.c")
        // The same icon button clears the e-mail text here and toggles masking on the password
        // field.
        val clear = email.findViewById<ImageButton>(R.id.iconButton)
        assertEquals(View.VISIBLE, clear.visibility)
        clear.performClick()
        assertEquals("", email.text)

        val password = screen.findViewById<InputView>(R.id.passwordInput)
        val passwordText = password.findViewById<EditText>(R.id.editText)
        assertTrue(passwordText.transformationMethod is PasswordTransformationMethod)
        password.findViewById<ImageButton>(R.id.iconButton).performClick()
        // No transformation method means the password now shows as typed.
        assertNull(passwordText.transformationMethod)

        // Setting error adds state_error to the drawable state, and focusing the text is expected
        // to clear it.
        password.error = true
        idle()
        assertTrue(password.drawableState.contains(R.attr.state_error))
        passwordText.requestFocus()
        assertFalse(password.error)
    }

    @Test
    fun selectionItemsShowTheirCountryStateAndSelection() {
        val item = inflate<SelectionItemView>(R.layout.item_vpn_server)
        item.setCountry("Germany", "de")
        // The flag takes the code upper-cased, so de gives DE.
        assertEquals("DE", item.findViewById<FlagImageView>(R.id.flagImage).countryCode)
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.flagImage).visibility)
        item.setTitle("Germany")
        item.setDescription(null)
        assertEquals(View.GONE, item.findViewById<View>(R.id.descriptionText).visibility)
        item.isSelected = true
        assertTrue(item.findViewById<CheckBox>(R.id.checkBox).isChecked)
        item.deactivate()
        item.deactivate()
        assertEquals("Germany (current) (current)", item.findViewById<TextView>(R.id.titleText).text.toString())
        assertFalse(item.isEnabled)
        // activate replaces the whole title, suffixes included, and enables the item again.
        item.activate("Gold")
        assertEquals("Gold", item.findViewById<TextView>(R.id.titleText).text.toString())
        assertTrue(item.isEnabled)
    }

    @Test
    fun snackBarsTakeTheirAttributesShowAndFadeOut() {
        // snackMessage given as a layout attribute fills the message text when the view is built.
        val attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.snackMessage, "From the layout").build()
        val snackBar = SnackBarView(activity, attributes)
        val message = snackBar.findViewById<TextView>(R.id.messageText)
        assertEquals("From the layout", message.text)
        snackBar.showMessage("Shown")
        assertEquals(View.VISIBLE, snackBar.visibility)
        assertEquals("Shown", message.text)
        // hide uses INVISIBLE rather than GONE, so the bar keeps its space in the layout.
        snackBar.hide()
        assertEquals(View.INVISIBLE, snackBar.visibility)
        snackBar.playAnimation()
        assertEquals(View.VISIBLE, snackBar.visibility)
        // Four seconds of looper time let the fade started by playAnimation finish and hide the
        // bar again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.INVISIBLE, snackBar.visibility)
    }

    @Test
    fun theProgressOverlayNeverStacks() {
        ProgressOverlay.showOverlay(activity)
        // The second call must not add a second overlay, and overlays are counted by overlayTag
        // among the decor view's children.
        ProgressOverlay.showOverlay(activity)
        val root = activity.window.decorView as android.view.ViewGroup
        assertEquals(1, (0 until root.childCount).count { root.getChildAt(it).tag == ProgressOverlay.overlayTag })
        ProgressOverlay.removeOverlay(activity)
        assertFalse(ProgressOverlay.hasOverlay(activity))
    }

    @Test
    fun chartsTabsAndSpansTakeTheirSettings() {
        val chart = LineChart(activity)
        chart.setupLineChart(intArrayOf(10, 40))
        val set = chart.data.dataSets.single()
        // Each value becomes an entry with its index as x, so 10 and 40 give (0, 10) and (1, 40).
        assertEquals(listOf(0f to 10f, 1f to 40f), set.values.map { it.x to it.y })
        assertTrue(set.isDrawFilledEnabled && !set.isDrawValuesEnabled && !chart.isTouchEnabled)
        assertEquals(40f, chart.axisLeft.spaceTop)

        val tabs = TabLayout(activity)
        tabs.addTab(tabs.newTab().setText("A"))
        tabs.setTabLetterSpacing(0.12f)
        assertEquals(0.12f, (tabs.getTabAt(0)!!.view.getChildAt(1) as TextView).letterSpacing)

        val paint = TextPaint()
        LetterSpacingSpan(0.3f).updateDrawState(paint)
        // The span copies its value into the paint's letterSpacing when it updates the draw state.
        assertEquals(0.3f, paint.letterSpacing)
    }

    @Test
    fun theSpinnerTurnsAndTheProgressImageKeepsItsListener() {
        val spinner = SpinnerDrawable(activity)
        // 0xFF0000FF and 0xFF00FF00 are Long literals above Int.MAX_VALUE, so toInt() keeps their
        // low 32 bits as negative ARGB ints.
        spinner.setColors(0xFF0000FF.toInt(), 0xFF00FF00.toInt())
        spinner.setBounds(0, 0, spinner.intrinsicWidth, spinner.intrinsicHeight)
        spinner.start()
        assertTrue(spinner.isRunning)
        // A 24 by 24 ARGB bitmap gives draw a real canvas for one frame while the spinner runs.
        spinner.draw(Canvas(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)))
        spinner.stop()
        assertFalse(spinner.isRunning)
        // With indeterminate off, start no longer sets the spinner running.
        spinner.setIndeterminate(false)
        spinner.start()
        assertFalse(spinner.isRunning)

        val image = ProgressImageView(activity)
        val events = mutableListOf<String>()
        image.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) { events += "start" }
            override fun onAnimationEnd(animation: Animation?) { events += "end" }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        image.animation = AlphaAnimation(0f, 1f)
        // Called directly, the view's own animation callbacks must reach the listener set above,
        // start then end.
        image.onAnimationStart()
        image.onAnimationEnd()
        assertEquals(listOf("start", "end"), events)
        image.setBackgroundColor(0xFF112233.toInt())
        assertEquals(0xFF112233.toInt(), image.backgroundColor)
    }
}
