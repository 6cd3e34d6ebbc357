/*
 * Opens the remote gallery for a tapped house photo. Only photos that have a URL go to the
 * gallery, and the start index is recomputed within that filtered list.
 */
package app.ui.pages;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.leader.search.holder.BaseHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.App;
import net.privilia.zhpg.entity.Photo;
import net.privilia.zhpg.entity.typg.HousePhoto;
import net.privilia.zhpg.ui.activity.RemoteGalleryActivity;

public final class PhotoItemClickListener implements BaseHolder.ItemClickListener {

    public final HousePhotosFragment fragment;
    public final ArrayList<HousePhoto> photos;

    @Override
    public void onItemClick(int position, View itemView, Object data) {
        HousePhoto photo = (HousePhoto) data;
        int index = position;
        // The adapter position is trusted only if it points at the same photo in the shared list.
        // Otherwise indexOf finds it, giving -1 when it is absent.
        if (!Intrinsics.areEqual(CollectionsKt.getOrNull(this.photos, position), photo)) {
            index = this.photos.indexOf(photo);
        }

        ArrayList<HousePhoto> withUrl = new ArrayList<>();

        // Stays -1 when the tapped photo has no URL or was not found.
        int galleryIndex = -1;
        for (int i = 0; i < this.photos.size(); i++) {
            HousePhoto it = this.photos.get(i);
            boolean hasUrl = it.getUrl() != null;

            if (hasUrl) {
                if (i == index) {
                    // Example: photos A (with URL), B (no URL) and C (with URL), tapping C at
                    // index 2, gives withUrl [A, C] and galleryIndex 1.
                    galleryIndex = withUrl.size();
                }
                withUrl.add(it);
            }
        }

        ArrayList<Photo> galleryPhotos = new ArrayList<>();

        for (HousePhoto it : withUrl) {
            String name = it.getName();
            String url = it.getUrl();

            galleryPhotos.add(new Photo(name, url));
        }

        Intent intent = new Intent(App.instance, RemoteGalleryActivity.class);

        // The gallery receives name and URL pairs plus the start position, under the keys
        // KEY_PHOTOS and KEY_POSITION.
        intent.putParcelableArrayListExtra("KEY_PHOTOS", galleryPhotos);
        intent.putExtra("KEY_POSITION", galleryIndex);
        this.fragment.startActivity(intent, null);
    }

    public PhotoItemClickListener(HousePhotosFragment fragment, ArrayList<HousePhoto> photos) {
        this.fragment = fragment;
        this.photos = photos;
    }
}
