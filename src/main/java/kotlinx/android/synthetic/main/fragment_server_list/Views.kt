/*
 * Lookups for the server list fragment's back button, pager and tabs. Each is found anew on every
 * read and throws through requireView when no view exists.
 */
package kotlinx.android.synthetic.main.fragment_server_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import vpn.master.app.R

val Fragment.btnBack: View
    get() = requireView().findViewById(R.id.btnBack)

val Fragment.viewPager: ViewPager
    get() = requireView().findViewById(R.id.viewPager)

val Fragment.tabLayout: TabLayout
    get() = requireView().findViewById(R.id.tabLayout)

