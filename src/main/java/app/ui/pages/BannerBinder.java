/*
 * RxJava mapping function that takes a Box of articles and updates the HomeFragment's banner area,
 * returning Boolean.TRUE. An empty or missing list shows the fake_banner image. Otherwise the
 * banner is filled with each article's title and image, given a click listener over the same list,
 * and started. The function always makes exactly one of the two views visible and hides the other.
 */
package app.ui.pages;

import android.view.View;
import android.widget.ImageView;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.Box;
import net.privilia.zhpg.entity.Article;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BannerBinder<T, R> implements Function {

    public final HomeFragment fragment;

    // Shows the banner with the loaded articles, or the placeholder when there are none
    @Override
    public Object apply(Object obj) {
        Box box = (Box) obj;
        // The input must be a non-null Box; a null one fails this Kotlin null check before any
        // view is touched.
        Intrinsics.checkNotNullParameter(box, "b");
        List articles = (List) box.data;
        // View work is skipped once the fragment no longer has a view, but the result is still
        // TRUE.
        if (this.fragment.getView() != null) {
            View hidden;
            // Both null and empty article lists take the placeholder path.
            if (articles == null || articles.isEmpty()) {
                ImageView fakeBanner = (ImageView) this.fragment.findCachedView(net.privilia.zhpg.df.R.id.fake_banner);
                Intrinsics.checkNotNullExpressionValue(fakeBanner, "fake_banner");
                fakeBanner.setVisibility(View.VISIBLE);
                hidden = (Banner) this.fragment.findCachedView(net.privilia.zhpg.df.R.id.banner);
                Intrinsics.checkNotNullExpressionValue(hidden, "banner");
            } else {
                // Titles and images are collected in the list's iteration order, so position i in
                // both lists, and in the list handed to the click listener, refers to the same
                // article. Since the input is a collection, the capacity is its size rather than
                // the default of 10.
                ArrayList<String> titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                Iterator titleIterator = articles.iterator();

                while (titleIterator.hasNext()) {
                    titles.add(((Article) titleIterator.next()).getTitle());
                }

                ArrayList images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                Iterator imageIterator = articles.iterator();

                while (imageIterator.hasNext()) {
                    images.add(((Article) imageIterator.next()).getImage());
                }

                ((Banner) this.fragment.findCachedView(net.privilia.zhpg.df.R.id.banner)).setBannerTitles(titles).setImages(images)
                        .setOnBannerListener(new BannerClickListener(articles, this)).start();
                Banner banner = (Banner) this.fragment.findCachedView(net.privilia.zhpg.df.R.id.banner);
                Intrinsics.checkNotNullExpressionValue(banner, "banner");
                banner.setVisibility(View.VISIBLE);
                hidden = (ImageView) this.fragment.findCachedView(net.privilia.zhpg.df.R.id.fake_banner);
                Intrinsics.checkNotNullExpressionValue(hidden, "fake_banner");
            }
            // Whichever view was not shown is set to View.GONE.
            hidden.setVisibility(View.GONE);
        }

        // TRUE is returned on every path, so callers learn nothing about which view was shown.
        return Boolean.TRUE;
    }

    public BannerBinder(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
