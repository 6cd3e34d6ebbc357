package app.image;

import h0.c.a.m.n_2;
import h0.c.a.m.u.k;
import h0.c.a.m.w.c.m;
import h0.c.a.q.f;

/**
 * Each override calls the superclass and casts the result to this type. The cast only succeeds
 * when the superclass returns an instance of this class.
 */
public final class GlideRequestOptions extends f implements Cloneable {
	@Override
	public com.bumptech.glide.request.BaseRequestOptions g_4() {
		return (GlideRequestOptions) super.g_4();
	}
	@Override
	public com.bumptech.glide.request.BaseRequestOptions b(com.bumptech.glide.request.BaseRequestOptions options) {
		return (GlideRequestOptions) super.b(options);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions i(k strategy) {
		return (GlideRequestOptions) super.i(strategy);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions j() {
		return (GlideRequestOptions) super.j();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions s(int overrideWidth, int overrideHeight) {
		return (GlideRequestOptions) super.s(overrideWidth, overrideHeight);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions n() {
		return (GlideRequestOptions) super.n();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions k(m strategy) {
		return (GlideRequestOptions) super.k(strategy);
	}

	/**
	 * Same as b(other), but typed as GlideRequestOptions, so callers need no cast.
	 */
	public GlideRequestOptions applyRequest(com.bumptech.glide.request.BaseRequestOptions<?> other) {
		return (GlideRequestOptions) super.b(other);
	}

	@Override
	public Object clone() {
		// clone goes through g_4 rather than Object.clone.
		return (GlideRequestOptions) super.g_4();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions f() {
		return (GlideRequestOptions) super.f();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions m() {
		// Sets u and returns this, without calling super.m().
		u = true;
		return this;
	}

	public com.bumptech.glide.request.BaseRequestOptions C(boolean u) {
		return (GlideRequestOptions) super.C(u);
	}

	public com.bumptech.glide.request.BaseRequestOptions x(com.bumptech.glide.load.Transformation transformation) {
		return (GlideRequestOptions) super.x(transformation);
	}

	public com.bumptech.glide.request.BaseRequestOptions p() {
		return (GlideRequestOptions) super.p();
	}

	public com.bumptech.glide.request.BaseRequestOptions u(com.bumptech.glide.Priority priority) {
		return (GlideRequestOptions) super.u(priority);
	}

	public com.bumptech.glide.request.BaseRequestOptions h(Class<?> clazz) {
		return (GlideRequestOptions) super.h(clazz);
	}

	public com.bumptech.glide.request.BaseRequestOptions q() {
		return (GlideRequestOptions) super.q();
	}

	public com.bumptech.glide.request.BaseRequestOptions t(int i) {
		return (GlideRequestOptions) super.t(i);
	}

	public com.bumptech.glide.request.BaseRequestOptions w(n_2 option, Object obj) {
		return (GlideRequestOptions) super.w(option, obj);
	}

	public com.bumptech.glide.request.BaseRequestOptions y(boolean b) {
		return (GlideRequestOptions) super.y(b);
	}
}
