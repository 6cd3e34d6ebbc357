/*
 * Displays a local file named by the KEY_PATH intent extra in a TbsReaderView, with the KEY_TITLE
 * extra shown in the top bar. The reader view is created lazily and added to the content frame
 * only when the file exists. It is given the file's absolute path and the app cache directory as
 * its temp path, and opens the file only if preOpen accepts the file's extension. A path to a
 * missing file shows a toast, a null path does nothing, and onStop forwards to the reader view.
 */
package net.privilia.zhpg.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.smtt.sdk.TbsReaderView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.HashMap;

import app.order.review.TbsCloseListener;
import app.order.review.list.BaseListActivity;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

public final class TbsActivity extends BaseListActivity {

    public HashMap viewCache;

    /**
     * Created on the first getReaderView call with this activity as context.
     */
    public final Lazy readerView = LazyKt.lazy(new ReaderViewProvider());

    public final TbsReaderView getReaderView() {
        return (TbsReaderView) readerView.getValue();
    }

    private final class ReaderViewProvider extends Lambda<TbsReaderView> implements Function0<TbsReaderView> {
        ReaderViewProvider() {super(0);}

        @Override
        public TbsReaderView invoke() {
            return new TbsReaderView(TbsActivity.this, null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tbs;
    }

    @Override
    public void setupViews() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The title layout must be inflated here, because initViews looks up R.id.title inside
        // this container.
        View findViewById = findCachedView(R.id.top_bar).findViewById(R.id.container);
        layoutInflater.inflate((int) R.layout.top_bar_content_title, (FrameLayout) findViewById);
    }

    @Override
    public void initViews() {
        File file;
        String intent = getIntent().getStringExtra("KEY_PATH");
        // file is assigned only when a path is present; exists then chooses between opening the
        // file and showing the toast.
        if (intent != null && (file = new File(intent)).exists()) {
            String intent2 = getIntent().getStringExtra("KEY_TITLE");
            findCachedView(R.id.top_bar).findViewById(R.id.nav_btn).setOnClickListener(new TbsCloseListener(this));
            ((TextView) findCachedView(R.id.top_bar).findViewById(R.id.container).findViewById(R.id.title)).setText(intent2);
            // -1 for width and height is MATCH_PARENT, so the reader fills the content frame.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            ((FrameLayout)findCachedView(R.id.content)).addView(getReaderView(), params);
            Bundle bundle = new Bundle();
            bundle.putString("filePath", file.getAbsolutePath());
            File cacheDir = getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "cacheDir");
            bundle.putString("tempPath", cacheDir.getAbsolutePath());
            // preOpen gets the extension, e.g. "pdf" for report.pdf, and false. openFile runs only
            // if preOpen returns true.
            if (getReaderView().preOpen(FilesKt.getExtension(file), false)) {
                getReaderView().openFile(bundle);
            }
        } else if (intent != null) {
            App instance = App.emptyApp;
            Toast.makeText(App.instance, App.instance.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 按 id 缓存查找到的 View
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calling getReaderView here creates the reader view if initViews never did, for example
        // when the file was missing.
        getReaderView().onStop();
    }
}
