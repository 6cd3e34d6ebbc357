// Stand-in for Banner 1.4, which no registry here serves: only the members the app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Loads one banner image into the view the banner made for it (an ImageView).
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, View imageView);
}
