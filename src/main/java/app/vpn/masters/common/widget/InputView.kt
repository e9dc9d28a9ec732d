/*
 * Labelled text field built from an inflated EditText, a label and an optional icon button, and
 * configured from XML attributes at construction. Focus on the EditText drives the selected state,
 * the text colour, the icon's visibility and the error flag. The error flag adds an extra drawable
 * state the background can style. Depending on the mode read from attributes, the icon either
 * clears the text or toggles password masking.
 */
package app.vpn.masters.common.widget

import android.content.Context
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.styles.StyleableIds
import app.ui.styles.ViewIds
import app.ui.styles.common.state.DrawableStateHolder
import app.rx.firebase.dpToPx
import app.rx.firebase.setHintWithFont
import app.rx.firebase.showKeyboard
import vpn.master.app.R

class InputView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs),
    View.OnClickListener {
    private val itemView = View.inflate(context, R.layout.view_input, this)
    /**
     * 0 means no icon, 1 the clear button and 2 the password eye; it is read once in
     * applyAttributes and used by setIcon, the icon click handler and refreshClearButton.
     */
    private var iconMode = 0
    /**
     * Receives the whole current text after each change, not just the changed span; clearText also
     * fires it with an empty string.
     */
    var onTextChanged: ((String) -> Unit)? = null


    /**
     * Also clears focus on the inner EditText, which holds the real focus; the error setter relies
     * on this to drop the cursor when an error is shown.
     */
    override fun clearFocus() {
        super.clearFocus()
        itemView.findViewById<EditText>(ViewIds.editText).clearFocus()
    }

    init {
        setBackgroundResource(R.drawable.bg_input_view)
        val horizontalPadding = context.dpToPx(16f)
        val verticalPadding = context.dpToPx(8f)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        bindListeners()
        applyAttributes(context, attrs)
        setOnClickListener(this)
    }

    var error: Boolean = false
        set(value) {
            // Work happens only on a real change, so setting the same value twice causes no extra
            // focus loss or redraw.
            val updated = (field != value)
            field = value
            if (!updated) return
            if (value) {
                clearFocus()
            }
            // Posted so the drawable state is rebuilt after the current call returns, when
            // onCreateDrawableState adds or drops the error state.
            post {
                refreshDrawableState()
            }
        }


    private fun bindListeners() {
        itemView.findViewById<EditText>(ViewIds.editText).setOnFocusChangeListener { _, hasFocus ->
            isSelected = hasFocus
            var color: Int
            if (hasFocus) {
                // Gaining focus always clears the error, so the error state goes away as soon as
                // the user returns to the field.
                error = false
                color = ContextCompat.getColor(context, R.color.colorTextBlack)

            } else {
                color = ContextCompat.getColor(context, R.color.colorTextPrimary)
            }
            itemView.findViewById<EditText>(ViewIds.editText).setTextColor(color)
            refreshClearButton()
        }
        itemView.findViewById<EditText>(ViewIds.editText).addTextChangedListener(object :
            android.text.TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged?.invoke(itemView.findViewById<EditText>(ViewIds.editText).text.toString())
                refreshClearButton()
            }

        })

        itemView.findViewById<ImageButton>(ViewIds.iconButton).setOnClickListener {
            when (iconMode) {
                // icon mode 2: toggles password visibility
                2 -> {
                    itemView.findViewById<ImageButton>(ViewIds.iconButton).isActivated =
                        !itemView.findViewById<ImageButton>(ViewIds.iconButton).isActivated
                    itemView.findViewById<EditText>(ViewIds.editText).transformationMethod =
                        if (itemView.findViewById<ImageButton>(ViewIds.iconButton).isActivated)
                            null
                        else
                            PasswordTransformationMethod()
                    // Moves the cursor back to the end of the text after the transformation
                    // changes.
                    itemView.findViewById<EditText>(ViewIds.editText).setSelection(itemView.findViewById<EditText>(ViewIds.editText).length())
                }
                // icon mode 1: clears the content
                1 ->
                    itemView.findViewById<EditText>(ViewIds.editText).setText("")
            }
        }

    }

    val text: String
        get() = itemView.findViewById<EditText>(ViewIds.editText).text.toString()

    /**
     * setText fires onTextChanged with an empty string before the error is reset.
     */
    fun clearText() {
        itemView.findViewById<EditText>(ViewIds.editText).setText("")
        error = false
    }

    private fun setLabel(label: String?) {
        itemView.findViewById<TextView>(ViewIds.labelText).text = label
    }

    private fun setIcon(iconMode: Int) {
        val iconResource = when (iconMode) {
            2 -> R.drawable.ic_eye_state
            1 -> R.drawable.ic_cancel
            else -> -1
        }
        if (iconResource != -1) {
            itemView.findViewById<ImageButton>(ViewIds.iconButton)
                .setBackgroundResource(iconResource)
        }
    }

    fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        // Attribute slots by index: 0 input type, 1 icon mode, 2 hint, 3 label, with 0 as the
        // default for the numbers; nothing is applied when context is null.
        context?.obtainStyledAttributes(attrs, StyleableIds.InputViewAttrs)?.also { a ->
            // Use `a` to extract the desired values...
            val label = a.getString(3)
            val hint = a.getString(2)
            val inputType = a.getInt(0, 0)
            iconMode = a.getInteger(1, 0)

            setLabel(label)

            setupEditText(inputType, hint)

            setIcon(iconMode)
            a.recycle()
        }
    }

    private fun setupEditText(inputType: Int, hint: String?) {
        itemView.findViewById<EditText>(ViewIds.editText).hint = hint
        itemView.findViewById<EditText>(ViewIds.editText).inputType = inputType
        itemView.findViewById<EditText>(ViewIds.editText).setHintWithFont(R.font.campton_book)
    }

    private fun refreshClearButton() {
        val text = itemView.findViewById<EditText>(ViewIds.editText).text.toString()
        if (iconMode == 0) return
        itemView.findViewById<ImageButton>(ViewIds.iconButton).visibility =
            if (text.isEmpty() || !isSelected) {
                INVISIBLE
            } else {
                VISIBLE
            }
    }

    /**
     * Tapping anywhere on the view, padding included, selects it, focuses the EditText and opens
     * the keyboard.
     */
    override fun onClick(v: View?) {
        isSelected = true
        itemView.findViewById<EditText>(ViewIds.editText).requestFocus()
        showKeyboard(context, itemView.findViewById<EditText>(ViewIds.editText))
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // one extra slot is always reserved for the error state
        val extra = super.onCreateDrawableState(extraSpace + 1)
        if (error) {
            mergeDrawableStates(
                extra,
                DrawableStateHolder.errorState
            )
        }
        return extra
    }


}
