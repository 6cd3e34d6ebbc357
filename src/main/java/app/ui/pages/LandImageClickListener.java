/*
 * Click handler that opens RemoteGalleryActivity on the given image URL, wrapped in a Photo titled
 * with the land-image label. When the fragment has an activity, it adds a shared-element
 * transition from the land_image view under the name "image".
 */
package app.ui.pages;

import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Photo;
import net.privilia.zhpg.entity.typg.LandOwnershipSurveyForm;
import net.privilia.zhpg.ui.activity.RemoteGalleryActivity;

public final class LandImageClickListener implements View.OnClickListener {

    public LandImageClickListener(String imageUrl, LandOwnershipSurveyFragment owner, LandOwnershipSurveyForm form) {
        this.imageUrl = imageUrl;
        this.owner = owner;
    }

    public final LandOwnershipSurveyFragment owner;
    public final String imageUrl;

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = owner.getActivity();
        // Without an activity, no transition is built and the gallery starts with null options.
        ActivityOptionsCompat opts = activity != null
                ? ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        (ImageView) owner.findCachedViewById(R.id.land_image), "image")
                : null;
        Photo photo = new Photo(owner.getString(R.string.land_ownership_survey_label_land_image), imageUrl);
        RemoteGalleryActivity.Companion.start(owner, photo, opts);
    }
}
