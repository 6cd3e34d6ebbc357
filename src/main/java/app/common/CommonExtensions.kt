package app.common

import android.widget.TextView
import io.reactivex.Single
import net.privilia.zhpg.entity.Result

// Top-level forms of CommonUtils' member extensions, for the Kotlin callers that import them from the package.

fun <T, R> Single<Result<T>>.mapResult(transformer: (T) -> R, msgWhenError: String): Single<R> =
    CommonUtils.mapResult(this, transformer, msgWhenError)

fun TextView.updateText(text: String?, fmt: (String) -> CharSequence?) = CommonUtils.updateText(this, text, fmt)
