/*
 * Binds advertisement items in a multi-type RecyclerView list. Each row is inflated from the ads
 * layout, its holder looks up the AdWebView once, and binding hands the ad's content string to
 * that web view.
 */
package app.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldera.vod.ad.AdWebView;
import cn.jaldera.vod.bean.StartBean;

import me.drakeet.multitype.ItemViewBinder;

import teng.wan.ys.R;

public class AdViewBinder extends ItemViewBinder<StartBean.Ad, AdViewBinder.AdViewHolder> {
    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new AdViewHolder(inflater.inflate(R.layout.item_ads, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder adViewHolder, @NonNull StartBean.Ad ad) {
        // This runs again whenever a recycled holder is rebound, so the web view is reloaded with
        // the current item's content instead of keeping the previous one.
        adViewHolder.adWebView.loadContent(ad.getContent());
    }
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final AdWebView adWebView;

        public AdViewHolder(@NonNull View adView) {
            super(adView);
            // The web view is looked up once per inflated row and then reused across binds.
            adWebView = adView.findViewById(R.id.adWebView);
        }
    }
}
