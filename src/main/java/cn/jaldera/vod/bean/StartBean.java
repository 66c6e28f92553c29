/*
 * Gson fills this tree from the startup JSON. ads holds six Ad slots, five numbered banner ads and
 * one background, and any key missing from the JSON leaves its field null. An Ad without a status
 * keeps the int default 0, so it counts as off.
 */
package cn.jaldera.vod.bean;

/**
 * The API server's startup data.
 */
public class StartBean {
    private Ads ads;

    public Ads getAds() {
        return ads;
    }

    public static class Ads {
        /**
         * Codes 0 to 4 of BannerViewBinder.selectAd pick these five slots in this order.
         */
        private Ad firstBannerAd;
        private Ad secondBannerAd;
        private Ad thirdBannerAd;
        private Ad fourthBannerAd;
        private Ad fifthBannerAd;
        private Ad bannerBackgroundAd;

        public Ad getFirstBannerAd() {
            return firstBannerAd;
        }

        public Ad getSecondBannerAd() {
            return secondBannerAd;
        }

        public Ad getThirdBannerAd() {
            return thirdBannerAd;
        }

        public Ad getFourthBannerAd() {
            return fourthBannerAd;
        }

        public Ad getFifthBannerAd() {
            return fifthBannerAd;
        }

        public Ad getBannerBackgroundAd() {
            return bannerBackgroundAd;
        }
    }

    /**
     * An ad: shown when status is 1; content is its HTML, or a picture URL for the banner
     * background.
     */
    public static class Ad {
        private int status;
        private String content;

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }
    }
}
