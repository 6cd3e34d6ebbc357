/*
 * Lets a user change their password by entering the old one and the new one twice, then sending it
 * to the server. Each of the three fields gets its own show/hide toggle from bindEyeToggle. The
 * Done key on the confirmation field and the save button both call attemptPasswordChange. That
 * method validates in a fixed order and stops at the first problem with a toast and a focused
 * field. Only then, and only if the connectivity state allows it, does it show progress and send
 * the request through the lifecycle-bound disposableManager.
 */
package net.privilia.zhpg.ui.activity

import android.content.Context
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.textfield.TextInputEditText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

import app.network.api.UserApi
import login.session.AppVisibilityMonitor
import app.order.review.PasswordChangeErrorHandler
import app.order.review.PasswordChangeObserver
import app.order.review.PasswordSettingCloseListener
import app.order.review.PasswordSettingRunnable
import app.order.review.ResultCodeMatcher
import app.order.review.list.BaseListActivity
import app.common.CommonUtils
import app.util.filter.PatternInputFilter
import n.a.a.widget.LoadingBar

import net.privilia.zhpg.App
import net.privilia.zhpg.df.R
import net.privilia.zhpg.utils.rx.DisposableManager

/**
 * progressHelper is a Lazy field rather than a delegate, so callers read it through value;
 * passwordPattern together with the 8 to 16 length bound defines an acceptable new password.
 */
class PasswordSetting : BaseListActivity() {
    // 视图缓存
    private var viewCache: HashMap<Int, View?>? = null
    private val disposableManager by lazy { DisposableManager(lifecycle) }
    @JvmField
    val progressHelper = lazy {
        LoadingBar(find(R.id.progress_bar))
    }
    /**
     * Accepts only ASCII letters and digits with at least one of each: the group requires digits
     * then letters or letters then digits, and the tail allows any further mix. Example: abcd1234
     * matches, 12345678 does not, abc-1234 does not. Length is checked separately.
     */
    private val passwordPattern = Pattern.compile("([0-9]+[a-zA-Z]+|[a-zA-Z]+[0-9]+)[0-9a-zA-Z]*")

    override fun getLayoutResId() = R.layout.activity_password_setting

    /**
     * Inflates the title layout into the top bar's container; initViews later finds R.id.title
     * inside it, so it depends on this inflation having happened first.
     */
    override fun setupViews() {
        layoutInflater.inflate(R.layout.top_bar_content_title, find<View>(R.id.top_bar).findViewById<FrameLayout>(R.id.container))
    }

