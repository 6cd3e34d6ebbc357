/*
 * Hosts the main tabbed screen: a pager whose pages come from the tabs list, a custom tab bar
 * built from the same list, and an order map fragment shown over the pager in map_container. The
 * tabs list is rebuilt from the login session (home, an optional user-type tab, me) at
 * construction, after login and on logout. Each rebuild is followed by refreshTabs and
 * notifyDataSetChanged so that the bar and the pager stay in step. Tab taps are gated by login,
 * and for user types 1 and 3 one tab opens the map instead of a page. Results from the login and
 * order detail screens, and logouts that arrive while the activity is stopped, are applied later
 * through pendingTabIndex, pendingAction and pendingRecreate.
 */
package net.privilia.zhpg.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArraySet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorravel.terraexplorer.models.UI
import androidx.fragment.app.FragmentStatePagerAdapter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import app.model.permission.PermissionRequest
import app.permission.PermissionCallback
import app.order.review.MainExitListener
import app.order.review.MainLogoutListener
import app.order.review.list.BaseListActivity
import app.ui.pages.HomeFragment
import app.ui.pages.MeFragment
import app.ui.pages.NavigationStopTask
import app.ui.pages.OrderMapFragment
import app.ui.pages.TaskListFragment
import app.dialog.UserProtocolDialog
import login.session.LoginSession
import app.common.Availability
import app.common.CategoryHolder
import app.common.CommonUtils
import app.common.FragmentHolder
import app.common.StateListener
import n.a.a.widget.LoadingBar
import n.a.a.widget.TabClickListener
import n.a.a.widget.TabContainer
import net.privilia.zhpg.App
import net.privilia.zhpg.df.R
import net.privilia.zhpg.entity.typg.CollectionOrder
import net.privilia.zhpg.utils.rx.DisposableManager
import net.privilia.zhpg.widget.ViewPager
import java.util.ArrayList

