/*
 * Shows a login screen that checks the username, password, agreement checkbox and a connectivity
 * state before sending a login request. Views are looked up through find, which caches each lookup
 * by id in viewCache. The password field's Done key and the login button both lead into the
 * companion's attemptLogin. That method stops at the first failed check with a toast and, for an
 * empty field, focuses that input. When every check passes it hides the keyboard, adds a progress
 * entry and runs the request on an IO thread, delivering results on the main thread. Back presses
 * are ignored while progress shows.
 */
package net.privilia.zhpg.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.textfield.TextInputEditText

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.network.api.UserApi
import login.session.AppVisibilityMonitor
import app.order.review.HideKeyboardRunnable
import app.order.review.LoginErrorConsumer
import app.order.review.LoginFunction
import app.order.review.LoginNowRunnable
import app.order.review.LoginResultConsumer
import app.client.core.ui.activity.LoginResultMapper
import app.order.review.list.BaseListActivity
import app.common.CategoryHolder
import app.common.CommonUtils
import app.util.filter.PatternInputFilter
import n.a.a.widget.LoadingBar

import net.privilia.zhpg.App
import net.privilia.zhpg.df.R
import net.privilia.zhpg.utils.rx.DisposableManager

/**
 * repository is a Lazy whose first value call runs RepositoryProvider, giving
 * LoginSession.getInstance(); disposableManager is built from the activity lifecycle and supplies
 * the observer for the login request.
 */
class LoginActivity : BaseListActivity() {
    // 是否密码可见
    private var passwordVisible: Boolean = false

    // 视图缓存
    private var viewCache: HashMap<Int, View?>? = null

    // 响应式管理器
    private val disposableManager by lazy { DisposableManager(lifecycle) }

    // 储存库
    @JvmField
    val repository = lazy(RepositoryProvider)

    // 进度条助手
    val progressHelper by lazy {
        // Created on first access, so the progress_bar view is looked up only after the layout
        // exists; onBackPressed and attemptLogin both read it.
        LoadingBar(find(R.id.progress_bar))
    }

    /**
     * While isShowing is true the back press is dropped, so the screen cannot be left while a
     * request is in progress.
     */
    override fun onBackPressed() {
        // 进度条未显示时才执行默认的返回操作
        if (!progressHelper.isShowing)
            super.onBackPressed()
    }

