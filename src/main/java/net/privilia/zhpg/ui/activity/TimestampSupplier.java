/*
 * Lazy initializer that returns the current wall-clock time in milliseconds as a boxed Long;
 * PermissionVerifier stamps its session with it.
 */
package net.privilia.zhpg.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class TimestampSupplier extends Lambda implements Function0 {
	public static final TimestampSupplier instance = new TimestampSupplier();

	@Override
	public final Object invoke() {
		return (new Date()).getTime();
	}

	public TimestampSupplier() {
		super(0);
	}
}
