/*
 * Shows one review record passed in the launching intent: its status line, creator, creation time,
 * request text, an optional result section and a list of attachments. initViews reads the record
 * and fills each view through findCachedView. A flag shared with two converters records whether a
 * handler, update time or result was shown, and that flag decides whether the result section is
 * visible. Tapping an attachment opens the file if it already exists at its cache path; otherwise
 * it downloads the file into a temporary file under a new timestamp id, which is kept in
 * tempFileIds. onDestroy hands those ids to a background task that clears their cache entries.
 */
package net.privilia.zhpg.ui.activity;

import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.order.review.ReviewDetailCloseListener;
import app.order.review.ReviewDownloadFunction;
import app.order.review.list.BaseListActivity;
import app.common.CommonUtils;
import app.common.DocumentViewer;
import app.common.FileCache;
import app.common.FileDownloader;
import n.a.a.widget.LoadingBar;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.ReviewRecord;
import net.privilia.zhpg.utils.rx.DisposableManager;

public final class ReviewDetailActivity extends BaseListActivity {
    public static final ReviewDetailActivity NO_ACTIVITY = null;
    /**
     * One formatter serves both the creation and update times: four-digit year, month and day,
     * then 24-hour time with seconds.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Maps view ids to views; findCachedView creates it on first use.
     */
    public HashMap viewCache;
    /**
     * Bound to this activity's lifecycle and handed to the downloader, so download subscriptions
     * are tracked against that lifecycle.
     */
    public final Lazy disposables = LazyKt.lazy(new DisposableManagerFactory());
    /**
     * A single downloader is created on first tap and reused for every attachment on this screen.
     */
    public final Lazy loader = LazyKt.lazy(ReviewDetailFactory.INSTANCE);
    /**
     * Built on first access around the progress_bar view, so it must not be read before the
     * content view exists.
     */
    public final Lazy progressHelper = LazyKt.lazy(new ProgressHelperFactory());
    /**
     * Cache folder ids created for downloads while this screen is open; onDestroy drains the list
     * and clears each folder.
     */
    public final ArrayList<String> tempFileIds = new ArrayList<>();

    /**
     * Static accessor so code outside this class can reach the lazily built loading bar; the first
     * call runs ProgressHelperFactory.
     */
    public static final LoadingBar getProgressHelper(ReviewDetailActivity activity) {
        return (LoadingBar) activity.progressHelper.getValue();
    }

