/*
 * Shows a horizontal progress bar and a percentage label inside the BaseDialog frame, where
 * progress is a fraction and 1.0 means full. setProgress stores the value in the arguments and,
 * when content exists, updates the bar and label at once. setupContent restores the stored value
 * when the view is rebuilt. findViewCached is overridden to use its own map, viewCache3.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

import net.privilia.zhpg.df.R;

public final class HorizontalProgressDialog extends BaseDialog {

    public final int layoutRes;

    public HorizontalProgressDialog() {
        layoutRes = R.layout.dialog_horizontal_progress;
    }

    @Override
    public void setupContent(View view, Bundle savedInstanceState) {
        super.setupContent(view, savedInstanceState);
        ProgressBar progress = view.findViewById(R.id.progress);
        // A maximum of 1000 gives steps of 0.1 percent, matching the one decimal in the label.
        progress.setMax(1000);
        Bundle args = ensureArgs();
        // Called after setMax so the value is not clamped to the default maximum of 100.
        setProgress(args.getFloat("KEY_PROGRESS", 0f));
    }

    @Override
    public int getLayoutResource() {
        return layoutRes;
    }

    public final void setProgress(float progress) {
        ensureArgs().putFloat("KEY_PROGRESS", progress);
        View content = getContentFrame();
        if (content != null) {
            ProgressBar progressBar = content.findViewById(R.id.progress);
            // The cast truncates while the label rounds: 0.4567 gives a bar value of 456 and the
            // label 45.7%, with the decimal sign following the default locale.
            progressBar.setProgress((int) (progress * 1000));
            TextView percentage = content.findViewById(R.id.percentage);
            String format = String.format("%.1f%%", progress * 100);
            percentage.setText(format);
        }
    }

    public HashMap viewCache3;

    @Override
    public void clearViewCache() {
        HashMap cache3 = this.viewCache3;
        if (cache3 != null) cache3.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The base onViewCreated calls this override, so lookups for the frame's title and buttons
     * land in viewCache3.
     */
    @Override
    public View findViewCached(int id) {
        if (this.viewCache3 == null) {
            viewCache3 = new HashMap();
        }
        View result = (View) viewCache3.get(id);
        if (result == null) {
            View view = this.getView();
            if (view == null) return null;
            result = view.findViewById(id);
            viewCache3.put(id, result);
        }
        return result;
    }

}
