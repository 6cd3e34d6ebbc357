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
	public h0.c.a.q.a g_4() {
		return (GlideRequestOptions) super.g_4();
	}
	@Override
	public h0.c.a.q.a b(h0.c.a.q.a options) {
		return (GlideRequestOptions) super.b(options);
	}

	@Override
	public h0.c.a.q.a i(k strategy) {
		return (GlideRequestOptions) super.i(strategy);
	}

	@Override
	public h0.c.a.q.a j() {
		return (GlideRequestOptions) super.j();
	}

	@Override
	public h0.c.a.q.a s(int overrideWidth, int overrideHeight) {
		return (GlideRequestOptions) super.s(overrideWidth, overrideHeight);
	}

	@Override
	public h0.c.a.q.a n() {
		return (GlideRequestOptions) super.n();
	}

	@Override
	public h0.c.a.q.a k(m strategy) {
		return (GlideRequestOptions) super.k(strategy);
	}

	/**
	 * Same as b(other), but typed as GlideRequestOptions, so callers need no cast.
	 */
	public GlideRequestOptions applyRequest(h0.c.a.q.a<?> other) {
		return (GlideRequestOptions) super.b(other);
	}

	@Override
	public Object clone() {
		// clone goes through g_4 rather than Object.clone.
		return (GlideRequestOptions) super.g_4();
	}

	@Override
	public h0.c.a.q.a f() {
		return (GlideRequestOptions) super.f();
	}

	@Override
	public h0.c.a.q.a m() {
		// Sets u and returns this, without calling super.m().
		u = true;
		return this;
	}

	public h0.c.a.q.a C(boolean u) {
		return (GlideRequestOptions) super.C(u);
	}

	public h0.c.a.q.a x(h0.c.a.m.m transformation) {
		return (GlideRequestOptions) super.x(transformation);
	}

	public h0.c.a.q.a p() {
		return (GlideRequestOptions) super.p();
	}

	public h0.c.a.q.a u(h0.c.a.f priority) {
		return (GlideRequestOptions) super.u(priority);
	}

	public h0.c.a.q.a h(Class<?> clazz) {
		return (GlideRequestOptions) super.h(clazz);
	}

	public h0.c.a.q.a q() {
		return (GlideRequestOptions) super.q();
	}

	public h0.c.a.q.a t(int i) {
		return (GlideRequestOptions) super.t(i);
	}

	public h0.c.a.q.a w(n_2 option, Object obj) {
		return (GlideRequestOptions) super.w(option, obj);
	}

	public h0.c.a.q.a y(boolean b) {
		return (GlideRequestOptions) super.y(b);
	}
}
