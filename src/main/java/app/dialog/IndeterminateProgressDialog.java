/*
 * Shows a spinner dialog, built directly on DialogFragment rather than BaseDialog. onViewCreated
 * finds the progress bar through a lazily created map, shows or hides it according to the
 * KEY_VISIBLE argument and makes the dialog non-cancelable. onDestroyView detaches the Dialog's
 * listeners and empties the map.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import net.privilia.zhpg.df.R;

public final class IndeterminateProgressDialog extends androidx.fragment.app.DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_indeterminate_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The map is keyed by view id, and onDestroyView empties it so a rebuilt view gets fresh
        // lookups.
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }
        View progress = (View) viewCache.get(R.id.progress_bar);
        if (progress == null) {
            View rootView = this.getView();
            if (rootView == null) {
                progress = null;
            } else {
                progress = rootView.findViewById(R.id.progress_bar);
                viewCache.put(R.id.progress_bar, progress);
            }
        }
        View progressBar = progress;
        Bundle args = this.getArguments();
        if (args == null) {
            args = new Bundle();
            this.setArguments(args);
        } // 确保参数非空
        // A missing KEY_VISIBLE key reads as true, so an empty or new bundle leaves the bar
        // visible.
        progressBar.setVisibility(args.getBoolean("KEY_VISIBLE", true) ? View.VISIBLE : View.GONE);
        // Back presses and outside taps never close this dialog, so the code that shows it must
        // dismiss it.
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = this.getDialog();
        if (dialog != null) dialog.setOnShowListener(null);
        if (dialog != null) dialog.setOnDismissListener(null);
        if (dialog != null) dialog.setOnCancelListener(null);
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public HashMap viewCache;
}