class MainActivity : BaseListActivity(),
    StateListener, TaskListFragment.OrderClickListener,
    OrderMapFragment.OrderSelectListener {
    companion object {
        private const val REQUEST_LOGIN = 1001

        private const val REQUEST_VIEW_ORDER = 1002

        private const val MAP_TAG = "F_TAG_MAP"

        private const val IN_KEY_ORDER = "KEY_ORDER"

        private const val IN_KEY_TAB_SELECTED = "KEY_TAB_SELECTED"

        private const val IN_KEY_TAB_ID = "KEY_TAB_ID"

        private val storagePermissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

        /**
         * Pops the top back-stack entry only when the map fragment exists and is visible. This
         * relies on showMapFragment having pushed the show transaction as that entry, so popping
         * it hides the map again.
         */
        private fun popMapFragment(activity: MainActivity) {
            val mapFragment = activity.supportFragmentManager.findFragmentByTag(MAP_TAG)
            if (mapFragment == null || mapFragment.isHidden) {
                return
            }
            activity.supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_main

    // The user-type specific tab is only offered on devices that are not arm64.
    private val isNot64Bit: Boolean = "arm64-v8a" != Build.CPU_ABI

    /**
     * Each tab holder pairs a string resource with an icon, and that string resource serves as
     * both the label and the tab id. The fragment getter builds a new instance on every read.
     */
    private class HomeTab : FragmentHolder<Pair<Int, Int>> {
        private val tab: Pair<Int, Int> = Pair(R.string.tab_home, R.drawable.ic_page_home)

        override val fragment: Fragment
            get() = HomeFragment()

        override val data: Pair<Int, Int>
            get() = tab

    }

    private class TaskTab : FragmentHolder<Pair<Int, Int>> {
        private val tab: Pair<Int, Int> = Pair(R.string.tab_task, R.drawable.ic_page_task)

        override val fragment: Fragment
            get() = TaskListFragment()

        override val data: Pair<Int, Int>
            get() = tab
    }

    /**
     * The overview and order tabs use an empty Fragment as their page. For user types 3 and 1, the
     * tab listener shows the map fragment over the pager instead of moving to that page.
     */
    private class OverviewTab : FragmentHolder<Pair<Int, Int>> {
        private val tab: Pair<Int, Int> = Pair(R.string.tab_overview, R.drawable.ic_page_task)

        override val fragment: Fragment
            get() = Fragment()

        override val data: Pair<Int, Int>
            get() = tab
    }

    private class OrderTab : FragmentHolder<Pair<Int, Int>> {
        private val tab: Pair<Int, Int> = Pair(R.string.tab_order, R.drawable.ic_page_house)

        override val fragment: Fragment
            get() = Fragment()

        override val data: Pair<Int, Int>
            get() = tab
    }

    private class MeTab : FragmentHolder<Pair<Int, Int>> {
        private val tab: Pair<Int, Int> = Pair(R.string.tab_me, R.drawable.ic_page_me)

        override val fragment: Fragment
            get() = MeFragment()

        override val data: Pair<Int, Int>
            get() = tab
    }

    /**
     * Reads tabs on every call, so after buildTabs it must be told about the change through
     * notifyDataSetChanged. Behavior flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, and -2 from
     * getItemPosition is POSITION_NONE.
     */
    private inner class TabPagerAdapter : FragmentStatePagerAdapter(this@MainActivity.supportFragmentManager, 1) {
        // Forces the pager to rebuild its pages after notifyDataSetChanged().
        override fun getItemPosition(`object`: Any): Int = -2

        override fun getItem(i: Int): Fragment = tabs[i].fragment

        override fun getCount(): Int = tabs.size

    }

    /**
     * Bound to this activity's lifecycle; it supplies the observer for the delayed finish when the
     * permission request fails.
     */
    private val disposables: DisposableManager by lazy {
        DisposableManager(this.lifecycle)
    }

    private val userManager: LoginSession by lazy {
        LoginSession.getInstance()
    }

    /**
     * Its getError value, 0, is the key under which it is registered in the session's observer map
     * in initViews and removed in onDestroy.
     */
    private val userObserver: LoginSession.Listener = object : LoginSession.Listener {
        override fun getError(): Int = 0

        override fun onLogout() {
            // In the CREATED state the activity is not started, so the tab reset is deferred to
            // onResume through pendingRecreate. Any other state resets at once.
            when (this@MainActivity.lifecycle.currentState) {
                Lifecycle.State.CREATED -> pendingRecreate = true
                else -> resetToHomeTab()
            }
        }

        override fun onLogin() {  }
    }

    private val permissionCallback: PermissionCallback.Listener = object : PermissionCallback.Listener {
        override fun onStatusChanged(error: Int) {
        }

        override fun onStatusFailed(code: Int) {
            when (code) {
                // Storage permission was refused: tell the user and close the screen after a short delay.
                1001 -> {
                    val app = App.instance
                    Toast.makeText(app, app.getString(R.string.request_permission_fail), Toast.LENGTH_SHORT).show()
                    // The loading bar shows during the 2000 ms wait. doFinally dismisses it
                    // through onFinish whether finish() ran or the subscription ended with an
                    // error or by disposal.
                    onLoadingStarted()
                    Single.just(true).delay(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doFinally(Action { onFinish() })
                        .subscribe(disposables.createSingleObserver(Consumer<Boolean> { finish() }, Consumer<Throwable> { }))
                }
            }
        }

        override fun onStatusReset(error: Int) {
        }
    }

    override fun onError(code: Int) {

    }

    /**
     * Shared by buildTabs, refreshTabs and the pager adapter. The order of this list is both the
     * pager position order and the tab bar order.
     */
    private val tabs: ArrayList<FragmentHolder<Pair<Int, Int>>> = ArrayList<FragmentHolder<Pair<Int, Int>>>()

    private val homeTab: FragmentHolder<Pair<Int, Int>> = HomeTab()

    private val meTab: FragmentHolder<Pair<Int, Int>> = MeTab()

    private val pagerAdapter: TabPagerAdapter by lazy {
        TabPagerAdapter()
    }

    /**
     * Holds the tab id (a string resource) tapped while logged out. It is read and reset to 0 when
     * the login result arrives, where 0 means there is no tab to select.
     */
    private var pendingTabIndex: Int = 0

    /**
     * Runs during construction, after tabs, homeTab and meTab are initialized above it, so the
     * first tab list reflects the session state at that moment.
     */
    init {
        buildTabs()
    }

    /**
     * Set when a logout arrives while the activity is in the CREATED state; consumed once in
     * onResume.
     */
    private var pendingRecreate: Boolean = false

    /**
     * Holds a map change requested by the order detail result; it runs once in onResume and is
     * then cleared.
     */
    private var pendingAction: (() -> Unit)? = null

    private var tabPanel: TabContainer? = null

    private var progressController: LoadingBar? = null

    override fun initViews() {
        // Until the agreement flag is true, the protocol dialog is shown and the storage request
        // below is skipped for this call.
        if (!CategoryHolder.getMisc().getBoolean("user_protocol_privacy_agreement", false)) {
            UserProtocolDialog().apply {
                setTitle(this@MainActivity, R.string.user_protocol_box_title)
                val exitListener = MainExitListener(this@MainActivity)
                requireArguments().putString("KEY_BASE_DIALOG_NEGATIVE", this@MainActivity.getString(R.string.user_protocol_box_cancel))
                negativeListener = exitListener
                setPositiveButton(this@MainActivity, R.string.user_protocol_box_ok, MainLogoutListener(this, this@MainActivity))
            }.show(supportFragmentManager, "F_TAG_USER_PROTOCOL_PRIVACY")
        }
        if (CategoryHolder.getMisc().getBoolean("user_protocol_privacy_agreement", false)) {
            requestStoragePermission()
        }
        // Registers the observer, creating the set for its type when none exists yet.
        val session = userManager
        // Locks the shared map so that this check-then-insert does not interleave with other code
        // that synchronizes on the same object.
        synchronized(session.observers) {
            val type = userObserver.getError()
            var observerSet = session.observers.get(type)
            if (observerSet == null) {
                observerSet = ArraySet<LoginSession.Listener>()
                session.observers.put(type, observerSet)
            }
            observerSet.add(userObserver)
        }
        tabPanel = TabContainer(findViewById<LinearLayout>(R.id.panel))
        progressController = LoadingBar(findViewById<View>(R.id.progress_bar))
        // Keeps every created page alive, so switching tabs does not tear pages down.
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = Int.MAX_VALUE
        findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
        // Must come after tabPanel is created, because refreshTabs does nothing while tabPanel is
        // null.
        refreshTabs()
        // Receives the tab id stored as the view tag, along with the tab's pager position.
        tabPanel?.listener = object : TabContainer.OnTabSelectedListener {
            override fun onTabSelected(tag: Int, position: Int) {
                val panel = findViewById<LinearLayout>(R.id.panel)
                val inputMethodManager = getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(panel.windowToken, 0)
                // Only the home tab is open to logged-out users. Any other tap is remembered and
                // handled in onActivityResult after login.
                if (!allowedTabs.contains(tag) && !userManager.isLoggedIn) {
                    pendingTabIndex = tag
                    startActivityForResult(Intent(this@MainActivity, LoginActivity::class.java), REQUEST_LOGIN)
                    return
                }
                val userType: Int? = userManager.userType
                // For user type 1, the order tab opens the map over the current page and leaves
                // targetTab and the page unchanged; any other tab first pops the map. Type 3 does
                // the same with the overview tab. Posting to the pager runs the fragment change
                // after this click handling returns.
                if (userType != null && userType == 1) {
                    if (tag == R.string.tab_order) {
                        findViewById<ViewPager>(R.id.pager).post {
                            showMapFragment(null, 3)
                        }
                        return
                    } else {
                        findViewById<ViewPager>(R.id.pager).post {
                            popMapFragment(this@MainActivity)
                        }
                    }
                } else if (userType != null && userType == 3) {
                    if (tag == R.string.tab_overview) {
                        findViewById<ViewPager>(R.id.pager).post {
                            showMapFragment(null, 3)
                        }
                        return
                    } else {
                        findViewById<ViewPager>(R.id.pager).post {
                            popMapFragment(this@MainActivity)
                        }
                    }
                }
                // targetTab is what a cancelled login restores. Passing false switches pages
                // without the slide animation.
                targetTab = tag
                findViewById<ViewPager>(R.id.pager).setCurrentItem(position, false)
            }
        }
        targetTab = R.string.tab_home
        pendingTabIndex = 0
        selectTab(R.string.tab_home)
    }

    /**
     * Tab ids reachable without being logged in.
     */
    private val allowedTabs: Array<Int> = arrayOf(R.string.tab_home)

    /**
     * Id of the last tab selected through the listener, or home after a reset; used when a login
     * is cancelled or fails to select.
     */
    private var targetTab: Int = R.string.tab_home

    fun requestStoragePermission() {
        PermissionVerifier.startIfPermissionsMissing(this, PermissionCallback(permissionCallback), PermissionRequest(1000, storagePermissions, R.string.rationale_storage))
    }

    /**
     * Home is always first and me always last. The middle tab exists only when the device is not
     * arm64 and the user is logged in, and it is picked by user type. Example: a logged-in type 2
     * user on a non-arm64 device gets Home, Task, Me, while the same user on arm64 gets Home, Me.
     * A logged-in user with any other type, null included, makes this throw.
     */
    private fun buildTabs() {
        this.tabs.clear()
        this.tabs.add(homeTab)
        if (isNot64Bit && userManager.isLoggedIn) {
            val userType: Int? = userManager.userType
            when (userType) {
                1 -> this.tabs.add(OrderTab())
                2 -> this.tabs.add(TaskTab())
                3 -> this.tabs.add(OverviewTab())
                else -> throw RuntimeException("Unknown user type: " + userType)
            }
        }
        this.tabs.add(meTab)
    }

    /**
     * Rebuilds the bar from tabs, one equally weighted view per holder. Each view is tagged with
     * its string id so that taps and selectTab can find it. Nothing happens before initViews
     * creates tabPanel.
     */
    private fun refreshTabs() {
        val tabPanel = tabPanel
        if (tabPanel != null) {
            tabPanel.container.removeAllViews()
            tabPanel.selectedView = null
            for (holder in tabs) {
                val data: Pair<Int, Int> = holder.data
                val tab: Int = data.first
                val icon: Int = data.second
                val id: Int = data.first
                val view: View = this.layoutInflater.inflate(R.layout.custom_tab, findViewById<LinearLayout>(R.id.panel), false)
                val text: TextView = view.findViewById(R.id.tab)
                // setCompoundDrawables draws nothing without bounds, so the drawable is given its
                // intrinsic size.
                text.setCompoundDrawables(null, text.resources.getDrawable(icon)?.apply {
                    this.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }, null, null)
                text.setText(this.getString(tab))
                view.setTag(id)
                view.setOnClickListener(TabClickListener(tabPanel))
                // A width of 0 with weight 1 splits the bar evenly. -2 is WRAP_CONTENT height and
                // gravity 17 is CENTER.
                val layoutParams = LinearLayout.LayoutParams(0, -2)
                layoutParams.gravity = 17
                layoutParams.weight = 1.0f
                tabPanel.container.addView(view, layoutParams)
                tabPanel.tabViews.put(id, view)
            }
        }
    }

    /**
     * Used after logout. It rebuilds tabs from the current session, returns to home, and clears
     * the map fragment's overlays, drawer and bottom sheet, marking its order as changed.
     */
    private fun resetToHomeTab() {
        this.targetTab = R.string.tab_home
        this.pendingTabIndex = 0
        buildTabs()
        refreshTabs()
        // After buildTabs, this makes the pager rebuild every page, since getItemPosition returns
        // POSITION_NONE.
        pagerAdapter.notifyDataSetChanged()
        val fragment = supportFragmentManager.findFragmentByTag(MAP_TAG)
        if (fragment != null && fragment is OrderMapFragment) {
            if (!fragment.isHidden) {
                // Popped only if visible; a hidden map's show entry has already left the back
                // stack.
                supportFragmentManager.popBackStackImmediate()
            }
            fragment.overlays.clear()
            UI.runOnRenderThread(NavigationStopTask.INSTANCE)
            fragment.drawerController?.hide()
            fragment.drawerController = null
            fragment.bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
            fragment.orderChanged = true
        }
        selectTab(this.targetTab)
    }

    private fun selectTab(tag: Int): Boolean = tabPanel?.selectTab(tag) ?: false

    /**
     * There are three cases. A visible map only gets the new order, with no new back-stack entry.
     * A hidden map stores the order as arguments and is shown. With no map yet, one is added
     * hidden in its own commit outside the back stack, and then shown. Every show is pushed to the
     * back stack, so popping it hides the map but leaves it added. A fragment of another type
     * under MAP_TAG is left alone.
     */
    private fun showMapFragment(order: CollectionOrder?, source: Int) {
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(MAP_TAG)
        val transaction: FragmentTransaction
        if (fragment != null) {
            if (fragment !is OrderMapFragment) {
                return
            }
            if (!fragment.isHidden) {
                if (order != null) {
                    fragment.setOrder(order, source)
                }
                return
            }
            if (order != null) {
                fragment.saveOrderArgs(order, source)
            }
            transaction = supportFragmentManager.beginTransaction()
        } else {
            fragment = OrderMapFragment()
            if (order != null) {
                fragment.saveOrderArgs(order, source)
            }
            supportFragmentManager.beginTransaction().apply {
                this.add(R.id.map_container, fragment!!, MAP_TAG)
                this.hide(fragment!!)
                this.commit()
            }
            transaction = supportFragmentManager.beginTransaction()
        }
        transaction.show(fragment!!)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * The result returns under REQUEST_VIEW_ORDER and can schedule a map change.
     */
    override fun onOrderClick(orderInfo: CollectionOrder) {
        this.startActivityForResult(Intent(this, OrderDetailActivity::class.java).putExtra(IN_KEY_ORDER, orderInfo), REQUEST_VIEW_ORDER)
    }

    /**
     * Source 3 is the same value used by tab taps and by unrecognised order detail result codes.
     */
    override fun onItemClick(order: CollectionOrder?) {
        showMapFragment(order, 3)
    }

    /**
     * A visible fragment that implements Availability and reports isAvailable consumes the press.
     * Otherwise, user types 1 and 3 close the activity. For any other or null type, default
     * handling applies when no map is visible; when a map is visible, it is popped unless the
     * loading bar is showing or absent.
     */
    override fun onBackPressed() {
        var hide: Boolean = false
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isHidden || fragment !is Availability || !fragment.isAvailable) {
                continue
            }
            hide = true
            break
        }
        if (hide) {
            return
        }
        val userType: Int? = userManager.userType
        if (userType == null || userType != 1) {
            if (userType == null || userType != 3) {
                val mapFragment: Fragment? = supportFragmentManager.findFragmentByTag(MAP_TAG)
                if (mapFragment == null || mapFragment.isHidden) {
                    super.onBackPressed()
                    return
                }
                val loadingBar: LoadingBar? = progressController
                if (loadingBar == null || loadingBar.isShowing) {
                    return
                }
                supportFragmentManager.popBackStackImmediate()
                return
            }
        }
        finish()
    }

    /**
     * Unregisters using the same key as initViews, then ends the whole process with status 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        val session = userManager
        synchronized(session.observers) {
            val type = userObserver.getError()
            session.observers.get(type)?.remove(userObserver)
        }
        exitProcess(0)
    }

    /**
     * The selected view's tag is the tab's string id. A separate flag records whether one existed,
     * so a missing selection is not confused with id 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val tab: Int? = tabPanel?.selectedView?.tag as? Int
        if (tab == null) {
            outState.putBoolean(IN_KEY_TAB_SELECTED, false)
            return
        }
        outState.putBoolean(IN_KEY_TAB_SELECTED, true)
        outState.putInt(IN_KEY_TAB_ID, tab)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.getBoolean(IN_KEY_TAB_SELECTED, false)) {
            tabPanel?.selectTab(savedInstanceState.getInt(IN_KEY_TAB_ID, 0))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_LOGIN -> {
                // pendingTabIndex is read and cleared before the result code is looked at.
                val nextTab = pendingTabIndex
                pendingTabIndex = 0
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Login may have changed the user type, so tabs, bar and pager are rebuilt
                        // before selecting.
                        buildTabs()
                        refreshTabs()
                        pagerAdapter.notifyDataSetChanged()
                        if (!userManager.isLoggedIn) {
                            if (selectTab(targetTab)) {
                                return
                            }
                        } else {
                            val userType: Int? = userManager.userType
                            // Type 1 lands on the order tab and type 3 on the overview tab; other
                            // types go to the tab that was tapped. Example: a type 2 user who
                            // tapped Me gets Me selected. When postSelectTab is 0 nothing is
                            // selected; when selectTab returns false, the error is logged and home
                            // is selected.
                            val postSelectTab: Int = when {
                                userType == null -> nextTab
                                userType == 1 -> R.string.tab_order
                                userType == 3 -> R.string.tab_overview
                                else -> nextTab
                            }
                            if (postSelectTab == 0 || selectTab(postSelectTab)) {
                                return
                            }
                        }
                        CommonUtils.logError("Main", "Pending select tab is not found")
                        selectTab(R.string.tab_home)
                    }
                    // A cancelled login returns to the tab selected before the tap, falling back
                    // to home.
                    Activity.RESULT_CANCELED -> {
                        if (selectTab(targetTab)) {
                            return
                        }
                        CommonUtils.logError("Main", "Target tab is not found")
                        selectTab(R.string.tab_home)
                    }
                }
            }
            REQUEST_VIEW_ORDER -> {
                when (resultCode) {
                    // Result 10020: for user types other than 1 and 3, the map is popped once the
                    // activity resumes. Types 1 and 3 keep the map and only log a warning.
                    10020 -> {
                        val userType: Int? = userManager.userType
                        if (userType == null || userType != 1) {
                            if (userType == null || userType != 3) {
                                // Deferred to onResume, which runs after this callback.
                                pendingAction = {
                                    popMapFragment(this)
                                }
                                return
                            }
                        }
                        CommonUtils.logWarning("Main", "User[" + userType + "] cant hide map")
                    }
                    else -> {
                        // Any other code with data reopens the map with the returned order. 10022
                        // maps to source 2, 10023 to source 1, and anything else to 3. Without
                        // data, nothing is scheduled.
                        if (data != null) {
                            val order = data.getParcelableExtra<CollectionOrder>("RESULT_KEY_MAP_ORDER")
                            pendingAction = {
                                showMapFragment(order, when (resultCode) {
                                    10022 -> 2
                                    10023 -> 1
                                    else -> 3
                                })
                            }
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The logout reset runs before pendingAction, and the action is cleared after invoking it so
     * that each action runs once.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRecreate) {
            pendingRecreate = false
            resetToHomeTab()
        }
        pendingAction?.invoke()
        pendingAction = null
    }

    /**
     * The bar shown here is dismissed in onFinish, and onBackPressed checks it before popping the
     * map.
     */
    override fun onLoadingStarted() {
        progressController?.show()
    }

    override fun onRetry(action: Int) {
    }

    override fun onFinish() {
        progressController?.dismiss()
    }
}
