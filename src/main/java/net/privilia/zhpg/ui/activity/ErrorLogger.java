package net.privilia.zhpg.ui.activity;

import i0.a.r.b;

import j0.p.b.i;

import app.network.ErrorHandler;

public final class ErrorLogger<T> implements b<Throwable> {
	public static final ErrorLogger instance = new ErrorLogger();

	@Override
	public final void a(Throwable it) {
		i.d(it, "it");
		ErrorHandler.handleNetworkError(it);
	}
}
