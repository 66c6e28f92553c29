/*
 * Only displayImage; the library class also has createImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image loader type of the banner library 1.x, which no registry serves: the
 * one member that BannerImageLoader overrides.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
