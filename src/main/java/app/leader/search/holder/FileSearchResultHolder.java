/*
 * Fills a file search result row with the file name, the update time and a share button. In the
 * name, the first case-sensitive match of the query gets a background highlight. The share button
 * is shown only when both the name and the URL are non-empty. Taps on the share button and on the
 * whole row go to the FileActionListener through ResultClickListener, label 0 for the button and 1
 * for the row. Views are found lazily on first use and cached in Lazy delegates.
 */
package app.leader.search.holder;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import n.a.a.widget.FileActionListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.FileEntity;
import net.privilia.zhpg.entity.SearchResultItem;
import android.text.Spanned;

public final class FileSearchResultHolder extends BaseHolder {

    public final Lazy nameView$delegate;
    public final Lazy timeView$delegate;

    public final Lazy shareButton$delegate;
    /**
     * A color int used as the background of the matched query text.
     */
    public final int highlightColor;
    public final FileActionListener shareListener;

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public FileSearchResultHolder(ViewGroup container, int highlightColor, FileActionListener shareListener) {
        super(container, R.layout.document_file_search_result);
        this.highlightColor = highlightColor;
        this.shareListener = shareListener;
        this.nameView$delegate = LazyKt.lazy(new ViewFinder(0, this));
        this.timeView$delegate = LazyKt.lazy(new ViewFinder(1, this));
        this.shareButton$delegate = LazyKt.lazy((Function0) (new FileSearchResultHolder.ShareButtonFinder()));
    }

    public final ImageView getShareButton() {
        return (ImageView)this.shareButton$delegate.getValue();
    }

    @Override
    public void bind(int postion, Object data) {
        // The result wraps the file and the query that found it; its item must be a FileEntity or
        // the cast fails.
        SearchResultItem result = (SearchResultItem)data;
        FileEntity file = (FileEntity)result.getItem();
        String query = result.getQuery();
        String name = file.getName();
        if (name == null) {
            name = "";
        }

        // Only the first match is found, with ignoreCase false, so "Final" does not match "final".
        // For example, name "report_final.pdf" and query "final" give location 7, and the span
        // below covers [7, 12).
        int location = StringsKt.indexOf((CharSequence)name, query, 0, false);
        TextView nameView = (TextView)this.nameView$delegate.getValue();
        CharSequence text;
        // 在名称中高亮关键词
        if (location >= 0) {
           SpannableStringBuilder builder = new SpannableStringBuilder(name);
           text = builder;
           // The span ends at location plus the query length, so it covers exactly the matched
           // characters.
           builder.setSpan(new BackgroundColorSpan(this.highlightColor), location, query.length() + location, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            text = name;
        }

        nameView.setText(text);

        TextView timeView = (TextView)this.timeView$delegate.getValue();
        timeView.setText(DATE_FORMAT.format(file.getUpdatedDate()));

        ImageView shareButton;
        // A null name was turned into empty text above, so a nameless file never shows the share
        // button.
        if (name.length() != 0) {
            String url = file.getUrl();
            if (url != null && url.length() != 0) {
                View visibleShareButton = this.getShareButton();
                visibleShareButton.setVisibility(View.VISIBLE);
                this.getShareButton().setOnClickListener((View.OnClickListener)(new FileSearchResultHolder.ResultClickListener(0, this, file)));
            } else {
                shareButton = this.getShareButton();
                shareButton.setVisibility(View.GONE);
            }
        } else {
            shareButton = this.getShareButton();
            shareButton.setVisibility(View.GONE);
        }

        // The row listener is replaced on each bind, so a recycled row acts on the file it now
        // displays.
        this.itemView.setOnClickListener((View.OnClickListener)(new FileSearchResultHolder.ResultClickListener(1, this, file)));
    }

    // index 0 查找名称视图，1 查找时间视图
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
                itemView = ((FileSearchResultHolder)holder).itemView;
                return (TextView)itemView.findViewById(R.id.time);
            } else {
                itemView = ((FileSearchResultHolder)holder).itemView;
                return (TextView)itemView.findViewById(R.id.name);
            }
        }

        public ViewFinder(int idx, Object holder) {
            // Arity 0 for the no-argument invoke.
            super(0);
            this.index = idx;
            this.holder = holder;
        }
    }

    /**
     * An inner class, so invoke can read the enclosing holder's itemView.
     */
    private final class ShareButtonFinder extends Lambda<ImageView> implements Function0<ImageView> {
        @Override
        public final ImageView invoke() {
            View itemView = FileSearchResultHolder.this.itemView;
            return (ImageView)itemView.findViewById(R.id.share_btn);
        }

        ShareButtonFinder() {
            super(0);
        }
    }

    // label 为 0 时分享文件，否则打开文件
    public final class ResultClickListener implements OnClickListener {
        private final int label;
        private final FileSearchResultHolder holder;
        private final FileEntity file;

        @Override
        public void onClick(View it) {
            // Label 0 calls onRemove and any other label calls onDownload, both on the enclosing
            // holder's shareListener.
            if(label== 0){
                shareListener.onRemove(file);
            }else {
                shareListener.onDownload(file);

            }
        }

        public  ResultClickListener(int label, FileSearchResultHolder holder, FileEntity file) {
            this.label=label;
            this.holder = holder;
            this.file = file;
        }
    }

}