    @Override
    public void initViews() {
        // Without a record the screen closes at once and none of the views below are bound.
        ReviewRecord record = (ReviewRecord) getIntent().getParcelableExtra("KEY_REVIEW_RECORD");
        if (record == null) {
            finish();
            return;
        }
        ImageButton imageButton = (ImageButton) findCachedView(R.id.top_bar).findViewById(R.id.nav_btn);
        imageButton.setOnClickListener(new ReviewDetailCloseListener(this));

        TextView status = (TextView) findCachedView(R.id.status);
        int statusCode = record.getStatus();
        Spanned statusText;
        // Status 0 and 1 map to unhandled and handling. Status 2 is refined by handledType: 1
        // reject, 2 measurement review, 3 assessment review, any other value generic handled. Any
        // other status hides the view and leaves the text null.
        if (statusCode == 0) {
            View statusView = findCachedView(R.id.status);
            statusView.setVisibility(View.VISIBLE);
            statusText = CommonUtils.getHtmlString(this, R.string.review_status_unhandled);
        } else if (statusCode == 1) {
            View statusView = findCachedView(R.id.status);
            statusView.setVisibility(View.VISIBLE);
            statusText = CommonUtils.getHtmlString(this, R.string.review_status_handling);
        } else {
            View statusView = findCachedView(R.id.status);
            if (statusCode != 2) {
                statusView.setVisibility(View.GONE);
                statusText = null;
            } else {
                statusView.setVisibility(View.VISIBLE);
                int handledType = record.getHandledType();
                if (handledType == 1) {
                    statusText = CommonUtils.getHtmlString(this, R.string.review_status_reject);
                } else if (handledType == 2) {
                    statusText = CommonUtils.getHtmlString(this, R.string.review_status_measurement_review);
                } else if (handledType == 3) {
                    statusText = CommonUtils.getHtmlString(this, R.string.review_status_assessment_review);
                } else {
                    statusText = CommonUtils.getHtmlString(this, R.string.review_status_handled);
                }
            }
        }
        status.setText(statusText);

        TextView creator = (TextView) findCachedView(R.id.creator);
        Object[] creatorArgs = new Object[1];
        String creatorName = record.getCreator();
        // A null creator becomes an empty string, so the formatted line never shows the word null.
        if (creatorName == null) {
            creatorName = "";
        }
        creatorArgs[0] = creatorName;
        creator.setText(CommonUtils.getHtmlString(this, R.string.review_creator, creatorArgs));

        TextView createdTime = (TextView) findCachedView(R.id.created_time);
        Object[] createdTimeArgs = new Object[1];
        SimpleDateFormat simpleDateFormat = dateFormat;
        String createdTimeText = simpleDateFormat.format(record.getCreatedTime());
        createdTimeArgs[0] = createdTimeText;
        createdTime.setText(CommonUtils.getHtmlString(this, R.string.review_created_time, createdTimeArgs));

        TextView requestContent = (TextView) findCachedView(R.id.request_content);
        requestContent.setText(record.getRequest());

        // Set once any result related data is shown
        final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        booleanRef.element = false;

        TextView textView = (TextView) findCachedView(R.id.handler);
        // The converter sets the flag whenever updateText invokes it, so whether the handler
        // counts as shown data depends on when updateText calls it.
        CommonUtils.updateText(textView, record.getHandler(), new Function1<String, CharSequence>() {
            @Override
            public final CharSequence invoke(String handler) {
                booleanRef.element = true;
                return CommonUtils.getHtmlString(ReviewDetailActivity.this, R.string.review_handler, handler);
            }
        });

        // With no update time its row is hidden. Otherwise the row shows the formatted time, and
        // it counts as result data even when the handler and result are empty.
        Date updateTime = record.getUpdateTime();
        if (updateTime == null) {
            TextView updateTime2 = (TextView) findCachedView(R.id.update_time);
            updateTime2.setVisibility(View.GONE);
        } else {
            booleanRef.element = true;
            TextView updateTime3 = (TextView) findCachedView(R.id.update_time);
            updateTime3.setVisibility(View.VISIBLE);
            TextView updateTime4 = (TextView) findCachedView(R.id.update_time);
            Object[] updateTimeArgs = new Object[1];
            String updateTimeText = simpleDateFormat.format(updateTime);
            updateTimeArgs[0] = updateTimeText;
            updateTime4.setText(CommonUtils.getHtmlString(this, R.string.review_update_time, updateTimeArgs));
        }
        TextView resultContent = (TextView) findCachedView(R.id.result_content);
        // The result text passes through unchanged; the converter only marks that result data
        // exists.
        CommonUtils.updateText(resultContent, record.getResult(), new ResultTextConverter(booleanRef));

        List<ReviewRecord.AttachmentFile> attachments = record.getAttachments();
        // A null or empty list hides the whole attachments block, so no rows are inflated.
        if (attachments == null || attachments.isEmpty()) {
            LinearLayout layout = (LinearLayout) findCachedView(R.id.attachments_layout);
            layout.setVisibility(View.GONE);
        } else {
            LinearLayout attachmentsLayout = (LinearLayout) findCachedView(R.id.attachments_layout);
            attachmentsLayout.setVisibility(View.VISIBLE);
            for (final ReviewRecord.AttachmentFile attachment : attachments) {
                // attachToRoot is false, so the container is used only for layout params; the row
                // is added explicitly once its listener is set.
                View itemView = getLayoutInflater().inflate(R.layout.item_attachment, (LinearLayout) findCachedView(R.id.attachments), false);
                TextView textView2 = (TextView) itemView.findViewById(R.id.text);
                textView2.setText(attachment.name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        try {
                            String name = attachment.name;
                            String url = attachment.url;
                            // A missing or empty name or url turns the tap into a no-op.
                            if (name == null || name.length() == 0 || url == null || url.length() == 0) {
                                return;
                            }
                            // Example: name "report.doc" with extension "pdf" gives "report.pdf";
                            // name "report" with "pdf" gives "report.pdf"; an empty extension
                            // keeps "report.doc" as is.
                            String nameExtension = StringsKt.substringAfterLast(name, '.', "");
                            String extension = attachment.extension;
                            String fileName;
                            if (extension == null || extension.length() == 0) {
                                fileName = name;
                            } else {
                                // Replace the name's own extension, if any, by the given one
                                StringBuilder builder;
                                if (nameExtension.length() == 0) {
                                    builder = new StringBuilder().append(name);
                                } else {
                                    builder = new StringBuilder();
                                    builder.append(StringsKt.substringBeforeLast(name, '.', name));
                                }
                                fileName = builder.append('.').append(extension).toString();
                            }
                            // The current time in milliseconds names the cache folder. It is
                            // passed as both keys to getFile and createDirs and later as the id
                            // for clearCache, always with cache type 5.
                            String fileId = String.valueOf(new Date().getTime());
                            FileCache fileCache = FileCache.INSTANCE;
                            File file = fileCache.getFile(fileName, 5, fileId, fileId);
                            // The existing file is opened directly, with the attachment's own name
                            // as the display name.
                            if (file.exists()) {
                                DocumentViewer.INSTANCE.open(ReviewDetailActivity.this, file, name);
                            } else if (fileCache.createDirs(5, fileId, fileId)) {
                                // Download into a temporary file next to the target first
                                File createTempFile = File.createTempFile("TEMP_", "", file.getParentFile());
                                // The id is recorded before the download starts, so onDestroy
                                // clears the folder whether or not the download finishes.
                                ReviewDetailActivity.this.tempFileIds.add(fileId);
                                FileDownloader fileDownloader = (FileDownloader) ReviewDetailActivity.this.loader.getValue();
                                DisposableManager disposableManager = (DisposableManager) ReviewDetailActivity.this.disposables.getValue();
                                // The callback gets the final file, the temporary file, the
                                // display name and the folder id. The numeric arguments are passed
                                // as they stand.
                                FileDownloader.startWithDefaults(fileDownloader, disposableManager, url, createTempFile, 0L, 0, new ReviewDownloadFunction(ReviewDetailActivity.this, file, createTempFile, name, fileId), 24);
                            }
                        } catch (IOException e) {
                            // onClick cannot declare the IOException from createTempFile, so it is
                            // rethrown unchecked through the generic helper below.
                            throw rethrow(e);
                        }
                    }

                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
                ((LinearLayout) findCachedView(R.id.attachments)).addView(itemView);
            }
        }
        View result_layout = findCachedView(R.id.result_layout);
        // 0 is View.VISIBLE and 8 is View.GONE. The section shows only if any converter or the
        // update time set the flag.
        result_layout.setVisibility(booleanRef.element ? 0 : 8);
    }

