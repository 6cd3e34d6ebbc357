/*
 * Collects stateless helpers shared across screens: a delayed main-thread callback built on
 * RxJava, HTML text from string resources, keyboard focus, text updates that hide empty views,
 * logging, and the conversion of API Result wrappers into plain values or ApiResultException
 * errors. Kotlin callers use the member extensions. The @JvmStatic functions near the end forward
 * to those same extensions, so Java code gets identical behavior. The only shared data is the
 * codes array, which isErrorCode reads while mapResult picks an error message.
 */
package app.common

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.error.ApiResultException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import net.privilia.zhpg.entity.Result
import net.privilia.zhpg.utils.rx.DisposableManager
import java.util.concurrent.TimeUnit

object CommonUtils {
    val codes = arrayOf<String>(
    )

    @JvmStatic
    fun runDelayed(dm: DisposableManager, l: Long, unit: TimeUnit, block: () -> Unit) {
        // Emits once after l units of unit, then observeOn moves to the main thread to run block.
        // The observer comes from dm, and any error goes to IgnoreErrorConsumer and is dropped.
        Single.just(true)
            .delay(l, unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(dm.createSingleObserver(Consumer<Boolean> { block() }, IgnoreErrorConsumer.instance))
    }

    @JvmName("contextHtmlString")
    fun Context.getHtmlString(resId: Int, vararg formatArgs: Any?): Spanned {
        // The arguments are substituted before HTML parsing, so any tags inside formatArgs are
        // interpreted as well.
        return Html.fromHtml(resources.getString(resId, *formatArgs))
    }

    @JvmName("fragmentHtmlString")
    fun Fragment.getHtmlString(resId: Int, vararg formatArgs: Any?): Spanned {
        // Fragment.getResources requires the fragment to be attached, or it throws
        // IllegalStateException.
        return Html.fromHtml(resources.getString(resId, *formatArgs))
    }

    fun EditText.focusAndShowKeyboard() {
        requestFocus()
        // Posting defers showSoftInput until the work already queued on the view, including the
        // focus change, has run.
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
        }
    }

    @JvmStatic
    fun isErrorCode(result: String?): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null result matches only a null entry.
        return codes.any { TextUtils.equals(it, result) }
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String) = Log.d(tag, msg)

    @JvmStatic
    fun logError(tag: String, msg: String) = Log.e(tag, msg)

    @JvmStatic
    fun logWarning(tag: String, msg: String) = Log.w(tag, msg)

    @JvmName("mapResultOf")
    fun <T, R> Single<Result<T>>.mapResult(transformer: (T) -> R, msgWhenError: String): Single<R> = this.map {
        // transformer runs only for the success code; any other code throws ApiResultException.
        val code = it.code
        // "1000" marks success; listed codes are thrown without a message
        if ("1000" == code) {
            transformer(it.data)
        } else {
            // For example, a code of "2001" with msg "" or a null msg gives msgWhenError, and with
            // msg "Expired" it gives "Expired". A code listed in codes always gets an empty
            // message.
            val msg0 = if (CommonUtils.isErrorCode(code)) {
                ""
            } else {
                it.msg?.let { msg -> if (msg.isNotEmpty()) msg else msgWhenError } ?: msgWhenError
            }
            // Throwing inside map becomes onError of the returned Single, so subscribers receive
            // the code and message in ApiResultException.
            throw ApiResultException(code, msg0)
        }
    }

    @JvmName("updateTextOf")
    fun TextView.updateText(text: String?, fmt: (String) -> CharSequence?) {
        // Null or empty text removes the view from layout (GONE). Otherwise fmt gets the non-null
        // text, and its result, which may be null, becomes the text.
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            this.text = fmt(text)
        }
    }

    // Plain forms of the member extensions above, as Java (statically) and Kotlin callers call them.
    @JvmStatic
    fun getHtmlString(context: Context, resId: Int, vararg formatArgs: Any?): Spanned = context.getHtmlString(resId, *formatArgs)

    @JvmStatic
    fun getHtmlString(fragment: Fragment, resId: Int, vararg formatArgs: Any?): Spanned = fragment.getHtmlString(resId, *formatArgs)

    @JvmStatic
    fun formatString(fragment: Fragment, resId: Int, vararg formatArgs: Any?): CharSequence = fragment.getHtmlString(resId, *formatArgs)

    @JvmStatic
    fun focusAndShowKeyboard(view: View) = (view as EditText).focusAndShowKeyboard()

    @JvmStatic
    fun log(tag: String, msg: String) = Log.d(tag, msg)

    @JvmStatic
    fun <T, R> mapResult(source: Single<Result<T>>, transformer: (T) -> R, msgWhenError: String): Single<R> =
        source.mapResult(transformer, msgWhenError)

    @JvmStatic
    fun <T, R> mapResponse(source: Single<Result<T>>, transformer: (T) -> R, msgWhenError: String): Single<R> =
        source.mapResult(transformer, msgWhenError)

    @JvmStatic
    fun updateText(view: TextView, text: String?, fmt: (String) -> CharSequence?) = view.updateText(text, fmt)

    @JvmStatic
    fun setOptionalText(view: TextView, text: String?, fmt: (String) -> CharSequence?) = view.updateText(text, fmt)

    /**
     * Discards whatever it receives. runDelayed passes the shared instance as its error handler,
     * so failures vanish silently.
     */
    class IgnoreErrorConsumer<T> : Consumer<T> {
        @Throws(Exception::class)
        override fun accept(t: T) = Unit

        companion object {
            val instance = IgnoreErrorConsumer<Any>()
        }
    }
}
