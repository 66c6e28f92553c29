/*
 * Tests BannerViewBinder's ad choice, binding and event forwarding against startup JSON written
 * through StartDataStore. selectAd maps codes 0 to 4 onto the five banner ads. It keeps its
 * earlier choice when the code is out of range or the slot is absent. Binding shows the chosen ad
 * and a Picasso-loaded background, or else hides the ad and falls back to circle_bg. Events reach
 * only the listener given to selectAd.
 */
package app.banner;

import static app.TestSupport.idleUntil;
import static app.TestSupport.serveStubApi;
import static app.TestSupport.stubApiFile;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import app.TestSupport.BannerEvents;
import app.vod.core.data.StartDataStore;

import cn.jaldera.vod.bean.BannerBean;
import cn.jaldera.vod.bean.StartBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import teng.wan.ys.R;

@RunWith(RobolectricTestRunner.class)
public class BannerViewBinderTest {
    private static final String NO_ITEMS = "{\"dataList\":[]}";
    private final BannerEvents events = new BannerEvents();

    @Before
    public void clearStartupData() {
        // Starts each test with no stored startup JSON, so any reads fall back to the argument of
        // load.
        SPUtils.getInstance().clear();
    }

    @Test
    public void selectAdPicksTheBannerAdOfItsCodeOrLeavesIt() throws Exception {
        BannerViewBinder binder = new BannerViewBinder();
        // With nothing stored, selectAd leaves adConfig null rather than failing.
        assertNull(binder.selectAd(events, 0).adConfig);

        store(stubApiFile("jaldera_api.php/v1.main/startup"));
        String[] ads = {"First", "Second", "Third", "Fourth", "Fifth"};
        for (int code = 0; code < ads.length; code++) {
            // Code 0 gives "First banner ad" and code 4 gives "Fifth banner ad", as read from the
            // startup file under stubs/api.
            assertEquals("<p>" + ads[code] + " banner ad</p>", binder.selectAd(events, code).adConfig.getContent());
        }
        // Read after the loop: the last call, code 4, left the fifth ad here.
        StartBean.Ad fifth = binder.adConfig;
        // -1 is out of range, so the fifth ad stays; the null listener still replaces events, as
        // the next line checks.
        assertEquals(fifth, binder.selectAd(null, -1).adConfig);
        assertNull(binder.blurListener);
        // 5 is one past the last slot, so the choice again stays the fifth ad.
        assertEquals(fifth, binder.selectAd(events, 5).adConfig);
        store("{\"ads\":{}}");
        // Startup data with an empty ads block has no first ad, so code 0 keeps the fifth ad
        // rather than clearing it to null.
        assertEquals(fifth, binder.selectAd(events, 0).adConfig);
    }

    @Test
    public void bindStartsTheBannerAndShowsTheAdAndPicassoBackground() throws Exception {
        HttpServer server = serveStubApi();
        try {
            // Picasso takes its context from this provider, which the test has to start by hand
            // before the background can load.
            Robolectric.setupContentProvider(PicassoProvider.class);
            store(stubApiFile("jaldera_api.php/v1.main/startup"));
            BannerViewBinder.BannerViewHolder holder = bind(new BannerViewBinder().selectAd(events, 0), stubApiFile("jaldera_api.php/v1.vod"));
            // The banner's first bitmap and the background load separately, so the test waits for
            // both.
            idleUntil(() -> !events.isEmpty() && holder.backgroundImage.getDrawable() != null);

            assertEquals(asList("bitmap 0"), events);
            assertEquals(View.VISIBLE, holder.adWebView.getVisibility());
            assertEquals("<p>First banner ad</p>", shadowOf(holder.adWebView).getLastLoadDataWithBaseURL().data);
            // A loaded bitmap 120 pixels wide shows that the background came from the network
            // rather than from the circle_bg drawable.
            assertEquals(120, ((BitmapDrawable) holder.backgroundImage.getDrawable()).getBitmap().getWidth());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void bindHidesTheAdAndShowsCircleBgOrThrowsWithoutStartupData() {
        // Without stored startup data, binding throws NullPointerException even for an empty item
        // list.
        assertThrows(NullPointerException.class, () -> bind(new BannerViewBinder(), NO_ITEMS));

        // First ad off, second ad on but with empty content, background off: for both codes the ad
        // is hidden and circle_bg is used.
        store("{\"ads\":{\"firstBannerAd\":{\"status\":0,\"content\":\"ad\"},\"secondBannerAd\":{\"status\":1,\"content\":\"\"},"
                + "\"bannerBackgroundAd\":{\"status\":0,\"content\":\"http://127.0.0.1:8080/img/background.png\"}}}");
        for (int code = 0; code < 2; code++) {
            BannerViewBinder.BannerViewHolder holder = bind(new BannerViewBinder().selectAd(events, code), NO_ITEMS);
            assertEquals(View.GONE, holder.adWebView.getVisibility());
            assertEquals(R.drawable.circle_bg, shadowOf(holder.backgroundImage.getDrawable()).getCreatedFromResId());
        }
        // A background ad that is on but has no content, and startup data with no ads at all, both
        // fall back to circle_bg as well.
        for (String startup : new String[] {"{\"ads\":{\"bannerBackgroundAd\":{\"status\":1}}}", "{}"}) {
            store(startup);
            BannerViewBinder.BannerViewHolder holder = bind(new BannerViewBinder().selectAd(events, 0), NO_ITEMS);
            assertEquals(R.drawable.circle_bg, shadowOf(holder.backgroundImage.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eventsReachTheSelectAdListenerOrAreDropped() {
        BannerViewBinder binder = new BannerViewBinder();
        // No listener has been given yet, so these two events are dropped without error.
        binder.onBannerBitmap(0, null);
        binder.onBannerAction(0, "dropped");
        // selectAd returns the binder itself; -1 picks no ad but still sets the listener, so both
        // later events are recorded.
        binder.selectAd(events, -1).onBannerBitmap(2, null);
        binder.onBannerAction(3, "item");
        assertEquals(asList("bitmap 2", "action 3 item"), events);
    }

    private static void store(String startupJson) {
        // Writes the JSON that selectAd and onBindViewHolder later read back through load.
        StartDataStore.Companion.getInstance().save(startupJson);
    }

    private static BannerViewBinder.BannerViewHolder bind(BannerViewBinder binder, String bannerJson) {
        // A set-up activity supplies the inflater and a window, so the holder's views, including
        // the web view, can be built and attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        BannerViewBinder.BannerViewHolder holder = binder.onCreateViewHolder(activity.getLayoutInflater(), parent);
        parent.addView(holder.itemView);
        // Binds straight through the binder, without a RecyclerView, using the given banner JSON.
        binder.onBindViewHolder(holder, GsonUtils.fromJson(bannerJson, BannerBean.class));
        return holder;
    }
}
