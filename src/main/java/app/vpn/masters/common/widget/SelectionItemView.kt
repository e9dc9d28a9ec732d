/*
 * Row view showing an optional flag, a title, a description and a price, plus a checkbox whose
 * background icon depends on an end-action code. Values come from XML attributes at construction
 * and can be changed later through the public setters. The checkbox follows the row's selected
 * state. activate and deactivate switch the row between a usable state and a dimmed, disabled one
 * with a suffix on the title.
 */
package app.vpn.masters.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.styles.StyleableIds
import app.ui.styles.ViewIds
import app.vpn.masters.presentation.servers.FlagImageView
import com.mukesh.countrypicker.Country
import vpn.master.app.R

class SelectionItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private var itemView: View = View.inflate(context, R.layout.item_selection, this)

    /**
     * A null drawable hides the flag with GONE, so it takes no layout space; description and price
     * follow the same rule.
     */
    private fun setFlag(flag: Drawable?) {
        if (flag != null) {
            itemView.findViewById<FlagImageView>(ViewIds.flagImage).setImageDrawable(flag)
            itemView.findViewById<FlagImageView>(ViewIds.flagImage).setVisibility(VISIBLE)
        } else {
            itemView.findViewById<FlagImageView>(ViewIds.flagImage).setVisibility(GONE)
        }

    }

    fun setTitle(title: String?) {
        itemView.findViewById<TextView>(ViewIds.titleText).text = title
    }

    fun setDescription(description: String?) {
        if (description != null) {
            itemView.findViewById<TextView>(ViewIds.descriptionText).text = description
            itemView.findViewById<TextView>(ViewIds.descriptionText).setVisibility(VISIBLE)
        } else {
            itemView.findViewById<TextView>(ViewIds.descriptionText).setVisibility(GONE)
        }
    }

    fun setPrice(price: String?) {
        if (price != null) {
            itemView.findViewById<TextView>(ViewIds.priceText).text = price
            itemView.findViewById<TextView>(ViewIds.priceText).setVisibility(VISIBLE)
        } else {
            itemView.findViewById<TextView>(ViewIds.priceText).setVisibility(GONE)
        }

    }

    /**
     * Codes 1 and 2 pick fixed icons; any other code, including the default 0, uses the
     * check-state drawable.
     */
    fun setEndAction(endAction: Int) {
        val iconResource = when (endAction) {
            1 -> R.drawable.ic_crowd
            2 -> R.drawable.ic_arrowright
            else -> R.drawable.ic_check_state

        }
        itemView.findViewById<CheckBox>(ViewIds.checkBox).setBackgroundResource(iconResource)
    }

    fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        // Attribute slots by index: 0 end action, 1 description, 2 flag, 3 price, 4 title; nothing
        // happens when context is null.
        context?.obtainStyledAttributes(attrs, StyleableIds.SelectionItemAttrs)?.also { a ->
            // Use `a` to extract the desired values...
            setFlag(a.getDrawable(2))
            setTitle(a.getString(4))
            setDescription(a.getString(1))
            setPrice(a.getString(3))
            setEndAction(a.getInt(0, 0))
            a.recycle()
        }
    }

    /**
     * Replaces the whole title, so it also removes the suffix that deactivate appends.
     */
    fun activate(title: String) {
        isEnabled = true
        itemView.findViewById<CheckBox>(ViewIds.checkBox).setEnabled(true)
        itemView.findViewById<TextView>(ViewIds.titleText).text = title
        itemView.findViewById<TextView>(ViewIds.titleText).setAlpha(1f)
        itemView.findViewById<TextView>(ViewIds.priceText).setAlpha(1f)
    }

    fun deactivate() {
        isEnabled = false
        itemView.findViewById<CheckBox>(ViewIds.checkBox).setEnabled(false)
        // Adds the current-item string after the existing title text, for example turning a title
        // of Plan A into Plan A followed by that string.
        itemView.findViewById<TextView>(ViewIds.titleText).append(context?.getString(R.string.current))
        itemView.findViewById<TextView>(ViewIds.titleText).setAlpha(0.5f)
        itemView.findViewById<TextView>(ViewIds.priceText).setAlpha(0.5f)
    }

    fun setCountry(countryName: String, countryCode: String) {
        // Uses the country picker's drawable when the name matches a country with a flag;
        // otherwise the flag view works from the code alone.
        val c = Country.getCountryByName(countryName)
        if (c == null || c.flag == -1) {
            itemView.findViewById<FlagImageView>(ViewIds.flagImage)
                .setCountryCode(countryCode)
        } else {
            itemView.findViewById<FlagImageView>(ViewIds.flagImage).setImageResource(c.flag)
        }
    }

    /**
     * Runs after itemView is set, because Kotlin runs property initialisers and init blocks in
     * declaration order.
     */
    init {
        applyAttributes(context, attrs)
    }

    override fun setSelected(selected: Boolean) {
        // Keeps the checkbox in step with the row's selected state.
        super.setSelected(selected)
        itemView.findViewById<CheckBox>(ViewIds.checkBox).isChecked = selected
    }
}
