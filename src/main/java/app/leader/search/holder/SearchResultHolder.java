/*
 * Binds one article search result: the article title with the first match of the query given a
 * background highlight colour, and the article's update time. The title and time views are found
 * lazily through ViewLookup on first use and then reused, and a click on the row opens the article
 * through ArticleLinkClickListener.
 */
package app.leader.search.holder;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.entity.SearchResultItem;
import android.text.Spanned;

public final class SearchResultHolder extends BaseHolder {
    /**
     * Shared by every instance; formats the update time as year-month-day plus 24-hour time.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public final int highlightColor;
    /**
     * Lazy lookup of the title view, built with ViewLookup kind 1.
     */
    public final kotlin.Lazy titleView;
    /** The title view, under the name the row's click listener reads. */
    public final kotlin.Lazy titleView$delegate;
    /**
     * Lazy lookup of the time view, built with ViewLookup kind 0.
     */
    public final kotlin.Lazy timeView;

    /**
     * The item inside SearchResultItem is cast to Article, so any other item type fails here.
     */
    public void bind(int position, Object data) {
        SearchResultItem target = (SearchResultItem)data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "data");
        Article article = (Article) target.getItem();
        String query = target.getQuery();
        String content = article.getTitle();
        // A null or empty title is shown as an empty string with no highlight.
        CharSequence text = content;
        TextView title = (TextView) this.titleView.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "mTitle");
        if (content == null || content.length() == 0) {
            text = "";
        } else {
            // highlight the first occurrence of the query in the title
            int start = kotlin.text.StringsKt.indexOf(text, query, 0, false);
            // Matching is case-sensitive and only the first occurrence is marked; for a title
            // "road survey" and query "survey", start is 5 and the span covers characters 5 to 11.
            // With no match the plain title is shown.
            if (start >= 0) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
                stringBuilder.setSpan(new BackgroundColorSpan(this.highlightColor), start, query.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text = stringBuilder;
            }
        }
        title.setText(text);
        TextView time = (TextView) this.timeView.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "mTime");
        time.setText(dateFormat.format(article.getUpdatedDate()));
        this.itemView.setOnClickListener(new ArticleLinkClickListener(this, article));
    }

    public SearchResultHolder(ViewGroup container, int highlightColor) {
        super(container, R.layout.article_search_result);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        this.highlightColor = highlightColor;
        // Both lazies delay findViewById until bind first needs each view, then return the same
        // view afterwards.
        this.titleView = kotlin.LazyKt.lazy(new ViewLookup(1, this));
        // Holds the same Lazy instance as titleView, not a second lookup.
        this.titleView$delegate = this.titleView;
        this.timeView = kotlin.LazyKt.lazy(new ViewLookup(0, this));
    }
}
