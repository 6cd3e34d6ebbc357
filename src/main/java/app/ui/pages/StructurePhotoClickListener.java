/*
 * Opens the structure photo in RemoteGalleryActivity, as a Photo built from the structure label
 * and the stored URL. While the fragment has an activity, the transition animates from the
 * structure image view under the shared name "image".
 */
package app.ui.pages;

import android.view.View;
import android.widget.ImageView;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Photo;
import net.privilia.zhpg.entity.typg.FieldSurveyForm;
import net.privilia.zhpg.ui.activity.RemoteGalleryActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

public final class StructurePhotoClickListener implements View.OnClickListener {
    public final FieldSurveyFragment owner;
    public final String photoUrl;

    public StructurePhotoClickListener(String photoUrl2, FieldSurveyFragment fieldSurveyFragment, FieldSurveyForm fieldSurveyForm) {
        this.photoUrl = photoUrl2;
        this.owner = fieldSurveyFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // With no activity the options are null, and the gallery starts without the shared-element
        // transition.
        ActivityOptionsCompat options = activity != null ? ActivityOptionsCompat.makeSceneTransitionAnimation(activity, (ImageView) this.owner.findCachedView(R.id.structure_image), "image") : null;
        RemoteGalleryActivity.launcher.start(this.owner, new Photo(this.owner.getString(R.string.field_survey_label_structure), this.photoUrl), options);
    }
}
