/*
 * Binds a banner row in a multi-type RecyclerView, made of a BlurBanner carousel fed with the
 * row's data list, an optional ad web view and a background image. selectAd, called before
 * binding, stores an outer listener and picks one of five banner ad slots from the stored startup
 * config. Without that call, the ad stays hidden and banner events go nowhere. The binder
 * registers itself as the banner's listener and forwards bitmap and click events to the outer
 * listener. The ad slot is read from StartDataStore when selectAd runs, while the background
 * setting is read again on every bind.
 */
package app.banner;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.vod.core.data.StartDataStore;

import cn.jaldera.vod.ad.AdWebView;
import cn.jaldera.vod.banner.BlurBanner;
import cn.jaldera.vod.bean.BannerBean;
import cn.jaldera.vod.bean.StartBean;
import cn.jaldera.vod.bean.VodBean;

import com.blankj.utilcode.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

import teng.wan.ys.R;

public class BannerViewBinder extends ItemViewBinder<BannerBean, BannerViewBinder.BannerViewHolder> implements BlurBanner.OnBannerActionListener {
    /**
     * This is the ad slot chosen by selectAd. If it is null, the ad web view is hidden on bind.
     */
    public StartBean.Ad adConfig;
    public BlurBanner.OnBannerActionListener blurListener;

    /**
     * Returns this for chaining. An adCode of -1 sets only the listener, and 0 to 4 select the
     * first to fifth banner ad slot. For example, adCode 2 with a non-null third slot sets
     * adConfig to that slot. Any other code, a null config or an empty slot leaves adConfig
     * unchanged, including a value set by an earlier call.
     */
    public BannerViewBinder selectAd(BlurBanner.OnBannerActionListener blurListener, int adCode) {
        this.blurListener = blurListener;
        if (adCode == -1) {
            return this;
        }
        StartBean startBean = StartDataStore.Companion.getInstance().load("");
        if (startBean != null) {
            if (adCode == 0) {
                if (startBean.getAds() != null && startBean.getAds().getFirstBannerAd() != null)
                    adConfig = startBean.getAds().getFirstBannerAd();
            } else if (adCode == 1) {
                if (startBean.getAds() != null && startBean.getAds().getSecondBannerAd() != null)
                    adConfig = startBean.getAds().getSecondBannerAd();
            } else if (adCode == 2) {
                if (startBean.getAds() != null && startBean.getAds().getThirdBannerAd() != null)
                    adConfig = startBean.getAds().getThirdBannerAd();
            } else if (adCode == 3) {
                if (startBean.getAds() != null && startBean.getAds().getFourthBannerAd() != null)
                    adConfig = startBean.getAds().getFourthBannerAd();
            } else if (adCode == 4) {
                if (startBean.getAds() != null && startBean.getAds().getFifthBannerAd() != null)
                    adConfig = startBean.getAds().getFifthBannerAd();
            }
        }
        return this;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new BannerViewHolder(inflater.inflate(R.layout.item_banner, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder viewHolder, @NonNull BannerBean bannerVideo) {
        // This is set on every bind so a recycled banner reports to this binder, which forwards
        // the events to blurListener.
        viewHolder.getBlurBanner().setOnBannerActionListener(this);
        viewHolder.getBlurBanner().setDataList(bannerVideo.getDataList());
        viewHolder.getBlurBanner().start();

        // The ad shows only when there is a config, its content is non-empty and its status is
        // exactly 1. Any other status hides it.
        if (adConfig == null || StringUtils.isEmpty(adConfig.getContent()) || adConfig.getStatus() != 1) {
            viewHolder.getAdWebView().setVisibility(View.GONE);
        } else {
            viewHolder.getAdWebView().setVisibility(View.VISIBLE);
            viewHolder.getAdWebView().loadContent(adConfig.getContent());
        }

        // Unlike selectAd, this expects the stored StartBean to exist. requireNonNull throws
        // NullPointerException if load returns null.
        StartBean.Ads ads = Objects.requireNonNull(StartDataStore.Companion.getInstance().load("")).getAds();
        StartBean.Ad background = ads == null ? null : ads.getBannerBackgroundAd();
        // Here any status other than 0 counts as enabled, unlike the ad check above. A missing
        // background ad, status 0 or null content shows the default circle_bg drawable.
        if (background == null || background.getStatus() == 0 || background.getContent() == null) {
            viewHolder.getBackgroundImage().setImageResource(R.drawable.circle_bg);
        } else {
            // Picasso falls back to the same circle_bg drawable if the image fails to load.
            Picasso.get().load(background.getContent()).error(R.drawable.circle_bg).into(viewHolder.getBackgroundImage());
        }
    }

    @Override
    public void onBannerBitmap(int position, Bitmap bitmap) {
        // If no outer listener is set, the event is dropped.
        if (blurListener != null)
            blurListener.onBannerBitmap(position, bitmap);
    }

    @Override
    public void onBannerAction(int position, Object item) {
        if (blurListener != null)
            blurListener.onBannerAction(position, item);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final BlurBanner<VodBean> blurBanner;
        @NonNull
        public final AdWebView adWebView;
        @NonNull
        public final ImageView backgroundImage;

        /**
         * The views are found once per inflated row and reused across binds.
         */
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            blurBanner = itemView.findViewById(R.id.item_banner);
            adWebView = itemView.findViewById(R.id.adWebView);
            backgroundImage = itemView.findViewById(R.id.banner_backg);
        }

        public @NonNull
        BlurBanner<VodBean> getBlurBanner() {
            return blurBanner;
        }

        public @NonNull
        AdWebView getAdWebView() {
            return adWebView;
        }

        public @NonNull
        ImageView getBackgroundImage() {
            return backgroundImage;
        }
    }
}
