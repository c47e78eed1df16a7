// Stands in for com.youth.banner.loader.ImageLoader of the Banner 1.4 library.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Shows the image at path (an item of Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
