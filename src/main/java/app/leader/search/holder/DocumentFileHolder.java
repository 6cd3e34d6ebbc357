/*
 * Fills a document-file row with the file's name and update time and routes taps to a
 * FileActionListener. The row itself and a share button each get a FileClickListener. The row's
 * listener, with label 1, calls onDownload; the share button's, with label 0, calls onRemove. The
 * share button is shown only when the name and the URL are both non-empty. Name, time and button
 * views are found lazily on first use and cached in Lazy delegates.
 */
package app.leader.search.holder;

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
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.FileEntity;

public final class DocumentFileHolder extends BaseHolder {
    public final Lazy nameView$delegate;
    public final Lazy timeView$delegate;
    public final Lazy shareButton$delegate;
    public final FileActionListener listener;
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    public void bind(int position, Object data) {
        FileEntity entity = (FileEntity)data;
        String name = entity.getName();
        // A null name becomes empty text, which also hides the share button below.
        if (name == null) {
            name = "";
        }

        TextView textView = (TextView)this.nameView$delegate.getValue();
        textView.setText(name);
        textView = (TextView)this.timeView$delegate.getValue();
        textView.setText(DATE_FORMAT.format(entity.getUpdatedDate()));
        ImageView shareButton;
        // For example, a named file with an empty URL still has its button hidden.
        if (name.length() != 0) {
            String url = entity.getUrl();
            if (url != null && url.length() != 0) {
                shareButton = this.getShareButton();
                shareButton.setVisibility(View.VISIBLE);
                this.getShareButton().setOnClickListener((OnClickListener)(new DocumentFileHolder.FileClickListener(0, this, entity)));
            } else {
                shareButton = this.getShareButton();
                shareButton.setVisibility(View.GONE);
            }
        } else {
            shareButton = this.getShareButton();
            shareButton.setVisibility(View.GONE);
        }

        // The row listener is replaced on every bind, so a recycled row acts on the file it now
        // shows.
        this.itemView.setOnClickListener((OnClickListener)(new DocumentFileHolder.FileClickListener(1, this, entity)));
    }

    public final ImageView getShareButton() {
        return (ImageView)this.shareButton$delegate.getValue();
    }

    public DocumentFileHolder(ViewGroup container, FileActionListener listener) {
        super(container, R.layout.item_document_file);

        this.listener = listener;
        // Each delegate defers its findViewById until the first getValue, which bind triggers.
        this.nameView$delegate = LazyKt.lazy(new DocumentFileHolder.ViewFinder(0, this));
        this.timeView$delegate = LazyKt.lazy((Function0)(new ViewFinder(1, this)));
        this.shareButton$delegate = LazyKt.lazy((Function0) (new DocumentFileHolder.ShareButtonFinder()));
    }


    /**
     * Here index 0 resolves R.id.name and index 1 resolves R.id.time, the opposite order from the
     * article holders.
     */
    public static final class ViewFinder extends Lambda<TextView> implements Function0<TextView > {
        public final int index;
        public final Object holder;

        @Override
        public final TextView invoke() {
            int viewIndex = index;
            View  itemView;
            if (viewIndex != 0) {
                if (viewIndex != 1) {
                    throw (RuntimeException)null;
                }
               // ViewFinder index = 1

                itemView = ((DocumentFileHolder)holder).itemView;
                return (TextView)itemView.findViewById(R.id.time);
            } else {
                itemView = ((DocumentFileHolder)holder).itemView;
                return (TextView)itemView.findViewById(R.id.name);
            }
        }

        public ViewFinder(int idx, Object holder) {
            super(0);
            this.index = idx;
            this.holder = holder;
        }
    }

    /**
     * An inner class, so it can reach the enclosing holder's itemView without a stored reference.
     */
    private final class ShareButtonFinder extends Lambda<ImageView> implements Function0<ImageView> {
        @Override
        public final ImageView invoke() {
            View itemView = DocumentFileHolder.this.itemView;
            return (ImageView)itemView.findViewById(R.id.share_btn);
        }

        ShareButtonFinder() {
            super(0);
        }
    }

    // label 为 0 时分享文件，否则打开文件
    public final class FileClickListener implements OnClickListener {
        private final int label;
        private final DocumentFileHolder holder;

        private final FileEntity entity;

        @Override
        public void onClick(View it) {
            // Any label other than 0 falls to onDownload; the listener used is the enclosing
            // holder's field.
            if(label== 0){
                listener.onRemove(entity);
            }else {
                listener.onDownload(entity);

            }
        }

        public  FileClickListener(int label, DocumentFileHolder holder, FileEntity entity) {
            this.label=label;
            this.holder = holder;
            this.entity = entity;
        }
    }

}
