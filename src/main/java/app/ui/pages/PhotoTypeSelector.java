/*
 * Handles a tap on a photo type tab in HousePhotosFragment. It moves the selection, repaints the
 * old and new tabs, shows that type's photo adapter and starts that type's loader.
 */
package app.ui.pages;

import androidx.recyclerview.widget.RecyclerView;

import app.common.NetworkTask;
import app.leader.search.adapter.MultiTypeAdapter;
import app.leader.search.holder.BaseHolder;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.HousePhotoTypeItem;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoTypeSelector implements BaseHolder.ItemSelectedListener {
    public final MultiTypeAdapter adapter;
    public final PhotosHost host;
    @Override
    public void onItemSelected(int index, Object item) {
        HousePhotoTypeItem photoType = (HousePhotoTypeItem)item;
        Intrinsics.checkNotNullParameter(photoType, "item");
        HousePhotosFragment owner = host.owner;
        int selectedIndex = owner.selectedTabIndex;
        // Tapping the selected tab does nothing. For example, going from tab 0 to tab 2 stores 2
        // and notifies positions 0 and 2 so both rebind.
        if (selectedIndex != index) {
            owner.selectedTabIndex = index;
            adapter.notifyItemChanged(selectedIndex);
            adapter.notifyItemChanged(index);
            int type = photoType.getType();
            RecyclerView photos = (RecyclerView)host.owner.findCachedView(R.id.photos);
            HousePhotosFragment.TypePhotoPager page = host.owner.typePagers.get(type);
            // A type with no pager leaves the photos list without an adapter, and a type with no
            // loader fetches nothing.
            photos.setAdapter(page != null ? page.adapter : null);
            NetworkTask loader = host.owner.typeCallbacks.get(type);
            if (loader != null)
                NetworkTask.executeDefault(loader, false, 1, (Object)null);
        }
    }

    public PhotoTypeSelector(MultiTypeAdapter adapter, PhotosHost photosHost) {
        this.adapter = adapter;
        this.host = photosHost;
    }
}
