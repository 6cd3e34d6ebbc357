/*
 * Fills a news row from an Article: the title text, the update time rendered with the shared
 * pattern, and a new click listener created on every bind. The title and time TextViews are
 * located lazily by ViewFinder and cached in Lazy delegates. Each lookup therefore runs at most
 * once per holder, and later binds reuse the same views.
 */
package app.leader.search.holder;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Article;

/**
 * News row showing an article's title and update time. Taps are handled by NewsArticleClickListener.
 */
public final class ArticleHolder extends BaseHolder {
    public final Lazy titleView$delegate;
    public final Lazy timeView$delegate;
    /** The title view, under the name the row's click listener reads. */
    public final Lazy mTitle;
    /**
     * One formatter is shared by every ArticleHolder, and each bind formats the article's update
     * time through it.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    public void bind(int position, Object data) {
        // data must be an Article, or the cast throws ClassCastException.
        Article article = (Article)data;
        TextView titleView = (TextView)this.titleView$delegate.getValue();
        titleView.setText(article.getTitle());
        TextView timeView = (TextView)this.timeView$delegate.getValue();
        timeView.setText(DATE_FORMAT.format(article.getUpdatedDate()));
        // A listener is built per bind so that a recycled row opens the article it currently
        // shows, not one bound earlier.
        this.itemView.setOnClickListener((OnClickListener)(new NewsArticleClickListener(this, article)));
    }

    public ArticleHolder(ViewGroup container) {
        super(container, R.layout.item_news);
        this.titleView$delegate = LazyKt.lazy((Function0)(new ViewFinder(1, this)));
        this.timeView$delegate = LazyKt.lazy((Function0)(new ViewFinder(0, this)));
        // mTitle is the same Lazy object as titleView$delegate, so both resolve to one cached
        // view.
        this.mTitle = this.titleView$delegate;
    }

    // index 0 查找时间视图，1 查找标题视图
    public static final class ViewFinder extends Lambda<TextView> implements Function0<TextView> {
        public final int index;
        public final Object holder;

        @Override
        public final TextView invoke() {
            int viewIndex = index;
            View itemView;
            if (viewIndex != 0) {
                if (viewIndex != 1) {
                    throw (RuntimeException)null;
                }

                itemView = ((ArticleHolder)holder).itemView;
                return (TextView)itemView.findViewById(R.id.title);
            } else {
                itemView = ((ArticleHolder)holder).itemView;
                return (TextView)itemView.findViewById(R.id.time);
            }
        }

        public ViewFinder(int idx, Object holder) {
            // Arity 0 matches Function0's no-argument invoke.
            super(0);
            this.index = idx;
            this.holder = holder;
        }
    }
}
