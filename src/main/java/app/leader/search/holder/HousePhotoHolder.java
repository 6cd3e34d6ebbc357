/*
 * Loads a house photo URL into the image view of item_house_photo through ImageLoader2 and Glide.
 * It also installs a HousePhotoClick, so taps reach the ItemClickListener given to the constructor
 * together with the item view.
 */
package app.leader.search.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import app.model.ImageLoader2;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.HousePhoto;

public final class HousePhotoHolder extends BaseHolder<HousePhoto> {
    /**
     * Receives the adapter position, the item view and the photo; the constructor rejects null.
     */
    public final BaseHolder.ItemClickListener<HousePhoto> listener;

    @Override // app.leader.search.holder.BaseHolder
    public void bind(int position, HousePhoto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result in
        // Glide's disk cache, so rebinding the same URL while scrolling can avoid another
        // download.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = ImageLoader2.with(this.itemView)
                .load(data.getUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        requestBuilder.into((ImageView) view.findViewById(R.id.image));
        // Replaced on each bind so a recycled tile reports the photo it now shows.
        this.itemView.setOnClickListener(new HousePhotoClick(this, data));
    }

    public HousePhotoHolder(ViewGroup viewGroup, BaseHolder.ItemClickListener<HousePhoto> itemClickListener) {
        super(viewGroup, R.layout.item_house_photo);
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(itemClickListener, "mOnItemClickListener");
        this.listener = itemClickListener;
    }
}
