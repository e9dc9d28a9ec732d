/*
 * Shows the server list screen as two tabs, All Locations and Recommended, in a ViewPager linked
 * to a TabLayout, with both pages hosted as child fragments. The on-screen back button and the
 * hardware back key both post MainScreens.main() to leave the screen. The status bar colour is
 * switched in onResume and restored in onPause. The presenter is injected through AppComponent,
 * and getBasePresenter hands it to BaseFragment.
 */
package app.servers.list

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import vpn.client.core.di.application.component.AppComponent
import app.servers.tab.AllServersFragment
import app.servers.tab.RecommendFragment
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.core.base.BaseView
import app.ui.dialogs.DialogHelper
import app.rx.firebase.postEvent
import app.rx.firebase.setStatusBarColor
import app.rx.firebase.setTabLetterSpacing
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.events.screens.MainScreens
import app.vpn.masters.presentation.servers.ServerListPresenter
import androidx.fragment.app.FragmentPagerAdapter
import kotlinx.android.synthetic.main.fragment_server_list.*
import vpn.master.app.R

class ServerListFragment : BaseFragment(), ServerListView {

    lateinit var presenter: ServerListPresenter

    private val fragments: MutableList<Fragment> = ArrayList()

    override fun asView(): BaseView {
        // asServerListView returns this, which is never null, so the !! cannot throw here.
        return asServerListView()!!;
    }

    fun asServerListView(): ServerListView? {
        return this
    }

    override fun setLoading(loading: Boolean) {
        // Passes the loading flag to each entry of this fragment's own fragments list that
        // implements BaseView; entries that do not are skipped.
        for (fragment in fragments) {
            (fragment as? BaseView)?.setLoading(loading)
        }
    }

    override fun showError(throwable: Throwable) {
        context?.let {
            // Shown only while attached to a context. Closing the dialog posts MainScreens.main(),
            // and a null localizedMessage falls back to a fixed text.
            DialogHelper.showErrorDialog(
                it, childFragmentManager, { postEvent(this, MainScreens.main()) }, throwable.localizedMessage ?: "Server error..."
            );
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_server_list
    }

    override fun onResume() {
        super.onResume();

        view?.let {
            // An OnKeyListener only receives key events while its view has focus, so the root is
            // made focusable and takes focus before the listener below is set.
            it.setFocusableInTouchMode(true)
            it.requestFocus()
        }

        // This colour holds only while the screen is resumed; onPause puts back colorPrimary.
        lifecycleActivity?.setStatusBarColor(R.color.colorNavBottomBackground);

        view!!.setOnKeyListener { view, keyCode, event -> onKeyBack(view, keyCode, event); }
    }

    override fun onPause() {
        super.onPause()
        lifecycleActivity?.setStatusBarColor(R.color.colorPrimary);
    }

    override fun onViewsReady() {

    }

    override fun setupViews() {
        btnBack.setOnClickListener { view ->
            onBackButtonClick(view);
        }

        // childFragmentManager is used because the pages are nested inside this fragment. Pages
        // keep the order they are added in: index 0 is All Locations and index 1 is Recommended.
        val adapter = ServerPagerAdapter(childFragmentManager);
        adapter.addPage(AllServersFragment(), "All Locations");
        adapter.addPage(RecommendFragment(), "Recommended");
        viewPager.adapter = adapter;

        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabLetterSpacing(0.12f);
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectServerListViewOverride(this);
    }

    private fun onBackButtonClick(view: View) {
        postEvent(this, MainScreens.main());
    }

    /**
     * Returns true to consume the back key after posting the navigation event; every other key
     * returns false and is left to the default handling.
     */
    fun onKeyBack(view: View, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postEvent(this, MainScreens.main());

            return true;
        }

        return false;
    }

    override fun getBasePresenter(): BasePresenter<ServerListView>? {
        return presenter;
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    inner class ServerPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(
        fm!!
    ) {
        /**
         * The adapter keeps its own list, which shadows the outer fragment's fragments field.
         * addPage appends to both lists together, so an index gives a page and its matching title.
         */
        private val fragments: MutableList<Fragment> = ArrayList()
        private val titles: MutableList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        fun addPage(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * With POSITION_NONE, every notifyDataSetChanged call makes the ViewPager treat all pages
         * as moved, so it removes and re-creates them.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

    }

}
