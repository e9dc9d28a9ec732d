/*
 * View lookups for the edit-profile fragment's layout. Each read calls requireView, so it throws
 * IllegalStateException before onCreateView or after onDestroyView, and it searches the view tree
 * again each time.
 */
package kotlinx.android.synthetic.main.fragment_edit_profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import vpn.master.app.R

val Fragment.editButton: View
    get() = requireView().findViewById(R.id.editButton)

val Fragment.changeTabButton: View
    get() = requireView().findViewById(R.id.changeTabButton)

val Fragment.inactiveButton: View
    get() = requireView().findViewById(R.id.inactiveButton)

val Fragment.deleteButton: View
    get() = requireView().findViewById(R.id.deleteButton)

val Fragment.changePasswordButton: View
    get() = requireView().findViewById(R.id.changePasswordButton)

/**
 * Has the same name as fragment_premium's adsContainer, so the import decides which layout id a
 * caller gets.
 */
val Fragment.adsContainer: LinearLayout
    get() = requireView().findViewById(R.id.adsContainer)

val Fragment.emailText: TextView
    get() = requireView().findViewById(R.id.emailText)

val Fragment.planText: TextView
    get() = requireView().findViewById(R.id.planText)

val Fragment.planDetailsLayout: View
    get() = requireView().findViewById(R.id.planDetailsLayout)

