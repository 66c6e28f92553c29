/*
 * Loads banner images with Glide for a banner that passes each data item to displayImage. Each
 * image is center-cropped and then given rounded corners. After every load, whether it succeeds or
 * fails, the optional callback gets a bitmap and the image model as a string. On success the
 * bitmap is the loaded image, and on failure it is the placeholder drawable decoded as a bitmap.
 * The callback is set with the chainable setCallback, and the placeholder defaults to the blur_bg
 * drawable.
 */
package app.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import teng.wan.ys.R;

public class BannerImageLoader extends ImageLoader {
    public static final long serialVersionUID = 7338929115611451024L;

    /**
     * This may be null. Loads still run, but no bitmap is reported.
     */
    public BlurResultCallback callback;
    @DrawableRes
    public int placeholderResId;

    public BannerImageLoader() {
        placeholderResId = R.drawable.blur_bg;
    }

    public BannerImageLoader setCallback(BlurResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void displayImage(Context context, final Object path, final ImageView imageView) {
        // The banner passes its data item as path. Anything other than a BannerItem throws
        // ClassCastException, and null ends the call without loading.
        BannerItem item = (BannerItem) path;
        if (item == null) return;
        // CenterCrop runs first so the corners (radius 20, margin 0) are rounded on the already
        // cropped bitmap. Rounding first could let the crop cut the rounded edges away.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));
        Log.e("TAG", "displayImage: " + item.getImage());
        Glide.with(context).asBitmap().load(item.getImage())
                .sizeMultiplier(1.0f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(multi))
                .placeholder(placeholderResId)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onBlurResult(resource, String.valueOf(model));
                        }
                        // Returning false lets Glide go on to set the bitmap into imageView.
                        // Returning true would mark the event as handled and leave the view unset.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onBlurResult(ImageUtils.getBitmap(placeholderResId), String.valueOf(model));
                        }
                        // Returning false lets the target still receive the failure as usual,
                        // after the callback has been given the placeholder bitmap.
                        return false;
                    }
                }).into(imageView);
    }

    public interface BlurResultCallback {
        void onBlurResult(Bitmap bitmap, String imagePath);
    }
}
