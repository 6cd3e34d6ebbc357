package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import h0.c.a.h;
import h0.c.a.i;
import h0.c.a.n.m;
import h0.c.a.q.f;

public class GlideRequests extends i {
	public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, m treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	public GlideRequestBuilder<Drawable> loadFromString(String string) {
		// m() already casts to GlideRequestBuilder, which is what makes the cast below hold.
		h r = m();
		r.M(string);
		@SuppressWarnings("unchecked") GlideRequestBuilder<Drawable> builder =
						(GlideRequestBuilder<Drawable>) r;
		return builder;
	}

	@Override
	public h l() {
		return (GlideRequestBuilder<Bitmap>) k(Bitmap.class).E_2(i.m);
	}

	@Override
	public h m() {
		return (GlideRequestBuilder<Drawable>)super.m();
	}

	@Override
	public void q(f other) {
		// Options of any other type are first copied into a new GlideRequestOptions, so the
		// superclass always receives that type.
		super.q(!(other instanceof GlideRequestOptions) ? new GlideRequestOptions().applyRequest(other) : other);
	}

	@Override
	public h k(Class resourceClass) {
		// Every builder created here is a GlideRequestBuilder, and the cast in l depends on that.
		return new GlideRequestBuilder<>(b, this, resourceClass, c);
	}
}
