/*
 * Shows update details inside the BaseDialog frame, built from a VersionInfo parcelable that
 * callers place in the arguments under KEY_VERSION. setupContent reads that object on view
 * creation and passes it, with a context, to showVersionInfo. showVersionInfo fills one message
 * string from a template with the version name, a readable download size and the update notes.
 * findViewCached uses its own map, viewCache2.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.VersionInfo;

public final class NewVersionDialog extends BaseDialog {

    public final int layoutRes;

    public NewVersionDialog() {
        layoutRes = R.layout.dialog_new_version;
    }

    @Override
    public void setupContent(View view, Bundle savedInstanceState) {
        super.setupContent(view, savedInstanceState);
        Bundle args = ensureArgs();
        // A missing parcelable or a detached fragment with no context leaves the message at the
        // layout's default text.
        VersionInfo info = args.getParcelable("KEY_VERSION");
        if (info != null) {
            Context anyContext = getContext();
            if (anyContext != null) {
                Context context = anyContext;
                VersionInfo versionInfo = info;
                showVersionInfo(context, versionInfo);
            }
        }
    }

    /**
     * Only writes to live views and stores nothing, so a call before the content exists does
     * nothing, and only the bundled KEY_VERSION value is restored after recreation.
     */
    public final void showVersionInfo(Context context, VersionInfo info) {
        View content = getContentFrame();
        if (content != null) {
            // The size goes to formatShortFileSize as a byte count and comes out as short readable
            // text for the context's locale.
            String dataSize = Formatter.formatShortFileSize(context, info.getSize());
            TextView message = content.findViewById(R.id.message);
            message.setText(context.getString(R.string.app_update_content_template,
                    info.getVersionName(), dataSize, info.getUpdateInfo()));
        }
    }

    @Override
    public int getLayoutResource() {
        return layoutRes;
    }

    public HashMap viewCache2;

    @Override
    public void clearViewCache() {
        HashMap cache2 = this.viewCache2;
        if (cache2 != null) cache2.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The base onViewCreated uses this override, so the frame's views are cached in viewCache2.
     */
    @Override
    public View findViewCached(int id) {
        if (this.viewCache2 == null) {
            viewCache2 = new HashMap();
        }
        View result = (View) viewCache2.get(id);
        if (result == null) {
            View view = this.getView();
            if (view == null) return null;
            result = view.findViewById(id);
            viewCache2.put(id, result);
        }
        return result;
    }

}
