/*
 * Stateless RxJava mapping function that reads an HTTP response body as a bitmap and passes it on
 * wrapped in a Box; one shared INSTANCE serves every caller.
 */
package app.network.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import app.common.Box;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/** Decodes a response body into a bitmap. */
public final class BitmapMapper<T, R> implements Function {
    public static final BitmapMapper INSTANCE = new BitmapMapper<>();

    @Override
    public Object apply(Object o) {
        ResponseBody it = (ResponseBody) o;
        // decodeStream gives null when the bytes are not a decodable image, and that result is
        // still returned inside the Box.
        Bitmap bitmap = BitmapFactory.decodeStream(it.byteStream());
        return new Box<>(bitmap);
    }

    BitmapMapper() {
    }
}