    override fun initViews() {
        // Views reached through nested findViewById are not stored in viewCache; only top_bar
        // itself is cached.
        find<View>(R.id.top_bar).findViewById<ImageButton>(R.id.nav_btn).setOnClickListener(PasswordSettingCloseListener(this))
        find<View>(R.id.top_bar).findViewById<FrameLayout>(R.id.container).findViewById<TextView>(R.id.title).text = getString(R.string.password_setting_title)
        // Each field gets its own toggle with independent visibility state.
        bindEyeToggle(find<TextInputEditText>(R.id.old_password), find(R.id.old_password_eye))
        bindEyeToggle(find<TextInputEditText>(R.id.new_password), find(R.id.new_password_eye))
        bindEyeToggle(find<TextInputEditText>(R.id.new_password_again), find(R.id.new_password_again_eye))

        // Only the confirmation field submits from the keyboard; returning true consumes every
        // action id.
        find<TextInputEditText>(R.id.new_password_again).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> attemptPasswordChange(this@PasswordSetting)
            }
            true
        }
        // These 8 and 16 must match the length bounds in attemptPasswordChange, or the shown rule
        // and the actual check disagree.
        find<TextView>(R.id.rule).text = getString(R.string.password_rule, 8, 16)
        find<Button>(R.id.save).setOnClickListener {
            attemptPasswordChange(this)
        }
    }

    /**
     * Same per-id view cache as LoginActivity's find; the map starts null and is created on first
     * lookup.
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
     * passwordVisible is a local captured by this listener, so each bound field keeps its own
     * state; the selection is saved before swapping the transformation and restored after, since
     * the swap can move the cursor.
     */
    fun bindEyeToggle(textView: TextInputEditText, eyeView: ImageButton) {
        textView.filters = arrayOf<InputFilter>(PatternInputFilter(".*"))
        var passwordVisible = false
        eyeView.setOnClickListener {
            val start = textView.selectionStart
            val end = textView.selectionEnd
            // 切换密码是否可见
            if (passwordVisible) {
                passwordVisible = false
                eyeView.setImageResource(R.drawable.ic_password_invisible)
                textView.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                passwordVisible = true
                eyeView.setImageResource(R.drawable.ic_password_visible)
                textView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            textView.setSelection(start, end)
        }
    }

    companion object {
        /**
         * 修改密码
         */
        private fun attemptPasswordChange(activity: PasswordSetting) {
            // A null Editable becomes an empty string, so the isEmpty checks cover both cases.
            // Once all checks and the connectivity state pass, the method hides the keyboard using
            // new_password's window token, adds a progress entry through progressHelper.value, and
            // sends changePassword on an io thread, observes on main, and runs
            // PasswordSettingRunnable in doFinally on success, error or disposal.
            val oldPassword = activity.find<TextInputEditText>(R.id.old_password).text?.toString() ?: ""
            val newPassword = activity.find<TextInputEditText>(R.id.new_password).text?.toString() ?: ""
            val newPasswordAgain = activity.find<TextInputEditText>(R.id.new_password_again).text?.toString() ?: ""
            // Shows the message as a toast and focuses the given field with the keyboard; each
            // failed check calls it and then returns.
            fun tip(msg: Int, objectWithFocus: View) {
                App.instance!!.let { Toast.makeText(it, it.getString(msg), Toast.LENGTH_SHORT).show() }
                CommonUtils.focusAndShowKeyboard(objectWithFocus)
            }
            when {
                // Checks stop at the first failure; for example, a filled form whose new passwords
                // differ reports the mismatch and never reaches the rule check.
                oldPassword.isEmpty() -> {
                    tip(R.string.error_empty_old_password, activity.find<TextInputEditText>(R.id.old_password))
                    return
                }
                newPassword.isEmpty() -> {
                    tip(R.string.error_empty_new_password, activity.find<TextInputEditText>(R.id.new_password))
                    return
                }
                newPasswordAgain.isEmpty() -> {
                    tip(R.string.error_empty_new_password_again, activity.find<TextInputEditText>(R.id.new_password_again))
                    return
                }
                // A mismatch focuses the confirmation field, the one being compared against the
                // new password.
                newPassword != newPasswordAgain -> {
                    tip(R.string.error_input_different_new_password, activity.find<TextInputEditText>(R.id.new_password_again))
                    return
                }
                // Example: abc123 fails on length (6 < 8); abcdefgh passes the length bound but
                // fails the pattern for lacking a digit; both focus the new-password field.
                newPassword.length < 8 || newPassword.length > 16 || !activity.passwordPattern.matcher(newPassword).matches() -> {
                    tip(R.string.error_input_mismatch_rule, activity.find<TextInputEditText>(R.id.new_password))
                    return
                }
            }
            // 检查网络连接是否可用（状态为 2 时网络已断开）
            if (AppVisibilityMonitor.getInstance().currentState == 2) {
                App.instance!!.let { Toast.makeText(it, it.getString(R.string.network_error_disconnected), Toast.LENGTH_SHORT).show() }
                return
            }
            // 收起输入法软键盘
            val newPasswordInput = activity.find<TextInputEditText>(R.id.new_password)
            (newPasswordInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(newPasswordInput.windowToken, 0)

            // 显示进度条
            activity.progressHelper.value.addEntry(R.string.setting_password)

            // 发送密码修改请求
            UserApi.userService.value.changePassword(oldPassword, newPassword)
                    .map(ResultCodeMatcher.NO_ASSERTION)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(PasswordSettingRunnable(activity))
                    .subscribe(activity.disposableManager.createSingleObserver(PasswordChangeObserver<Any>(activity), PasswordChangeErrorHandler<Any>(activity)))
        }
    }
}
