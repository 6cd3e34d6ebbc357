/*
 * Builds a reusable dialog frame in which a subclass's content layout sits inside a shared layout
 * with a title, a negative and a positive button and dividers. Setters store text and flags in the
 * arguments bundle, and onViewCreated reads that bundle once to show, hide and label each part, so
 * those settings outlive fragment recreation while the listener fields do not. Button taps go
 * through ButtonListener to the listener fields and can then dismiss the dialog. View lookups go
 * through findViewCached, and onDestroyView drops listeners and cached views.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import net.privilia.zhpg.df.R;

public abstract class BaseDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Public field with no setter in this class, so callers assign it directly; it is read at
     * click time and nulled in onDestroyView.
     */
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle only takes effect before the Dialog is created, which is why it runs in
        // onCreate rather than later in the lifecycle.
        super.onCreate(savedInstanceState);
        // 普通样式，使用自定义主题
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme);
    }

    /**
     * Final so every subclass gets the shared frame: the frame is inflated unattached, and the
     * subclass layout is then inflated into its content container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_dialog, container, false);
        // Passing the container as root attaches the content layout to it, so the returned child
        // view is not needed.
        inflater.inflate(getLayoutResource(), (ViewGroup) view.findViewById(R.id.content));
        return view;
    }

    /**
     * setupContent runs before the frame parts are configured; findViewCached works here because
     * the fragment's view is already set once onCreateView returns.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewGroup content = view.findViewById(R.id.content);
        setupContent(content, savedInstanceState);

        Bundle args = ensureArgs();
        // A missing title hides the title view, while an empty string would still show an empty
        // one.
        String title = args.getString("KEY_BASE_DIALOG_TITLE");
        if (title != null) {
            TextView titleView = (TextView) findViewCached(R.id.title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            TextView titleView = (TextView) findViewCached(R.id.title);
            titleView.setVisibility(View.GONE);
        }

        // The auto-dismiss flag is read once and copied into both button listeners, so
        // enableAutoDismiss after the view exists has no effect until the view is rebuilt.
        boolean dismiss = args.getBoolean("KEY_BASE_DIALOG_AUTO_DISMISS", false);
        String negativeBtn = args.getString("KEY_BASE_DIALOG_NEGATIVE");
        if (negativeBtn != null) {
            Button negative = (Button) findViewCached(R.id.negative);
            negative.setVisibility(View.VISIBLE);
            negative.setText(negativeBtn);
            // The listener keeps the fragment rather than the callback, so a negativeListener
            // assigned after this point is still used.
            findViewCached(R.id.negative).setOnClickListener(new ButtonListener(false, this, dismiss));
        } else {
            Button negative = (Button) findViewCached(R.id.negative);
            negative.setVisibility(View.GONE);
            findViewCached(R.id.negative).setOnClickListener(null);
        }

        String positiveBtn = args.getString("KEY_BASE_DIALOG_POSITIVE");
        if (positiveBtn != null) {
            Button positive = (Button) findViewCached(R.id.positive);
            positive.setVisibility(View.VISIBLE);
            positive.setText(positiveBtn);
            findViewCached(R.id.positive).setOnClickListener(new ButtonListener(true, this, dismiss));
        } else {
            Button positive = (Button) findViewCached(R.id.positive);
            positive.setVisibility(View.GONE);
            findViewCached(R.id.positive).setOnClickListener(null);
        }

        View divider = findViewCached(R.id.negative_positive_divider);
        // The divider between the buttons appears only when both are visible; with only a positive
        // button the divider is hidden but the panel stays.
        boolean dividerVisibility = findViewCached(R.id.negative).getVisibility() == View.VISIBLE
                && findViewCached(R.id.positive).getVisibility() == View.VISIBLE;
        divider.setVisibility(dividerVisibility ? View.VISIBLE : View.GONE);
        // With neither button visible, the whole button panel and the divider above it are hidden
        // as well.
        if (findViewCached(R.id.negative).getVisibility() != View.VISIBLE &&
                !(findViewCached(R.id.positive).getVisibility() == View.VISIBLE)) {
            findViewCached(R.id.button_panel).setVisibility(View.GONE);
            findViewCached(R.id.divider).setVisibility(View.GONE);
        }

        // Without the cancelable key, back presses and outside taps do not close the dialog.
        setCancelable(args.getBoolean("KEY_BASE_DIALOG_CANCELABLE", false));
    }

    /**
     * Layout inflated into R.id.content by onCreateView.
     */
    public abstract int getLayoutResource();

    /**
     * 构建响应View的生命周期程序
     *
     * @param view               承载 {@link #getLayoutResource()} 布局的内容容器
     * @param savedInstanceState 缓存实例
     */
    public void setupContent(View view, Bundle savedInstanceState) { }

    /**
     * Creates and attaches an empty bundle when none exists, so every setter and onViewCreated can
     * put or get keys without null checks.
     */
    public final Bundle ensureArgs() {
        Bundle args = this.getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    /**
     * The string is resolved now with the given context, so the bundle holds text, not a resource
     * id; it only shows if set before the view is created.
     */
    public final void setTitle(Context context, int title) {
        ensureArgs().putString("KEY_BASE_DIALOG_TITLE", context.getString(title));
    }

    /**
     * Returns null before the view is created or after it is destroyed, letting subclasses update
     * live views only when they exist.
     */
    public final View getContentFrame() {
        View view = this.getView();
        return view != null ? view.findViewById(R.id.content) : null;
    }

    public final void setPositiveButton(Context context, int text, DialogInterface.OnClickListener listener) {
        ensureArgs().putString("KEY_BASE_DIALOG_POSITIVE", context.getString(text));
        this.positiveListener = listener;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) cache.clear();
    }

    /**
     * Clears the callbacks and the Dialog's show, dismiss and cancel listeners, then empties the
     * view cache so a rebuilt view never gets views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        this.negativeListener = null;
        this.positiveListener = null;
        Dialog dialog = this.getDialog();
        if (dialog != null) dialog.setOnShowListener(null);
        if (dialog != null) dialog.setOnDismissListener(null);
        if (dialog != null) dialog.setOnCancelListener(null);
        super.onDestroyView();
        clearViewCache();
    }

    public HashMap viewCache;

    /**
     * Keys are boxed view ids; with no view yet it returns null without caching, and a null lookup
     * result is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) viewCache = new HashMap();
        View result = (View) viewCache.get(id);
        if (result == null) {
            View view = this.getView();
            if (view == null) return null;
            result = view.findViewById(id);
            viewCache.put(id, result);
        }
        return result;
    }

    public final void enableAutoDismiss() {
        ensureArgs().putBoolean("KEY_BASE_DIALOG_AUTO_DISMISS", true);
    }

    /**
     * Static class that keeps the owning dialog as an Object and casts it back on each click.
     */
    private final static class ButtonListener implements View.OnClickListener {
        private ButtonListener(boolean positive, Object tag, boolean dismiss) {
            this.positive = positive;
            this.dismiss = dismiss;
            this.tag = tag;
        }

        private final boolean positive;
        private final boolean dismiss;
        private final Object tag;

        @Override
        public void onClick(View v) {
            if (positive) {
                // The callback receives the fragment's Dialog and the button constant, and it runs
                // before any auto-dismiss.
                DialogInterface.OnClickListener listener = ((BaseDialog) tag).positiveListener;
                if (listener != null) listener.onClick(((BaseDialog) tag).getDialog(),
                        DialogInterface.BUTTON_POSITIVE);
                if (dismiss) ((BaseDialog) tag).dismiss();
            } else {
                DialogInterface.OnClickListener listener = ((BaseDialog) tag).negativeListener;
                if (listener != null) listener.onClick(((BaseDialog) tag).getDialog(),
                        DialogInterface.BUTTON_NEGATIVE);
                if (dismiss) ((BaseDialog) tag).dismiss();
            }
        }
    }

}