    @Override
    public void onDestroy() {
        // The ids are copied and the field is cleared, so the background task works on its own
        // list.
        super.onDestroy();
        // Remove the downloads cached while this screen was open
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(this.tempFileIds);
        this.tempFileIds.clear();
        // Cleanup runs on the io scheduler. Both the result and any error go to no-op consumers,
        // so the screen closes without waiting or reporting.
        Single.create(new TempFileCleaner(arrayList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SuccessIgnorer.INSTANCE, ErrorIgnorer.INSTANCE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_review_detail;
    }

    @Override
    public void setupViews() {
        // A field code selects the two-line title with a subtitle formatted from the code; without
        // one, the plain single-title layout is inflated.
        String stringExtra = getIntent().getStringExtra("KEY_FIELD_CODE");
        setupTitles: {
            if (stringExtra != null) {
                getLayoutInflater().inflate(R.layout.top_bar_content_order_detail_titles, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
                ((TextView) ((FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container)).findViewById(R.id.title)).setText(getTitle());
                TextView textView = (TextView) ((FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container)).findViewById(R.id.sub_title);
                textView.setText(getString(R.string.review_records_title_field_code, stringExtra));
                if (textView != null) {
                    // Leaves the labeled block, which skips the single-title fallback below once
                    // the two-line layout is filled.
                    break setupTitles;
                }
            }
            getLayoutInflater().inflate(R.layout.top_bar_content_title, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
            ((TextView) ((FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container)).findViewById(R.id.title)).setText(getTitle());
        }
    }

    /**
     * Each id triggers findViewById only on its first lookup; later calls return the stored view.
     * A stored null is looked up again, because get cannot tell it apart from a missing key.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Creates the disposable manager bound to this activity's lifecycle for the disposables field.
     */
    public final class DisposableManagerFactory extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        public DisposableManagerFactory() {
            super(0);
        }

        @Override
        public final DisposableManager invoke() {
            ReviewDetailActivity reviewDetailActivity = ReviewDetailActivity.this;
            Lifecycle lifecycle = reviewDetailActivity.getLifecycle();
            return new DisposableManager(lifecycle);
        }
    }

    /**
     * Produces a fresh FileDownloader for the loader field.
     */
    public static final class ReviewDetailFactory extends Lambda<FileDownloader> implements Function0<FileDownloader> {
        public static final ReviewDetailFactory INSTANCE = new ReviewDetailFactory();

        public ReviewDetailFactory() {
            super(0);
        }

        @Override
        public final FileDownloader invoke() {
            return new FileDownloader();
        }
    }

    /**
     * Wraps the progress_bar view in a LoadingBar; the view comes through findCachedView, so it is
     * cached too.
     */
    public final class ProgressHelperFactory extends Lambda<LoadingBar> implements Function0<LoadingBar> {
        public ProgressHelperFactory() {
            super(0);
        }

        @Override
        public final LoadingBar invoke() {
            View findCachedView = ReviewDetailActivity.this.findCachedView(R.id.progress_bar);
            return new LoadingBar(findCachedView);
        }
    }

    /**
     * Pass-through converter for the result text; each invocation sets the shared flag that
     * decides the result section's visibility.
     */
    static final class ResultTextConverter extends Lambda<CharSequence> implements Function1<String, CharSequence> {
        final Ref.BooleanRef $hasAnyData;

        ResultTextConverter(Ref.BooleanRef booleanRef) {
            super(1);
            this.$hasAnyData = booleanRef;
        }

        @Override
        public final CharSequence invoke(String result) {
            this.$hasAnyData.element = true;
            return result;
        }
    }

    /**
     * Clears the type 5 cache folder of every id in turn, then emits true. An exception thrown by
     * clearCache ends the loop and reaches the error consumer through Single.create.
     */
    public static final class TempFileCleaner implements SingleOnSubscribe<Boolean> {
        final ArrayList<String> $fids;

        TempFileCleaner(ArrayList<String> arrayList) {
            this.$fids = arrayList;
        }

        @Override
        public final void subscribe(SingleEmitter<Boolean> emitter) {
            for (String id : this.$fids) {
                FileCache fileCache = FileCache.INSTANCE;
                fileCache.clearCache(5, id);
            }
            emitter.onSuccess(Boolean.TRUE);
        }
    }

    /**
     * Ignores the cleanup result.
     */
    public static final class SuccessIgnorer implements Consumer<Boolean> {
        public static final SuccessIgnorer INSTANCE = new SuccessIgnorer();

        @Override
        public final void accept(Boolean bool) {
        }
    }

    /**
     * Swallows cleanup errors; passing an error consumer keeps RxJava from treating them as
     * unhandled.
     */
    public static final class ErrorIgnorer implements Consumer<Throwable> {
        public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

        @Override
        public final void accept(Throwable th) {
        }
    }
}
