package net.privilia.zhpg.ui.activity;

import j0.p.a.a;
import j0.p.b.j;

import java.util.Date;

/**
 * Supplies the current wall-clock time in milliseconds since the epoch.
 */
public final class TimestampSupplier extends j implements a {
	public static final TimestampSupplier instance = new TimestampSupplier();

	@Override
	public final Object c() {
		return (new Date()).getTime();
	}

	public TimestampSupplier() {
		super(0);
	}
}