    /**
     * Wires the password field, the agreement checkbox and text, and one click listener shared by
     * the eye and login buttons.
     */
    override fun initViews() {
        // 布局延伸到状态栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        find<TextInputEditText>(R.id.password_input).apply {
            // 设置密码输入框的输入过滤器
            filters = arrayOf<InputFilter>(PatternInputFilter(".*"))
            // 当键盘完成键被点击，执行登录操作
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> attemptLogin(this@LoginActivity)
                }
                // Returns true for every action id, not just Done, so the field consumes all
                // editor actions.
                true
            }
        }
        // The stored agreement flag defaults to false, so the box starts unchecked when the key
        // has never been written.
        find<CheckBox>(R.id.agreement_box).isChecked =
                CategoryHolder.getMisc().getBoolean("user_protocol_privacy_agreement", false)
        // 用户协议与隐私策略样式文本配置
        find<TextView>(R.id.agreement).apply {
            // Builds prefix, protocol link, infix, privacy link in that order; each append that
            // carries a span marks only the text appended with it.
            val margin = SpannableStringBuilder(getString(R.string.login_agreement_prefix))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps this span from stretching over the infix appended
            // right after it.
            margin.append(
                    getString(R.string.user_protocol),
                    ClickableAgreementSpan(resources.getColor(R.color.colorPrimary)) {
                        UserProtocolActivity.start(this@LoginActivity)
                    }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            margin.append(getString(R.string.login_agreement_infix))
            margin.append(
                    getString(R.string.privacy_strategy),
                    ClickableAgreementSpan(resources.getColor(R.color.colorPrimary)) {
                        PrivacyActivity.start(this@LoginActivity)
                    }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = margin
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // 设置按钮点击监听
        View.OnClickListener {
            when (it.id) {
                R.id.eye -> {
                    // The selection is read before the transformation method is swapped, because
                    // the swap can move the cursor; it is restored at the end of this branch.
                    val start = find<TextInputEditText>(R.id.password_input).selectionStart
                    val end = find<TextInputEditText>(R.id.password_input).selectionEnd
                    // 切换密码是否可见
                    if (passwordVisible) {
                        // passwordVisible mirrors the current mode: true means plain text through
                        // HideReturnsTransformationMethod, false means masked.
                        passwordVisible = false
                        find<ImageButton>(R.id.eye).setImageResource(R.drawable.ic_password_invisible)
                        find<TextInputEditText>(R.id.password_input).transformationMethod =
                                PasswordTransformationMethod.getInstance()
                    } else {
                        passwordVisible = true
                        find<ImageButton>(R.id.eye).setImageResource(R.drawable.ic_password_visible)
                        find<TextInputEditText>(R.id.password_input).transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                    }
                    find<TextInputEditText>(R.id.password_input).setSelection(start, end)
                }
                // Same entry point as the Done key; this refers to the activity, which
                // attemptLogin needs because it lives in the companion.
                R.id.login -> attemptLogin(this)
            }
        }.let {
            // One listener instance serves both buttons, told apart by view id above.
            find<ImageButton>(R.id.eye).setOnClickListener(it)
            find<Button>(R.id.login).setOnClickListener(it)
        }
    }

    override fun getLayoutResId() = R.layout.activity_login

    /**
     * Looks up a view once per id and caches it; a null result is stored but looked up again next
     * call because of the null check. The cast to T is not checked here, so asking for the wrong
     * type surfaces only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> find(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }

    /**
     * Click action and link color come from the caller, so both agreement links share this class.
     */
    inner class ClickableAgreementSpan(private val color: Int, private val onClick: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = onClick.invoke()

        override fun updateDrawState(ds: TextPaint) {
            // linkColor is set before super.updateDrawState, which copies linkColor into the paint
            // color, so this order decides the drawn color; bgColor clears any background behind
            // the link.
            ds.linkColor = color
            ds.bgColor = Color.TRANSPARENT
            super.updateDrawState(ds)
        }
    }

    companion object {

        /**
         * 尝试执行登录操作
         */
        private fun attemptLogin(activity: LoginActivity) {
            // 获取用户名与密码输入框文字
            val username: String? = activity.find<TextInputEditText>(R.id.username_input).text?.toString()
            // attemptLogin checks in order: username, password, agreement box, connectivity state;
            // the first failure shows a toast and returns, so with both fields empty only the
            // username error appears. After the checks, username and password are non-null because
            // the empty checks returned earlier. It hides the keyboard with the decor view's
            // window token, adds a progress entry, maps the login response with LoginResultMapper,
            // subscribes on io, observes on main, passes the value through LoginFunction with the
            // password, and runs LoginNowRunnable in doFinally on success, error or disposal.
            val password: String? = activity.find<TextInputEditText>(R.id.password_input).text?.toString()
            val inputError = when {
                // The view is wrapped in a lambda so only the failing field is looked up, and only
                // when the error is handled.
                username.isNullOrEmpty() -> R.string.error_username_empty to { activity.find<TextInputEditText>(R.id.username_input) as View }
                password.isNullOrEmpty() -> R.string.error_password_empty to { activity.find<TextInputEditText>(R.id.password_input) as View }
                else -> null
            }
            // A non-null pair means an empty field: its string id becomes the toast and its lambda
            // yields the view to focus.
            if (inputError != null) {
                // 提示输入错误
                App.instance!!.let { Toast.makeText(it, it.getString(inputError.first), Toast.LENGTH_SHORT).show() }
                // 选中并显示输入框软键盘
                CommonUtils.focusAndShowKeyboard(inputError.second())
                return
            }
            // Checked after the fields, so a filled form with the box unchecked stops here before
            // any request.
            if (!activity.find<CheckBox>(R.id.agreement_box).isChecked) {
                App.instance!!.let { Toast.makeText(it, it.getString(R.string.error_privacy_disagreed), Toast.LENGTH_SHORT).show() }
                activity.find<CheckBox>(R.id.agreement_box).run {
                    // 聚焦协议复选框
                    requestFocus()
                    // Posted to the checkbox's message queue, so it runs after requestFocus has
                    // returned.
                    post(HideKeyboardRunnable(this@run))
                }
                return
            }
            // 检查网络连接是否可用（状态为 2 时网络已断开）
            if (AppVisibilityMonitor.getInstance().currentState == 2) {
                App.instance!!.let { Toast.makeText(it, it.getString(R.string.network_error_disconnected), Toast.LENGTH_SHORT).show() }
                return
            }
            // 收起输入法软键盘
            val view = activity.window.decorView
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)

            // 显示进度条
            activity.progressHelper.addEntry(R.string.login_now)

            // 发送请求
            CommonUtils.mapResult(UserApi.loginService.value.login(username!!, password!!), LoginResultMapper, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { LoginFunction<Any, Any>(activity, password).apply(it) as Single<Boolean> }
                    .doFinally(LoginNowRunnable(activity))
                    .subscribe(
                            activity.disposableManager.createSingleObserver(
                                    LoginResultConsumer<Any>(activity),
                                    LoginErrorConsumer<Any>(activity)
                            )
                    )
        }

        const val NO_FLAGS = 0
    }
}
