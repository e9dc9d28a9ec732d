/*
 * These lookups read view rather than requireView, so code that may run after the tab's view is
 * destroyed gets null instead of an exception and must use safe calls.
 */
package kotlinx.android.synthetic.main.fragment_tab

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import vpn.master.app.R

/**
 * Null once the tab's view is gone, as is rvAllServers.
 */
val Fragment.loadingProgressBar: View?
    get() = view?.findViewById(R.id.loadingProgressBar)

val Fragment.rvAllServers: RecyclerView?
    get() = view?.findViewById(R.id.rvAllServers)
