package net.privilia.zhpg.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import h0.c.a.h;
import h0.c.a.m.u.k;

import j0.p.b.i;

import java.io.File;
import java.util.HashMap;

import app.image.GlideRequestBuilder;
import app.model.ImageLoader2;
import app.order.review.PhotoViewerCloseListener;
import app.order.review.list.BaseListActivity;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

/**
 * 显示大分辨率图像的Activity
 *
 */
public final class PhotoViewer extends BaseListActivity {
	/**
	 * Shows the image file named by KEY_PATH, using KEY_TITLE as the title. A null path does
	 * nothing. A missing file only shows the file_not_exist message. The screen stays open in both
	 * cases.
	 */
	@Override
	public void initViews() {
		String path = this.getIntent().getStringExtra("KEY_PATH");
		if (path != null) {
			File img = new File(path);
			if (img.exists()) {
				String title = this.getIntent().getStringExtra("KEY_TITLE");
				
				View view = this.findCachedView(R.id.top_bar);
				i.d(view, "top_bar");
				((ImageButton) view.findViewById(R.id.nav_btn)).setOnClickListener(new PhotoViewerCloseListener(this));
				view = this.findCachedView(R.id.top_bar);
				i.d(view, "top_bar");
				view = view.findViewById(R.id.container);
				i.d(view, "top_bar.container");
				TextView titleView = (TextView) view.findViewById(R.id.title);
				i.d(titleView, "top_bar.container.title");
				titleView.setText(title);
				
				h request = ImageLoader2.with((PhotoView) this.findCachedView(R.id.photo)).m();
				request.J(img);
				
				((GlideRequestBuilder) request).Q(k.a_4).j().I((PhotoView) this.findCachedView(R.id.photo));
			} else {
				App emptyApp = App.emptyApp;
				App instance = App.instance;
				h0.a.a.a.a.q(instance, R.string.file_not_exist, instance, 0);
			}
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_photo_viewer;
	}

	/**
	 * Puts the shared title layout into the top bar container, where initViews looks up
	 * R.id.title.
	 */
	@Override
	public void setupViews() {
		LayoutInflater layoutInflater = this.getLayoutInflater();
		View view = this.findCachedView(R.id.top_bar);
		i.d(view, "top_bar");
		view = view.findViewById(R.id.container);
		layoutInflater.inflate(R.layout.top_bar_content_title, (FrameLayout) view);
	}

	public HashMap viewCache;

	/**
	 * Caches findViewById results by id. A lookup that finds nothing stores null, so that id is
	 * searched again on the next call.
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
