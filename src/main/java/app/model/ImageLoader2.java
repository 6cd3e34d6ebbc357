package app.model;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers the list screens call: Glide's request manager for a context or view, and copies of
 * a fetched list as the adapter's item list.
 */
public final class ImageLoader2 {
    private ImageLoader2() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> toItemList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> transform(Iterable<? extends T> items) {
        return toList(items);
    }
}
