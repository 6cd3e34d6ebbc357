package app.order.review;

import io.reactivex.functions.Function;
import net.privilia.zhpg.entity.Result;

public final class ResultCodeMatcher<T, R> implements Function {
	public static final ResultCodeMatcher INSTANCE = new ResultCodeMatcher<>();
	/** INSTANCE as a typed function: a reply to true when its code is "1000". */
	public static final Function<Result, Boolean> NO_ASSERTION = INSTANCE;

	@Override
	public Object apply(Object o) {
		Result it = (Result) o;
		// True only for code "1000". A null code yields false rather than throwing.
		return "1000".equals(it.getCode());
	}
}
