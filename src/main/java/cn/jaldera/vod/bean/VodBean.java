/*
 * Gson fills name and image from one dataList entry; image is the URL that the banner loads.
 */
package cn.jaldera.vod.bean;

import app.banner.BannerItem;

/**
 * A video of the API server's banner list.
 */
public class VodBean implements BannerItem {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    @Override
    public String getImage() {
        return image;
    }
}
