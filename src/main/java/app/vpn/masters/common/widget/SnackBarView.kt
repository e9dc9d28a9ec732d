/*
 * Self-styled snackbar row with an icon and a message, animated through its own alpha and vertical
 * translation. playAnimation slides and fades the view in over half a second, holds it, then
 * slides and fades it out and hides it. showMessage only fades the view in and leaves it shown
 * until hide is called. The four animators are built once and reused by every call.
 */
package app.vpn.masters.common.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.styles.StyleableIds
import app.ui.styles.ViewIds
import app.rx.firebase.dpToPx
import vpn.master.app.R

class SnackBarView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val itemView = View.inflate(context, R.layout.layout_custom_snack_bar, this)
    /**
     * Built during construction, while height is still 0, so the slide range stays 0 to 0 until
     * playAnimation resets it.
     */
    private val translateInAnimator = ObjectAnimator
        .ofFloat(this, "translationY", (height / 4f), 0f).apply {
            duration = 500
        }
    private val fadeInAnimator = ObjectAnimator
        .ofFloat(this, "alpha", 0f, 1f).apply {
            duration = 500
        }
    private val translateOutAnimator = ObjectAnimator
        .ofFloat(this, "translationY", 0f, (height / 4f)).apply {
            duration = 500
            // With the 500 ms duration, the full cycle ends at 3000 ms: fully in by 500, held
            // until 2500, fully out by 3000.
            startDelay = 2500
        }
    private val fadeOutAnimator = ObjectAnimator
        .ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 500
            startDelay = 2500
        }

    init {
        setBackgroundResource(R.drawable.bg_snack_bar)
        // Falls back to no padding when context is null.
        val padding = context?.dpToPx(16f) ?: 0
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER_VERTICAL
        applyAttributes(context, attrs)
    }


    fun hide() {
        visibility = INVISIBLE
    }

    fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        // Attribute slots by index: 0 icon, 1 message.
        context?.obtainStyledAttributes(attrs, StyleableIds.SnackBarAttrs)?.also { a ->
            // Use `a` to extract the desired values...
            val icon = a.getDrawable(0)
            val message = a.getString(1)
            setIcon(icon)
            setMessage(message)

            a.recycle()
        }
    }


    fun showMessage(message: String?) {
        // A null message keeps the previous text instead of clearing it.
        if (message != null) {
            itemView.findViewById<TextView>(ViewIds.messageText).text = message
        }
        visibility = VISIBLE
        AnimatorSet().apply {
            // Only the fade runs, so there is no slide and no automatic hide here.
            playTogether(fadeInAnimator)
            start()
        }
    }

    fun playAnimation() {
        visibility = VISIBLE
        // Laid out by now, so the slide takes a quarter of the real height.
        translateInAnimator.setFloatValues(height / 4f, 0f)
        translateOutAnimator.setFloatValues(0f, height / 4f)
        AnimatorSet().apply {
            playTogether(
                translateInAnimator,
                fadeInAnimator,
                translateOutAnimator,
                fadeOutAnimator
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Fires after the fade-out, so the view ends invisible but still takes up
                    // layout space.
                    visibility = INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })

        }.start()
    }

    fun setIcon(icon: Drawable?) {
        itemView.findViewById<ImageView>(ViewIds.iconImage).setImageDrawable(icon)
    }

    fun setMessage(message: String?) {
        itemView.findViewById<TextView>(ViewIds.messageText).text = message
    }


}
