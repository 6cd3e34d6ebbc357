package app.image;

import android.content.Context;

import h0.c.a.f;
import h0.c.a.h;
import h0.c.a.i;
import h0.c.a.m.n_2;
import h0.c.a.m.u.k;
import h0.c.a.m.w.c.m;
import h0.c.a.q.e;

import java.io.File;
import java.util.ArrayList;

/**
 * Overrides cast superclass results back to GlideRequestBuilder so that chained calls keep this
 * type.
 */
public class GlideRequestBuilder<TranscodeType> extends h<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(com.bumptech.glide.Glide glide, i requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }


    /**
     * Both applyOptions and b route to E_2.
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
		return (GlideRequestBuilder<TranscodeType>) super.E_2(options);
	}

	@Override
    public GlideRequestBuilder<TranscodeType> j() {
		return (GlideRequestBuilder<TranscodeType>) super.j();
	}

    public GlideRequestBuilder<TranscodeType> downsample(k strategy) {
		return (GlideRequestBuilder<TranscodeType>) super.i(strategy);
	}

	public com.bumptech.glide.request.BaseRequestOptions C(boolean u) {
		return (GlideRequestBuilder<TranscodeType>) super.C(u);
	}

	public com.bumptech.glide.request.BaseRequestOptions h(Class<?> clazz) {
		return (GlideRequestBuilder<TranscodeType>) super.h(clazz);
	}

	public com.bumptech.glide.request.BaseRequestOptions i(k i) {
		return (GlideRequestBuilder<TranscodeType>) super.i(i);
	}

	public com.bumptech.glide.request.BaseRequestOptions k(m transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.k(transformation);
	}

	public com.bumptech.glide.request.BaseRequestOptions n() {
		return (GlideRequestBuilder<TranscodeType>) super.n();
	}

	public com.bumptech.glide.request.BaseRequestOptions p() {
		return (GlideRequestBuilder<TranscodeType>) super.p();
	}

	public com.bumptech.glide.request.BaseRequestOptions q() {
		return (GlideRequestBuilder<TranscodeType>) super.q();
	}

	public com.bumptech.glide.request.BaseRequestOptions s(int overrideWidth, int overrideHeight) {
		return (GlideRequestBuilder<TranscodeType>) super.s(overrideWidth, overrideHeight);
	}

	public com.bumptech.glide.request.BaseRequestOptions t(int i) {
		return (GlideRequestBuilder<TranscodeType>) super.t(i);
	}

	public com.bumptech.glide.request.BaseRequestOptions u(f i) {
		return (GlideRequestBuilder<TranscodeType>) super.u(i);
	}

    @Override
    public com.bumptech.glide.request.BaseRequestOptions g_4() {
        // Returns clone() rather than this instance.
        return clone();
    }

    @Override
	public h D(e<TranscodeType> listener) {
		// A null listener is ignored. H is created on the first listener. A listener added twice
		// is kept twice.
		if (listener != null) {
			if (H == null) {
				H = new ArrayList<>();
			}
			H.add(listener);
		}
		return this;
	}

    @Override
    public h E_2(com.bumptech.glide.request.BaseRequestOptions options) {
		return (GlideRequestBuilder<TranscodeType>) super.E_2(options);
	}

    /**
     * L, M and J store the model in G and set K directly, without calling the superclass. The last
     * call wins.
     */
    public h L(Object model) {
		G = model;
		K = true;
		return this;
	}

    public h M(String model) {
		G = model;
		K = true;
		return this;
	}

	@Override
    public h J(File model) {
		G = model;
		K = true;
		return this;
	}

	@Override
    public h K(Integer i) {
		// K(Integer) is the only model setter here that goes through the superclass.
		return (GlideRequestBuilder<TranscodeType>) super.K(i);
	}

	public com.bumptech.glide.request.BaseRequestOptions x(com.bumptech.glide.load.Transformation transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.x(transformation);
	}

	public com.bumptech.glide.request.BaseRequestOptions w(n_2 option, Object value) {
		return (GlideRequestBuilder<TranscodeType>) super.w(option, value);
	}

	public com.bumptech.glide.request.BaseRequestOptions y(boolean b) {
		return (GlideRequestBuilder<TranscodeType>) super.y(b);
	}

	@Override
    public com.bumptech.glide.request.BaseRequestOptions b(com.bumptech.glide.request.BaseRequestOptions options) {
		// Redirected to E_2, the same path as applyOptions.
		return (GlideRequestBuilder<TranscodeType>) super.E_2(options);
	}
}
