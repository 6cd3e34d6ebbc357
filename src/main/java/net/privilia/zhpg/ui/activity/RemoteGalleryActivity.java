/*
 * Swipeable gallery of remote photos passed as parcelables in KEY_PHOTOS. Each pager page is a
 * PhotoView that Glide fills from the photo's URL. initViews copies the list into photos, picks a
 * start position, and sets the photo name and the "n of total" title. It also wires the back
 * button, the page listener, the offscreen limit and the adapter. It finishes at once when no
 * photos are given. Launcher.start opens it for a single photo with optional transition options.
 */
package net.privilia.zhpg.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.order.review.list.BaseListActivity;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Photo;
import net.privilia.zhpg.widget.ViewPager;

/**
 * 照片浏览器。用于浏览远程云端存储的图像
 *
 */
public final class RemoteGalleryActivity extends BaseListActivity {
	@Override
	public void initViews() {
		ArrayList photos = this.getIntent().getParcelableArrayListExtra("KEY_PHOTOS");
		// A missing or empty photo list ends the activity straight away.
		if (photos != null && !((Collection) photos).isEmpty()) {
			int position;
			this.photos.clear();
			this.photos.addAll((Collection) photos);
			int iSize = this.photos.size();
			int defPos = 0;
			// With one photo the default position is -1, and with two or more it is 0. A lone
			// photo opened without KEY_POSITION therefore takes the else branch: no indicator, and
			// the name is taken from photo 0.
			if (iSize <= 1) {
				defPos = -1;
			}

			position = this.getIntent().getIntExtra("KEY_POSITION", defPos);
			// A non-negative position sets the title indicator and the name of that photo.
			if (position >= 0) {
				this.updatePositionIndicator(position);
				TextView nameView = (TextView) this.findCachedView(R.id.photo_name);
				Intrinsics.checkNotNullExpressionValue(nameView, "photo_name");
				nameView.setText(((Photo) this.photos.get(position)).getName());
			} else {
				TextView nameView = (TextView) this.findCachedView(R.id.photo_name);
				Intrinsics.checkNotNullExpressionValue(nameView, "photo_name");
				Photo photo = CollectionsKt.getOrNull(this.photos, 0);
				nameView.setText(photo != null ? photo.getName() : null);
			}

			View view = this.findCachedView(R.id.top_bar);
			Intrinsics.checkNotNullExpressionValue(view, "top_bar");
			((ImageButton) view.findViewById(R.id.nav_btn)).setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					// finishAfterTransition exists from API 21 and plays the exit transition.
					// Older versions simply finish.
					if (Build.VERSION.SDK_INT >= 21) {
						RemoteGalleryActivity.this.finishAfterTransition();
					} else {
						RemoteGalleryActivity.this.finish();
					}

				}
			});
			view = (View) this.findCachedView(R.id.pager);

			((ViewPager) view).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int page, float offset, int offsetPixels) {
				}

				@Override
				public void onPageSelected(int selected) {
					// Keeps the title indicator in step with swiping.
					RemoteGalleryActivity.this.updatePositionIndicator(selected);
				}
			});
			// One or two photos keep the pager's default limit, three photos keep 2 offscreen
			// pages, and more than three keep 3. For example, 5 photos give a limit of 3.
			if (this.photos.size() <= 3) {
				if (this.photos.size() > 2) {
					view = (View) this.findCachedView(R.id.pager);
					Intrinsics.checkNotNullExpressionValue(view, "pager");
					((ViewPager) view).setOffscreenPageLimit(2);
				}
			} else {
				view = (View) this.findCachedView(R.id.pager);
				Intrinsics.checkNotNullExpressionValue(view, "pager");
				((ViewPager) view).setOffscreenPageLimit(3);
			}

			ViewPager pager = (ViewPager) this.findCachedView(R.id.pager);
			Intrinsics.checkNotNullExpressionValue(pager, "pager");
			// The adapter holds the same photos list object, not a copy.
			pager.setAdapter(new PhotoPagerAdapter(this.photos));
			pager = (ViewPager) this.findCachedView(R.id.pager);
			Intrinsics.checkNotNullExpressionValue(pager, "pager");
			pager.setCurrentItem(position);
		} else {
			this.finish();
		}

	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_remote_gallery;
	}

	@Override
	public void setupViews() {
		LayoutInflater layoutInflater = this.getLayoutInflater();
		View view = this.findCachedView(R.id.top_bar);
		Intrinsics.checkNotNullExpressionValue(view, "top_bar");
		view = view.findViewById(R.id.container);
		layoutInflater.inflate(R.layout.top_bar_content_title, (FrameLayout) view);
	}

	public final void updatePositionIndicator(int position) {
		View view = this.findCachedView(R.id.top_bar);
		Intrinsics.checkNotNullExpressionValue(view, "top_bar");
		TextView titleView = (TextView) view.findViewById(R.id.title);
		Intrinsics.checkNotNullExpressionValue(titleView, "top_bar.title");
		// The shown number is one-based. Example: position 0 of 4 photos passes 1 and 4 to
		// gallery_position_indicator.
		titleView.setText(this.getString(R.string.gallery_position_indicator, position + 1, this.photos.size()));
	}

	/**
	 * Same memoised lookup as elsewhere: the map is created on first use and null results are
	 * retried.
	 */
	public View findCachedView(int it) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(it);
		if (view == null) {
			view = this.findViewById(it);
			this.viewCache.put(it, view);
		}

		return view;
	}

	/**
	 * Shared by the title indicator and the pager adapter; refilled in initViews.
	 */
	public ArrayList<Photo> photos = new ArrayList<>();
	public static final RemoteGalleryActivity.Launcher launcher = new RemoteGalleryActivity.Launcher(null);
	/**
	 * A second name for the same Launcher object.
	 */
	public static final RemoteGalleryActivity.Launcher Companion = launcher;
	public HashMap viewCache;

	public static final class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
		public final List<Photo> items;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Intrinsics.checkNotNullParameter(container, "container");
			PhotoView pv = new PhotoView(container.getContext(), null);
			
			Glide.with(container).load(this.items.get(position).getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(pv);
			container.addView((View) pv, -1, -1);
			return pv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Intrinsics.checkNotNullParameter(container, "container");
			Intrinsics.checkNotNullParameter(object, "object");
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			Intrinsics.checkNotNullParameter(view, "view");
			Intrinsics.checkNotNullParameter(object, "object");
			return view == object;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		public PhotoPagerAdapter(List<Photo> mItems) {
			super();
			Intrinsics.checkNotNullParameter(mItems, "mItems");
			this.items = mItems;
		}
	}

	public static final class Launcher {
		/**
		 * The intent is built on the application context and carries only the given photo, so the
		 * gallery opens in its single-photo mode. Without options the bundle is null and no
		 * transition is passed.
		 */
		public final void start(Fragment fragment, Photo photo, ActivityOptionsCompat options) {
			Intrinsics.checkNotNullParameter(fragment, "f");
			Intrinsics.checkNotNullParameter(photo, "photo");
			
			App emptyApp = App.emptyApp;
			App instance = App.instance;
			Intrinsics.checkNotNull(instance);
			Intent intent = new Intent(instance, RemoteGalleryActivity.class);
			intent.putParcelableArrayListExtra("KEY_PHOTOS", CollectionsKt.arrayListOf(new Photo[]{photo}));
			Bundle bundle = null;
			if (options != null) {
				bundle = options.toBundle();
			}

			fragment.startActivity(intent, bundle);
		}

		public Launcher(DefaultConstructorMarker marker) {
		}
	}

}
