/*
 * Gives a banner item's picture as a URL that the banner's image loader fetches.
 */
package app.banner;

/**
 * An item that a banner shows; BannerImageLoader loads its image.
 */
public interface BannerItem {
    String getImage();
}
