/*
 * Click handler on the field survey page. It shows a short notice and then calls onComplete on the
 * hosting activity, but only when that activity implements FieldSurveyFragment.Callback.
 */
package app.ui.pages;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.FieldSurveyForm;
import androidx.fragment.app.FragmentActivity;

public final class MapFlyToHouseClickListener implements View.OnClickListener {

    public final FieldSurveyFragment owner;

    @Override
    public final void onClick(View it) {
        FragmentActivity activity = this.owner.getActivity();
        // The instanceof check makes a detached fragment, or an activity without the callback,
        // fall through with no toast and no call.
        FieldSurveyFragment.Callback item = (FieldSurveyFragment.Callback) (activity instanceof FieldSurveyFragment.Callback ? activity : null);

        if (item != null) {
            // The application context is used for the text and the toast, so no activity context
            // is held.
            Context context = App.instance;
            // The notice is shown before onComplete is called.
            Toast.makeText(context, context.getString(R.string.map_fly_to_house_notification), Toast.LENGTH_SHORT).show();

            item.onComplete();
        }

    }

    /**
     * The form argument is not stored.
     */
    public MapFlyToHouseClickListener(FieldSurveyFragment owner, FieldSurveyForm form) {
        this.owner = owner;
    }

}
