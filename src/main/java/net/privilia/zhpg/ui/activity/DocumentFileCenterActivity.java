/*
 * Lists documents by category, with a file search fragment and one CategoryTab per category
 * fetched from the CMS service. It acts on a chosen file in one of two ways: onDownload opens it
 * and onRemove shares it. Both build a file name from the entity's name and extension and look it
 * up in FileCache by that name, the id and the update time. If the file is absent, they create the
 * cache directories, make a temp file beside the target, and start a download whose DownloadSetup
 * attaches the callback. One downloader is created lazily and runs each download under the
 * activity's disposables.
 */
package net.privilia.zhpg.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import app.network.api.CmsApi;
import n.a.a.widget.FileActionListener;
import app.order.review.list.SearchListActivity;
import app.ui.pages.FileSearchFragment;
import n.a.a.a.a.search.SearchListFragment;
import app.common.DocumentViewer;
import app.common.FileCache;
import app.common.FileDownloader;
import app.common.FragmentHolder;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.ContentCategory;
import net.privilia.zhpg.entity.FileEntity;
import net.privilia.zhpg.entity.Result;

public final class DocumentFileCenterActivity
    extends SearchListActivity<FileEntity> implements FileActionListener {

    public static final int DEFAULT_PAGE = 0;
    /**
     * Built through DownloadManagerFactory on the first getValue, then reused for every later
     * download.
     */
    public final Lazy downloader = LazyKt.lazy(DownloadManagerFactory.INSTANCE);

    @Override
    public SearchListFragment resolveFragment(Fragment parent) {
        // Only a FileSearchFragment parent is accepted; any other fragment gives null.
        if (parent instanceof FileSearchFragment)
            return (FileSearchFragment) parent;
        return null;
    }

    @Override
    public SearchListFragment createFragment() {
        return new FileSearchFragment();
    }

    @Override
    public Single<Result<List<ContentCategory>>> fetchCategories() {
        return CmsApi.INSTANCE.getCmsService().getDocumentCategories();
    }

    @Override
    public void onDownload(FileEntity data) {
        // Opens the file as onRemove shares it: the cached copy at once, otherwise once downloaded.
        String title = data.getName();
        String url = data.getUrl();
        // A missing or empty name or URL ends the call before any cache lookup or download.
        if (title == null || title.length() == 0 || url == null || url.length() == 0)
            return;
        String ext = data.getExtension();
        // Title report.doc with extension pdf gives report.pdf, and report with pdf also gives
        // report.pdf, because a title with no dot is kept whole; with no extension the title is
        // used unchanged.
        String name = ext == null || ext.length() == 0 ? title
            : StringsKt.substringBeforeLast(title, '.', title) + '.' + ext;
        String id = data.getId();
        // getUpdatedDate must not be null; its epoch milliseconds, as text, go with the id into
        // the cache lookup.
        String mark = String.valueOf(data.getUpdatedDate().getTime());
        File file = FileCache.INSTANCE.getFile(name, 1, id, mark);
        if (file.exists()) {
            DocumentViewer.INSTANCE.open(this, file, title);
        } else if (FileCache.INSTANCE.createDirs(1, id, mark)) {
            File tempFile;
            try {
                // The download writes to a uniquely named temp file in the target's directory,
                // while DownloadSetup also receives the final file.
                tempFile = File.createTempFile("TEMP_", "", file.getParentFile());
            } catch (IOException ex) {
                throw sneakyThrow(ex);
            }
            // Passing the title marks this download for opening rather than sharing.
            FileDownloader.start((FileDownloader) downloader.getValue(), getDisposables(), url, tempFile, 0L, 0,
                new DownloadSetup(this, file, tempFile, id, title), 24);
        }
    }

    @Override
    public void onRemove(FileEntity data) {
        String name = data.getName();
        String url = data.getUrl();
        if (name == null || name.length() == 0 || url == null || url.length() == 0)
            return;

        // This is the text after the last dot, or empty if there is none; it decides whether the
        // extension is appended or replaces the old one.
        CharSequence base = StringsKt.substringAfterLast(name, '.', "");
        String ext = data.getExtension();

        if (ext != null && ext.length() != 0) {
            if (base.length() == 0)
                name = new StringBuilder().append(name).append('.').append(ext).toString();
            else
                name = new StringBuilder().append(StringsKt.substringBeforeLast(name, '.', name)).append('.')
                    .append(ext).toString();
        }

        String id = data.getId();
        String mark = String.valueOf(data.getUpdatedDate().getTime());
        FileCache cache = FileCache.INSTANCE;

        // Share the cached copy if present, otherwise download it into a temp file first.
        File file = cache.getFile(name, 1, id, mark);
        if (file.exists()) {
            Uri uri = Build.VERSION.SDK_INT >= 24
                ? androidx.core.content.FileProvider.getUriForFile(this, "net.privilia.zhpgnull.provider.file", file) : Uri.fromFile(file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(DocumentViewer.shareType(file));
            intent.putExtra("android.intent.extra.STREAM", uri);
            startActivity(Intent.createChooser(intent, getString(R.string.document_share)));
        } else {
            if (!cache.createDirs(1, id, mark)) {
                return;
            }
            File tempFile;
            try {
                tempFile = File.createTempFile("TEMP_", "", file.getParentFile());
            } catch (IOException ex) {
                throw sneakyThrow(ex);
            }
            FileDownloader.start((FileDownloader) downloader.getValue(), getDisposables(), url, tempFile, 0L, 0,
                new DownloadSetup(this, file, tempFile, id), 24);
        }
    }

    @Override
    public FragmentHolder<String> createTabItem(ContentCategory child) {
        return new CategoryTab(child);
    }

    public HashMap _$_findViewCache;

    /**
     * Caches findViewById results by id in a map created on first use; a view that is not found is
     * stored as null, so the next call looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
