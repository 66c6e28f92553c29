/*
 * Rotates through its list by posting itself to the view's message queue. start resets the index
 * and runs at once, and each run shows the next item and posts the next run 3 s later. The loader
 * callback and the click listener both report the current position, so a bitmap or click refers to
 * whichever item the last run picked.
 */
package cn.jaldera.vod.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

import app.banner.BannerImageLoader;

/**
 * The banner: shows one item at a time through BannerImageLoader and moves on to the next every
 * few seconds. Reports each shown bitmap and each click to its listener.
 */
public class BlurBanner<T> extends ImageView implements Runnable {
    private static final long INTERVAL_MS = 3000;

    private final BannerImageLoader imageLoader = new BannerImageLoader();
    private List<T> dataList = Collections.emptyList();
    private OnBannerActionListener listener;
    private int position;

    public BlurBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageLoader.setCallback((bitmap, imagePath) -> {
            if (listener != null) listener.onBannerBitmap(position, bitmap);
        });
        setOnClickListener(v -> {
            if (listener != null && !dataList.isEmpty()) listener.onBannerAction(position, dataList.get(position));
        });
    }

    public void setOnBannerActionListener(OnBannerActionListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    /**
     * Shows the first item, then the next one every INTERVAL_MS.
     */
    public void start() {
        // Drops a pending run, so calling start twice does not leave two rotations posting at
        // once.
        removeCallbacks(this);
        // Set to -1 so that the first run's increment lands on item 0.
        position = -1;
        run();
    }

    @Override
    public void run() {
        // An empty list ends the rotation: nothing is shown and no further run is posted.
        if (dataList.isEmpty()) return;
        // Wraps around: with 3 items the positions go 0, 1, 2, 0, and so on.
        position = (position + 1) % dataList.size();
        imageLoader.displayImage(getContext(), dataList.get(position), this);
        postDelayed(this, INTERVAL_MS);
    }

    public interface OnBannerActionListener {
        void onBannerBitmap(int position, Bitmap bitmap);

        void onBannerAction(int position, Object item);
    }
}
