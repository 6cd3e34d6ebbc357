/*
 * Narrows Glide's RequestBuilder so each chained call returns GlideRequestBuilder, which lets
 * callers keep one typed chain such as load, then override, then placeholder. Every method
 * forwards to the superclass and casts the result back. The cast holds as long as the superclass
 * returns this builder or a clone of it, since clone keeps the runtime class. GlideRequests
 * creates these builders in its as method, fixing TranscodeType to the resource class asked for
 * there.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy really is a GlideRequestBuilder and
        // the cast succeeds.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }


    /**
     * Does the same as apply below under another name: the given options are merged into this
     * builder's options.
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
		return (GlideRequestBuilder<TranscodeType>) super.apply(options);
	}

	@Override
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
		return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
	}

    /**
     * Takes a DiskCacheStrategy and sets the disk cache strategy, exactly as diskCacheStrategy
     * does; it never touches downsampling.
     */
    public GlideRequestBuilder<TranscodeType> downsample(DiskCacheStrategy strategy) {
		return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean u) {
		return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(u);
	}

	public GlideRequestBuilder<TranscodeType> decode(Class<?> clazz) {
		return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
	}

	public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy i) {
		return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(i);
	}

	/**
	 * This overload is the one that sets how the source image is scaled down while decoding.
	 */
	public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.downsample(transformation);
	}

	public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
	}

	public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
		return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
	}

	public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
		return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
	}

	/**
	 * Decodes to this fixed pixel size instead of the target view's measured size.
	 */
	public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
		return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
	}

	/**
	 * i is a drawable resource id shown while the load runs.
	 */
	public GlideRequestBuilder<TranscodeType> placeholder(int i) {
		return (GlideRequestBuilder<TranscodeType>) super.placeholder(i);
	}

	public GlideRequestBuilder<TranscodeType> priority(Priority i) {
		return (GlideRequestBuilder<TranscodeType>) super.priority(i);
	}

    @Override
	public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
		// A null listener is ignored. The list is created on the first listener. A listener added twice
		// is kept twice.
		return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
	}

    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
		return (GlideRequestBuilder<TranscodeType>) super.apply(options);
	}

    /**
     * The Object, String, File and Integer overloads all set the source model; an Integer is read
     * as a resource id.
     */
    public GlideRequestBuilder<TranscodeType> load(Object model) {
		return (GlideRequestBuilder<TranscodeType>) super.load(model);
	}

    public GlideRequestBuilder<TranscodeType> load(String model) {
		return (GlideRequestBuilder<TranscodeType>) super.load(model);
	}

	@Override
    public GlideRequestBuilder<TranscodeType> load(File model) {
		return (GlideRequestBuilder<TranscodeType>) super.load(model);
	}

	@Override
    public GlideRequestBuilder<TranscodeType> load(Integer i) {
		return (GlideRequestBuilder<TranscodeType>) super.load(i);
	}

	public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
	}

	/**
	 * The type parameter Y ties value to the option's declared type, so a mismatched value does
	 * not compile.
	 */
	public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
		return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
	}

	/**
	 * true makes this request bypass the memory cache.
	 */
	public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean b) {
		return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(b);
	}

}
