/*
 * Checks the intents that open RemoteGalleryActivity and the gallery's page counter. Two tests
 * start from the house photo grid opened by HousePhotosFragmentTest.open and read the photo list
 * and the start position from the intent's extras. The third test walks the order info page's
 * child forms and taps their images. photos() also asserts that each intent targets the gallery,
 * so every list it returns is known to come from such an intent.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;
import app.ui.pages.FieldSurveyFragment;
import app.ui.pages.HousePhotosFragment;
import app.ui.pages.HousePhotosFragmentTest;
import app.ui.pages.LandOwnershipSurveyFragment;
import app.ui.pages.OrderInfoFragment;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Photo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Detail;
import testsupport.TestServer;

/** The full-screen gallery of remote photos, as a house photo or a form's image opens it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteGalleryActivityTest {
    /**
     * Fails unless the intent starts the gallery, then returns the photos passed under KEY_PHOTOS.
     */
    private static List<Photo> photos(Intent intent) {
        assertEquals(RemoteGalleryActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableArrayListExtra("KEY_PHOTOS");
    }

    /**
     * The title is the counter, one-based position over total, as in "2/20".
     */
    private static String title(RemoteGalleryActivity gallery) {
        return ((TextView) gallery.findViewById(R.id.top_bar).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aHousePhotoTapOpensItsTypesPhotosAtThatPhotoAndThePagerMovesTheCount() {
        HousePhotosFragment page = HousePhotosFragmentTest.open("surveyor2", "ZS2025024");
        // The grid fills only after the server answers, and waiting for all 20 names makes sure
        // the child to be tapped is there.
        TestServer.await(() -> HousePhotosFragmentTest.photoNames(page).size() == 20);
        RecyclerView grid = page.getView().findViewById(R.id.photos);
        // Child 1 is the second photo, so the gallery must open on page two: "2/20".
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(20, photos(intent).size());
        // setup().visible() brings the gallery fully on screen before its counter and photo name
        // are read.
        RemoteGalleryActivity gallery = Robolectric.buildActivity(RemoteGalleryActivity.class, intent).setup().visible().get();
        assertEquals("2/20", title(gallery));
        assertEquals("房屋外观23", ((TextView) gallery.findViewById(R.id.photo_name)).getText().toString());
        ((ViewPager) gallery.findViewById(R.id.pager)).setCurrentItem(2);
        // Moving the pager to index 2 changes the counter to 3/20 without reopening the gallery.
        assertEquals("3/20", title(gallery));
    }

    @Test
    public void aPhotoWithoutAUrlIsLeftOutAndTheGalleryStillOpensAtTheTappedPhoto() {
        // the newest photo of the type has no url: it is shown first in the grid but not in the gallery
        HousePhotosFragment page = HousePhotosFragmentTest.open("surveyor2", "ZS2025003");
        // Waiting for this exact order proves that the url-less 房屋外观5 comes first in the grid.
        TestServer.await(() -> HousePhotosFragmentTest.photoNames(page).equals(List.of("房屋外观5", "房屋外观4", "房屋外观1")));
        ((RecyclerView) page.getView().findViewById(R.id.photos)).getChildAt(1).performClick();
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        List<String> names = new ArrayList<>();
        for (Photo photo : photos(intent)) names.add(photo.getName());
        assertEquals(List.of("房屋外观4", "房屋外观1"), names);
        // The position extra indexes the filtered list: grid child 1 becomes index 0 there,
        // because the photo before it was left out.
        assertEquals("房屋外观4", names.get(intent.getIntExtra("KEY_POSITION", -1)));
    }

    @Test
    public void theLandImageAndTheStructurePhotoOpenTheGalleryOnThatImage() {
        OrderDetailActivity activity = Detail.open("surveyor", "ZS2025011");
        OrderInfoFragment info = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof OrderInfoFragment) info = (OrderInfoFragment) f;
        List<String> names = new ArrayList<>();
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            // For the field survey form, the second entry of the nav list is tapped before the
            // form's image is looked up.
            if (f instanceof FieldSurveyFragment) ((RecyclerView) info.getView().findViewById(R.id.nav)).getChildAt(1).performClick();
            // Other child fragments have no image to tap.
            if (!(f instanceof LandOwnershipSurveyFragment) && !(f instanceof FieldSurveyFragment)) continue;
            View image = f.getView().findViewById(f instanceof FieldSurveyFragment ? R.id.structure_image : R.id.land_image);
            // The wait lets the form attach its click listener before the tap.
            TestServer.await(image::hasOnClickListeners);
            image.performClick();
            List<Photo> shown = photos(shadowOf(activity).getNextStartedActivity());
            assertEquals(1, shown.size());
            // Only the file name of the url is kept; the regular expression drops everything up to
            // the last slash.
            names.add(shown.get(0).getName() + " " + shown.get(0).getUrl().replaceAll(".*/", ""));
        }
        // The expected order follows the child fragment manager: the land form first, then the
        // field survey.
        assertEquals(List.of("宗地图 land.png", "房屋结构图 house-2.png"), names);
    }
}
