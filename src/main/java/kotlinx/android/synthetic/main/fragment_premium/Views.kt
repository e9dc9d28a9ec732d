/*
 * View lookups for the premium fragment's layout, each searched anew on every read. Through
 * requireView they throw whenever the fragment has no view, so they are usable only between
 * onCreateView and onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_premium

import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.vpn.masters.common.widget.SelectionItemView
import vpn.master.app.R

val Fragment.monthlyPlanItem: SelectionItemView
    get() = requireView().findViewById(R.id.monthlyPlanItem)

val Fragment.yearlyPlanItem: SelectionItemView
    get() = requireView().findViewById(R.id.yearlyPlanItem)

val Fragment.purchaseButton: Button
    get() = requireView().findViewById(R.id.purchaseButton)

val Fragment.adsContainer: LinearLayout
    get() = requireView().findViewById(R.id.adsContainer)

