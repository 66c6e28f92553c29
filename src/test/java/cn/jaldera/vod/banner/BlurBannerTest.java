/*
 * Runs a real banner over the banner list under stubs/api and checks the order of events. The
 * first bitmap comes at position 0, followed by a click on item 0. The next bitmap comes once the
 * 3 s interval has passed on the polled main clock, followed by a click on item 1.
 */
package cn.jaldera.vod.banner;

import static app.TestSupport.idleUntil;
import static app.TestSupport.serveStubApi;
import static app.TestSupport.stubApiFile;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import app.TestSupport.BannerEvents;

import cn.jaldera.vod.bean.BannerBean;
import cn.jaldera.vod.bean.VodBean;

import com.blankj.utilcode.util.GsonUtils;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurBannerTest {
    @Test
    public void showsEachItemInTurnAndReportsClicks() throws Exception {
        HttpServer server = serveStubApi();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            BlurBanner<VodBean> banner = new BlurBanner<>(activity, null);
            // Gives the banner a fixed size, as the loader test does, so its image loader has one
            // to load into.
            activity.setContentView(banner, new ViewGroup.LayoutParams(96, 54));
            List<VodBean> items = GsonUtils.fromJson(stubApiFile("jaldera_api.php/v1.vod"), BannerBean.class).getDataList();
            BannerEvents events = new BannerEvents();
            banner.setOnBannerActionListener(events);
            banner.setDataList(items);

            banner.start();
            idleUntil(() -> events.size() == 1);
            banner.performClick();
            // Waits for the second bitmap, which comes only after the 3000 ms post fires as
            // idleUntil moves the clock forward.
            idleUntil(() -> events.size() == 3);
            banner.performClick();
            // Clicks report the same item objects from the list, so their toString values match.
            assertEquals(asList("bitmap 0", "action 0 " + items.get(0), "bitmap 1", "action 1 " + items.get(1)), events);
        } finally {
            server.stop(0);
        }
    }
}
