/*
 * Mirrors GlideRequestBuilder for option objects: each method forwards to RequestOptions and casts
 * back, so chains of option calls keep this type. GlideRequests copies any plain RequestOptions
 * into one of these through applyRequest before storing it as the default. The casts hold because
 * the superclass returns this object or a clone, and clone keeps the runtime class.
 */
package app.image;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
	@Override
	public GlideRequestOptions clone() {
		// Object.clone keeps the runtime class, so the copy is still a GlideRequestOptions and can
		// be changed on its own.
		return (GlideRequestOptions) super.clone();
	}
	@Override
	public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
		// Copies the values set on options over this object's values.
		return (GlideRequestOptions) super.apply(options);
	}

	@Override
	public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
		return (GlideRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	public GlideRequestOptions dontAnimate() {
		return (GlideRequestOptions) super.dontAnimate();
	}

	@Override
	public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
		return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
	}

	@Override
	public GlideRequestOptions optionalCenterCrop() {
		return (GlideRequestOptions) super.optionalCenterCrop();
	}

	@Override
	public GlideRequestOptions downsample(DownsampleStrategy strategy) {
		return (GlideRequestOptions) super.downsample(strategy);
	}

	/**
	 * Same work as apply under a separate name; GlideRequests.setRequestOptions calls it on a
	 * fresh instance to turn plain options into this type.
	 */
	public GlideRequestOptions applyRequest(com.bumptech.glide.request.BaseRequestOptions<?> other) {
		return (GlideRequestOptions) super.apply(other);
	}

	@Override
	public GlideRequestOptions autoClone() {
		// Locks the options so that later changes are made on a copy, leaving a shared default
		// untouched.
		return (GlideRequestOptions) super.autoClone();
	}

	@Override
	public GlideRequestOptions lock() {
		// Sets the locked flag and returns this.
		return (GlideRequestOptions) super.lock();
	}

	public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean u) {
		return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(u);
	}

	public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
		return (GlideRequestOptions) super.transform(transformation);
	}

	public GlideRequestOptions optionalCenterInside() {
		return (GlideRequestOptions) super.optionalCenterInside();
	}

	public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
		return (GlideRequestOptions) super.priority(priority);
	}

	public GlideRequestOptions decode(Class<?> clazz) {
		return (GlideRequestOptions) super.decode(clazz);
	}

	public GlideRequestOptions optionalFitCenter() {
		return (GlideRequestOptions) super.optionalFitCenter();
	}

	/**
	 * i is a drawable resource id shown while loading.
	 */
	public GlideRequestOptions placeholder(int i) {
		return (GlideRequestOptions) super.placeholder(i);
	}

	/**
	 * Y ties the value to the option's declared type.
	 */
	public <Y> GlideRequestOptions set(Option<Y> option, Y obj) {
		return (GlideRequestOptions) super.set(option, obj);
	}

	/**
	 * true makes requests with these options bypass the memory cache.
	 */
	public GlideRequestOptions skipMemoryCache(boolean b) {
		return (GlideRequestOptions) super.skipMemoryCache(b);
	}
}
