/*
 * Click handler for the survey's location icon. When the fragment's activity implements
 * OnLocateListener, it shows a short toast and then asks the activity to locate; otherwise the
 * click does nothing.
 */
package app.ui.pages;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.LandOwnershipSurveyForm;

import kotlin.jvm.internal.Intrinsics;

public final class LocateClickListener implements View.OnClickListener {
    public final LandOwnershipSurveyFragment fragment;

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        LandOwnershipSurveyFragment.OnLocateListener listener;
        // A detached fragment has a null activity, which also fails this check, so its clicks do
        // nothing.
        if(!(activity instanceof LandOwnershipSurveyFragment.OnLocateListener)) {
            listener = null;
        } else {
            listener = (LandOwnershipSurveyFragment.OnLocateListener)activity;
        }

        if(listener != null) {
            // The toast uses the application context from App.instance instead of the activity.
            Context context = App.instance;
            Intrinsics.checkNotNull(context);
            Toast.makeText(context, context.getString(R.string.map_fly_to_location_notification), Toast.LENGTH_SHORT).show();
            listener.onLocate();
        }

    }

    public LocateClickListener(LandOwnershipSurveyFragment fragment, LandOwnershipSurveyForm form) {
        this.fragment = fragment;
    }
}
