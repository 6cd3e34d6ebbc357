/*
 * Request manager that hands out GlideRequestBuilder instead of plain RequestBuilder. The as
 * method builds one for any resource class. The casts in asBitmap and asDrawable hold because the
 * superclass builds those builders through as. setRequestOptions keeps the stored defaults typed
 * as GlideRequestOptions.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
	public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public GlideRequestBuilder<Drawable> load(String string) {
		RequestBuilder<Drawable> r = asDrawable();
		// Sets the source string on the drawable builder, which is then returned under the
		// narrower type.
		r.load(string);
		@SuppressWarnings("unchecked") GlideRequestBuilder<Drawable> builder =
						(GlideRequestBuilder<Drawable>) r;
		return builder;
	}

	@Override
	public GlideRequestBuilder<Bitmap> asBitmap() {
		return (GlideRequestBuilder<Bitmap>) super.asBitmap();
	}

	@Override
	public GlideRequestBuilder<Drawable> asDrawable() {
		return (GlideRequestBuilder<Drawable>)super.asDrawable();
	}

	@Override
	protected void setRequestOptions(RequestOptions other) {
		// A plain RequestOptions is copied into a new GlideRequestOptions; one that already has
		// that type is stored as it is.
		super.setRequestOptions(!(other instanceof GlideRequestOptions) ? new GlideRequestOptions().applyRequest(other) : other);
	}

	@Override
	public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
		return new GlideRequestBuilder<>(glide, this, resourceClass, context);
	}
}
