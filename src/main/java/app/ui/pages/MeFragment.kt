package app.ui.pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.common.StateListener
import app.common.Throttle
import n.a.a.widget.SectionDivider
import app.leader.search.adapter.MultiTypeAdapter
import app.leader.search.holder.BaseHolder
import app.model.ClientParam
import app.network.api.OrderApi
import login.session.AppVisibilityMonitor
import login.session.LoginSession
import n.a.a.a.a.search.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.privilia.zhpg.df.R
import net.privilia.zhpg.utils.rx.DisposableManager

/**
 * Profile page that fills a header with the logged-in user's name, phone, ID card number and
 * address, then lists a password row, a version row, a divider and a logout button in a
 * RecyclerView.
 */
class MeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.page_me

    /**
     * Public as a JVM field, so code handed this fragment can reach the same Throttle instance.
     */
    @JvmField
    val clickThrottle = Throttle(1000)

    /**
     * LoginSession.getInstance() runs only on the first read of loginManager, not when the
     * fragment is constructed.
     */
    private val loginManagerLazy: Lazy<LoginSession> = lazy { LoginSession.getInstance() }
    private val loginManager
        get() = loginManagerLazy.value

    /** The session, for the logout confirmation. */
    fun getUserManager(): LoginSession = loginManager

    /**
     * Built once per fragment instance and maps each item class to the view holder that draws it.
     * Because the fragment keeps it, the adapter and its rows outlive a destroyed and recreated
     * view.
     */
    @JvmField
    val adapterLazy: Lazy<MultiTypeAdapter> = lazy {
        val adapter = MultiTypeAdapter()
        adapter.registerHolder(
            MenuItem::class,
            { container: ViewGroup -> ClickableViewHolder(container) }
        )
        adapter.registerHolder(
            InfoItem::class,
            { container: ViewGroup -> InfoViewHolder(container) }
        )
        adapter.registerHolder(
            DividerItem::class,
            { container: ViewGroup -> DividerViewHolder(container) }
        )
        adapter.registerHolder(
            ButtonItem::class,
            { container: ViewGroup -> ButtonViewHolder(container) }
        )
        return@lazy adapter
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val context = view.context
        // Tied to the fragment lifecycle; it wraps the observer for the review request further
        // down.
        val lifecycleHolder = DisposableManager(lifecycle)

        // Basic user info
        val name =
            requireView().findViewById<TextView>(R.id.name)
        // Yields null and logs an error when there is no login info, otherwise the user's
        // realName. The let chain then shows user_info_unknown_user for a null or blank name, so a
        // realName of "  " shows the fallback string.
        when(loginManager.loginInfo) {
            null -> {
                CommonUtils.logError("Login", "Not login yet")
                null
            }

            else -> {
                loginManager.loginInfo!!.user.realName
            }
        }.let { it }.let {
            if (it.isNullOrBlank()) {
                name.text =
                    getString(R.string.user_info_unknown_user)
            } else {
                name.text = it
            }
        }

        // Same lookup as for the name, but a null or blank phone hides the prop1 row instead of
        // showing a fallback.
        val phone =
            when(loginManager.loginInfo) {
                null -> {
                    CommonUtils.logError("Login", "Not login yet")
                    null
                }

                else -> {
                    loginManager.loginInfo!!.user.phone
                }
            }
        val prop1 =
            requireView().findViewById<TextView>(R.id.prop1)
        // GONE rather than INVISIBLE, so the empty row takes no space in the header.
        if (phone.isNullOrBlank()) {
            prop1.visibility = View.GONE
        } else {
            prop1.visibility = View.VISIBLE
            prop1.text =
                getString(R.string.user_info_phone_format, phone)
        }
        val idCardNumber =
            when(loginManager.loginInfo) {
                null -> {
                    CommonUtils.logError("Login", "Not login yet")
                    null
                }

                else -> {
                    loginManager.loginInfo!!.user.idCardNumber
                }
            }
        val prop2 =
            requireView().findViewById<TextView>(R.id.prop2)
        if (idCardNumber.isNullOrBlank()) {
            prop2.visibility = View.GONE
        } else {
            // For a value of 123456789012345678, the text formatted into the string uses
            // 12345678901234****. The kept prefix is everything except the final four characters.
            prop2.visibility = View.VISIBLE
            // Masks the last four characters of the ID card number
            prop2.text = getString(
                R.string.user_info_id_card_number_format,
                idCardNumber.replaceRange(
                    idCardNumber.length - 4, idCardNumber.length,
                    "*".repeat(4)
                )
            )
        }

        // Address follows the phone pattern: the prop3 row is hidden when the value is null or
        // blank.
        val address =
            when(loginManager.loginInfo) {
                null -> {
                    CommonUtils.logError("Login", "Not login yet")
                    null
                }

                else -> {
                    loginManager.loginInfo!!.user.address
                }
            }
        val prop3 =
            requireView().findViewById<TextView>(R.id.prop3)
        if (address.isNullOrBlank()) {
            prop3.visibility = View.GONE
        } else {
            prop3.visibility = View.VISIBLE
            prop3.text =
                getString(R.string.user_info_address_format, address)
        }

        // Creates list view
        val itemsView =
            requireView().findViewById<RecyclerView>(R.id.items)
        // With splitting off, touches from a second finger are not sent to a different row, so two
        // rows cannot be pressed at the same time.
        itemsView.setMotionEventSplittingEnabled(false)
        itemsView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        val decoration = SectionDivider(
            RecyclerView.VERTICAL,
            resources.getColor(R.color.color_light_gray)
        )
        itemsView.addItemDecoration(decoration)

        // The same MeClickListener class serves both menu rows. Only its first argument differs: 0
        // here and 1 for the version row.
        val menuChangePassword = MenuItem(
            R.drawable.ic_page_me_password,
            R.string.page_me_change_password,
            MeClickListener(
                0,
                this,
                context
            )
        )
        // Version
        val menuVersion = MenuItem(
            R.drawable.ic_page_me_info,
            R.string.page_me_version,
            "0.3.4",
            MeClickListener(
                1,
                this,
                context
            )
        )
        // Logout
        val logout = ButtonItem(
            R.string.logout,
            LogoutClickListener(this, context)
        )

        val adapter = adapterLazy.value
        // The adapter outlives the view, so rows are added only while it is empty. Without this
        // check, each recreation of the view would append a second copy of all four rows.
        if (adapter.itemCount == 0) {
            adapter.addItem(menuChangePassword)
            adapter.addItem(menuVersion)
            adapter.addItem(
                DividerItem()
            )
            adapter.addItem(
                logout
            )
        }

        // The rows are attached before the request below, so the list is filled even when no
        // request is made.
        itemsView.adapter = adapter
        // The review request is made only when userType is 1 and the visibility monitor's state is
        // not 2. Work runs on the IO scheduler and results arrive on the main thread.
        // RequestFinallyAction runs whether the call succeeds or fails, and errors go to
        // IgnoreErrorConsumer. A loading indicator starts only if the host activity implements
        // StateListener.
        loginManager.userType.run {
            if (this == 1) {
                if (AppVisibilityMonitor.getInstance().currentState != 2) {
                    (activity as? StateListener)?.onLoadingStarted()
                    OrderApi.INSTANCE.getOrderAuxService().isReviewEnabled()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(RequestFinallyAction(this@MeFragment))
                        .subscribe(
                            lifecycleHolder.createSingleObserver(
                                ReviewItemsConsumer<Any>(
                                    this@MeFragment,
                                    context,
                                    menuChangePassword,
                                    menuVersion,
                                    logout
                                ), IgnoreErrorConsumer<Any>()
                            )
                        )
                }
            }
        }
    }

    /**
     * Views looked up by id from this page's view. Nothing is kept after the view is gone.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    // The page keeps no view cache to clear when its view is destroyed.
    override fun loadData() {}

    /**
     * Row data for ClickableViewHolder. The three-argument constructor leaves subtitle null, which
     * clears the row's content text when it is bound.
     */
    internal class MenuItem(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val subtitle: String?,
        val listener: View.OnClickListener
    ) : ClientParam {
        constructor(
            @DrawableRes iconRes: Int,
            @StringRes titleRes: Int,
            listener: View.OnClickListener
        ) : this(iconRes, titleRes, null, listener)
    }

    /**
     * Carries no data; DividerViewHolder draws it from its layout alone.
     */
    internal class DividerItem : ClientParam

    /**
     * Data for ButtonViewHolder: a string resource for the label and the click listener for the
     * whole button.
     */
    internal data class ButtonItem(
        @StringRes val text: Int,
        val listener: View.OnClickListener
    ) : ClientParam

    /**
     * Only value is drawn by InfoViewHolder; the icon and key are not read there.
     */
    private data class InfoItem(
        @DrawableRes val icon: Int, val key: String?, val value: String?
    ) : ClientParam

    /**
     * Each view is looked up once, on first use inside bind, and then reused every time the holder
     * is rebound.
     */
    private class ClickableViewHolder(container: ViewGroup) :
        BaseHolder<MenuItem>(
            container, R.layout
                .item_page_me_clickable_item
        ) {

        private val icon: ImageView by lazy {
            this.itemView.findViewById(R.id.icon)
        }
        private val label: TextView by lazy {
            this.itemView.findViewById(R.id.label)
        }
        private val content: TextView by lazy {
            this.itemView.findViewById(R.id.content)
        }

        /**
         * The click listener is set on the whole row. It is set on every bind because a recycled
         * holder may still carry the previous row's listener.
         */
        override fun bind(position: Int, data: MenuItem) {
            icon.setImageResource(data.iconRes)
            label.setText(data.titleRes)
            this.content.text = data.subtitle
            this.itemView.setOnClickListener(data.listener)
        }
    }

    private class InfoViewHolder(container: ViewGroup) :
        BaseHolder<InfoItem>(
            container,
            R.layout.item_page_me_info
        ) {

        private val icon: ImageView by lazy {
            this.itemView.findViewById(R.id.icon)
        }
        private val label: TextView by lazy {
            this.itemView.findViewById(R.id.label)
        }
        private val content: TextView by lazy {
            this.itemView.findViewById(R.id.content)
        }

        /**
         * Clears the icon and label so a recycled view shows only this item's value.
         */
        override fun bind(position: Int, data: InfoItem) {
            icon.setImageResource(0)
            label.text = null
            content.text = data.value!!
        }
    }

    private class ButtonViewHolder(container: ViewGroup) :
        BaseHolder<ButtonItem>(
            container,
            R.layout.item_page_me_button
        ) {

        /**
         * Casts the holder's root view, so the root of item_page_me_button must be a TextView.
         */
        override fun bind(position: Int, data: ButtonItem) {
            (this.itemView as TextView).setText(data.text)
            this.itemView.setOnClickListener(data.listener)
        }
    }

    private class DividerViewHolder(container: ViewGroup) :
        BaseHolder<DividerItem>(
            container,
            R.layout
                .item_page_me_divider
        ) {

        /**
         * The divider layout is static, so there is nothing to bind.
         */
        override fun bind(position: Int, data: DividerItem) {}
    }

    companion object
}
