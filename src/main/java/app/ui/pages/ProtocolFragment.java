/*
 * Shows an order's protocol document in a TbsReaderView, downloading it into FileCache when no
 * copy exists. Each resume builds a new reader view and looks up a cache file keyed by type 4, the
 * order id and a time stamp. It then either opens that file or starts a FileDownloader, whose
 * DownloadResultHandler and DownloadStatusListener later rename the temp file and call showPdf. An
 * activity implementing StateListener receives loading and progress updates. The share button
 * delegates to shareClickListener, and awaitingShare makes the resume after sharing keep the
 * current document.
 */
package app.ui.pages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.FileCache;
import app.common.FileDownloader;
import app.common.StateListener;
import app.common.ValueListener;
import n.a.a.a.a.search.BaseFragment;
import n.a.a.widget.FadeController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.AttachmentsActivity;
import net.privilia.zhpg.utils.rx.DisposableManager;

public final class ProtocolFragment extends BaseFragment implements ValueListener {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Created with the fragment's lifecycle; the download and rename subscriptions are registered
     * with it.
     */
    public final Lazy<DisposableManager> disposables =
            LazyKt.lazy(() -> new DisposableManager(getLifecycle()));
    public final Lazy<FileDownloader> downloader = LazyKt.lazy(DownloaderFactory.INSTANCE);
    public final Lazy<FadeController> buttonHelper = LazyKt.lazy(HelperFactory.INSTANCE);
    /**
     * Holds the expiry of the current cache stamp; it starts at creation time, so the first resume
     * always renews it.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Set by ShareClickListener before the chooser opens; onResume consumes it, and
     * clearReaderViews leaves views in place while it is set.
     */
    public AtomicBoolean awaitingShare = new AtomicBoolean(false);
    public View.OnClickListener shareClickListener;
    public HashMap<Integer, View> viewCache;

