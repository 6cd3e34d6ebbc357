/*
 * Shows one local image file, named by the KEY_PATH extra, in a zoomable PhotoView under a top bar
 * whose title comes from KEY_TITLE. setupViews inflates the title layout into the top bar's
 * container. initViews then looks up the title view inside that container, so it relies on
 * setupViews having run first. A missing file gives a short toast, and a missing path leaves the
 * screen empty.
 */
package net.privilia.zhpg.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

import app.order.review.PhotoViewerCloseListener;
import app.order.review.list.BaseListActivity;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

/**
 * 显示大分辨率图像的Activity
 *
 */
public final class PhotoViewer extends BaseListActivity {
	@Override
	public void initViews() {
		String path = this.getIntent().getStringExtra("KEY_PATH");
		// Without a path extra nothing is loaded and nothing is reported.
		if (path != null) {
			File img = new File(path);
			if (img.exists()) {
				String title = this.getIntent().getStringExtra("KEY_TITLE");
				
				View view = this.findCachedView(R.id.top_bar);
				Intrinsics.checkNotNullExpressionValue(view, "top_bar");
				((ImageButton) view.findViewById(R.id.nav_btn)).setOnClickListener(new PhotoViewerCloseListener(this));
				view = this.findCachedView(R.id.top_bar);
				Intrinsics.checkNotNullExpressionValue(view, "top_bar");
				view = view.findViewById(R.id.container);
				Intrinsics.checkNotNullExpressionValue(view, "top_bar.container");
				TextView titleView = (TextView) view.findViewById(R.id.title);
				Intrinsics.checkNotNullExpressionValue(titleView, "top_bar.container.title");
				titleView.setText(title);
				
				// Glide is bound to the photo view itself. It caches the image on disk under every
				// strategy and skips the fade animation.
				RequestBuilder<Drawable> request = Glide.with((PhotoView) this.findCachedView(R.id.photo)).asDrawable();
				request.load(img);
				
				request.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((PhotoView) this.findCachedView(R.id.photo));
			} else {
				App emptyApp = App.emptyApp;
				App instance = App.instance;
				Toast.makeText(instance, instance.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_photo_viewer;
	}

	@Override
	public void setupViews() {
		LayoutInflater layoutInflater = this.getLayoutInflater();
		View view = this.findCachedView(R.id.top_bar);
		Intrinsics.checkNotNullExpressionValue(view, "top_bar");
		view = view.findViewById(R.id.container);
		// Provides the title TextView that initViews fills in.
		layoutInflater.inflate(R.layout.top_bar_content_title, (FrameLayout) view);
	}

	public HashMap viewCache;

	/**
	 * Memoises findViewById by id in a map created on first use. A lookup that returns null is
	 * stored as null and searched again on the next call.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}
}
