/*
 * Runs MainActivity end to end. With the local server, the first row's ad shows the first banner
 * ad, and the second row is the second banner ad's web view. The background gets a picture, and a
 * click on the banner toasts the first video's name. Without any server, the connection error is
 * shown as a toast and the list stays empty.
 */
package cn.jaldera.vod.ui;

import static app.TestSupport.idleUntil;
import static app.TestSupport.latestToastText;
import static app.TestSupport.serveStubApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldera.vod.ad.AdWebView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import teng.wan.ys.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheHomeListFromTheApiServer() throws Exception {
        HttpServer server = serveStubApi();
        try {
            // Lets Picasso start, which the banner row's background load needs.
            Robolectric.setupContentProvider(PicassoProvider.class);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.home_list);
            ImageView background = activity.findViewById(R.id.home_background);
            // Both the rows and the background appear only after the worker thread's fetches
            // finish, so the test polls until both are there.
            idleUntil(() -> list.getChildCount() == 2 && background.getDrawable() != null);

            View bannerRow = list.getChildAt(0);
            AdWebView bannerAd = bannerRow.findViewById(R.id.adWebView);
            assertEquals("<p>First banner ad</p>", shadowOf(bannerAd).getLastLoadDataWithBaseURL().data);
            // The second row is the AdWebView itself, so it is cast directly.
            assertEquals("<p>Second banner ad</p>", shadowOf((AdWebView) list.getChildAt(1)).getLastLoadDataWithBaseURL().data);
            bannerRow.findViewById(R.id.item_banner).performClick();
            // The toast is posted through the background view's queue, so the test polls for it.
            idleUntil(() -> "First video".equals(latestToastText()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void showsTheErrorAndAnEmptyListWithoutTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> latestToastText() != null);
        // The toast shows the exception's toString, so the text names the exception class.
        assertTrue(latestToastText(), latestToastText().contains("ConnectException"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.home_list)).getChildCount());
    }
}
