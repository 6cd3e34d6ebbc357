package app.network.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import app.common.Box;
import i0.a.r.c;
import k0.k0_2;

/** Decodes a response body into a bitmap. */
public final class BitmapMapper<T, R> implements c {
    public static final BitmapMapper INSTANCE = new BitmapMapper<>();

    @Override
    public Object a(Object o) {
        k0_2 it = (k0_2) o;
        Bitmap bitmap = BitmapFactory.decodeStream(it.e().D());
        return new Box<>(bitmap);
    }

    BitmapMapper() {
    }
}
