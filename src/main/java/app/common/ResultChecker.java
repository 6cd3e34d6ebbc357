/*
 * Checks a Result inside an Rx chain and chooses the message for failures. When
 * CommonUtils.isErrorCode accepts the code the message is empty. Otherwise a non-empty msg from
 * the result replaces the constructor's default.
 */
package app.common;

import android.text.TextUtils;

import io.reactivex.functions.Function;
import net.privilia.zhpg.entity.Result;

import app.util.error.ApiResultException;

/**
 * Only code "1000" passes; every other code throws ApiResultException.
 */
public final class ResultChecker<T, R> implements Function<Result<T>, Boolean> {
    public final String defaultMessage;

    public ResultChecker(String str) {
        this.defaultMessage = str;
    }

    @Override
    public Boolean apply(Result<T> t) {
        String message = this.defaultMessage;
        final String code = t.getCode();
        // Checked first, so isErrorCode is never consulted for a passing code.
        if ("1000".equals(code)) {
            return true;
        }
        if (CommonUtils.isErrorCode(code)) {
            message = "";
        } else {
            String msg = t.getMsg();
            // A null msg counts as empty, so defaultMessage is kept.
            msg = (msg == null) ? "" : msg;
            if (!TextUtils.isEmpty(msg)) {
                message = msg;
            }
        }
        throw new ApiResultException(code, message);
    }
}