    /**
     * Only drops memoized views; onDestroyView calls it so lookups in a recreated view don't
     * return views from the destroyed hierarchy.
     */
    @Override
    public void loadData() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_protocol;
    }

    public final FadeController getHelper() {
        return buttonHelper.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The attachments button appears only when the arguments ask for it; a click opens
        // AttachmentsActivity for the order id and does nothing if the id is missing.
        if (getArgs().getBoolean("KEY_SHOW_ATTACHMENTS", false)) {
            FloatingActionButton attachmentButton = (FloatingActionButton) findCachedViewById(R.id.attachment_btn);
            attachmentButton.setVisibility(View.VISIBLE);
            getHelper().attach(attachmentButton, v -> {
                String id = getArgs().getString("KEY_ORDER_ID");
                if (id != null) {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, AttachmentsActivity.class);
                    intent.putExtra("KEY_ORDER_ID", id);
                    context.startActivity(intent);
                }
            });
        } else {
            FloatingActionButton attachmentButton = (FloatingActionButton) findCachedViewById(R.id.attachment_btn);
            attachmentButton.setVisibility(View.GONE);
        }
        // Forwards to whatever listener is current at click time, so the button does nothing until
        // a download has set one.
        getHelper().attach((FloatingActionButton) findCachedViewById(R.id.share_btn), v -> {
            if (shareClickListener != null) {
                shareClickListener.onClick(v);
            }
        });
        // The bottom margin is read from the arguments, where onValueChanged stores it, so it
        // survives view recreation.
        applyShareMargin(getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0));
    }

    @Override
    public void onResume() {
        // File.createTempFile's IOException is rethrown unchecked
        try {
            super.onResume();
            // getAndSet clears the flag, so only the resume right after sharing skips the reload.
            if (awaitingShare.getAndSet(false)) {
                return;
            }
            getHelper().reset();
            String id = getArgs().getString("KEY_ORDER_ID");
            if (id == null) {
                return;
            }
            // The stamp in the cached file name is renewed ten minutes ahead once it has passed
            Date now = new Date();
            // Example: a first resume at 12:00 stamps 12:10 and resumes before 12:10 reuse that
            // file name; a resume at 12:15 moves it to 12:25, so a new file name is looked up.
            if (now.compareTo(calendar.getTime()) >= 0) {
                calendar.setTime(now);
                calendar.add(Calendar.MINUTE, 10);
            }
            // The previous reader is stopped and removed first, so only the new reader fills the
            // content frame.
            clearReaderViews();
            TbsReaderView readerView = new TbsReaderView(getContext(), null);
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((FrameLayout) findCachedViewById(R.id.content)).addView(readerView, params);
            String name = getString(R.string.protocol_name);
            FileCache cache = FileCache.INSTANCE;
            String stamp = String.valueOf(calendar.getTime().getTime());
            // When the stamp changes, this lookup fails and the document is downloaded again under
            // the new name.
            File file = cache.getFile(name, 4, id, stamp);
            if (file.exists()) {
                showPdf(file, readerView);
            } else {
                FragmentActivity activity = getActivity();
                StateListener host = activity instanceof StateListener ? (StateListener) activity : null;
                if (host != null) {
                    host.onLoadingStarted();
                }
                // If the cache directory can't be created, loading is ended and nothing is
                // downloaded.
                if (!cache.createDirs(4, id, stamp)) {
                    FragmentActivity activity1 = getActivity();
                    StateListener host1 = activity1 instanceof StateListener ? (StateListener) activity1 : null;
                    if (host1 != null) {
                        host1.onLoadingFinished();
                    }
                    return;
                }
                // The property value is split on ':' to supply host and port; without a colon, the
                // second %s has no argument and format throws.
                String baseUrl = String.format("http://%s:%s/typg/site/download/word/template/export",
                        (Object[]) System.getProperty("zhpg.protocol.host", "www.server.example:8087").split(":"));
                String url = Uri.parse(baseUrl).buildUpon()
                        .appendQueryParameter("orderId", id).build().toString();
                // The temp file sits in the final file's directory, so the later rename stays
                // within one directory.
                File tempFile = File.createTempFile("TEMP_", "",
                        file.getParentFile());
                // Mask 24 leaves the two numeric arguments at their default values
                FileDownloader.startWithDefaults(downloader.getValue(), disposables.getValue(), url, tempFile, 0L, 0,
                        new DownloadResultHandler(file, tempFile, readerView,
                                id, this), 24);
                // Loading ends once the download is started; DownloadStatusListener reports
                // further progress through showProgress and updateProgress.
                FragmentActivity activity1 = getActivity();
                StateListener host1 = activity1 instanceof StateListener ? (StateListener) activity1 : null;
                if (host1 != null) {
                    host1.onLoadingFinished();
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null while there is no view; a lookup that finds nothing stores null, which counts
     * as a miss and is searched again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Each TbsReaderView gets onStop before removal; this is skipped while awaitingShare is set,
     * so the pause caused by the share chooser keeps the document.
     */
    public final void clearReaderViews() {
        if (!awaitingShare.get()) {
            FrameLayout content = (FrameLayout) findCachedViewById(R.id.content);
            Iterator<View> children = ViewGroupKt.iterator(content);
            while (children.hasNext()) {
                View view = children.next();
                if (view instanceof TbsReaderView) {
                    ((TbsReaderView) view).onStop();
                }
            }
            content.removeAllViews();
        }
    }

    @Override
    public void onValueChanged(int key, Number value) {
        int padding = value.intValue();
        // Only key 4 is handled; storing the padding in the arguments lets onViewCreated reapply
        // it after the view is recreated.
        if (key == 4) {
            getArgs().putInt("KEY_RESIZABLE_PADDING_BOTTOM", padding);
            applyShareMargin(padding);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearReaderViews();
    }

    public final void showPdf(File file, TbsReaderView readerView) {
        Bundle args = new Bundle();
        args.putString("filePath", file.getAbsolutePath());
        File cacheDir = readerView.getContext().getCacheDir();
        args.putString("tempPath", cacheDir.getAbsolutePath());
        // preOpen decides from the file extension whether the reader can show the file; if it
        // refuses, nothing is opened.
        if (readerView.preOpen(FilesKt.getExtension(file), false)) {
            readerView.openFile(args);
        }
    }

    /**
     * Does nothing when the fragment is detached or the activity isn't a StateListener.
     */
    public static final void showStatus(ProtocolFragment owner, int statusRes) {
        FragmentActivity activity = owner.getActivity();
        StateListener host = activity instanceof StateListener ? (StateListener) activity : null;
        if (host != null) {
            host.updateProgress(statusRes);
        }
    }

    /**
     * Does nothing before the view exists or when the button's layout params carry no margins.
     */
    public final void applyShareMargin(int bottom) {
        FloatingActionButton button = (FloatingActionButton) findCachedViewById(R.id.share_btn);
        if (button != null) {
            ViewGroup.LayoutParams params = button.getLayoutParams();
            ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) params : null;
            if (margins != null) {
                margins.bottomMargin = bottom;
                button.setLayoutParams(margins);
            }
        }
    }

    /**
     * The cast to the inferred type parameter erases to a plain throw, so a checked exception
     * escapes with no throws clause; the return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
