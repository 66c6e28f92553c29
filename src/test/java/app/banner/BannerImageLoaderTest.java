/*
 * Runs the loader against the local test server. A found image is shown in the view and reported
 * with that same bitmap and its path. A missing image still reports its path, with a bitmap filled
 * with a fixed colour. A null item leaves the view without a drawable.
 */
package app.banner;

import static app.TestSupport.API;
import static app.TestSupport.idleUntil;
import static app.TestSupport.serveStubApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jaldera.vod.bean.VodBean;

import com.blankj.utilcode.util.GsonUtils;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    /**
     * Every report is recorded, so the list sizes tell how many loads have finished.
     */
    private final BannerImageLoader loader = new BannerImageLoader().setCallback((bitmap, path) -> {
        bitmaps.add(bitmap);
        paths.add(path);
    });

    @Test
    public void reportsTheLoadedBitmapOrBlurBgAndLoadsNothingForNoItem() throws Exception {
        HttpServer server = serveStubApi();
        try {
            ImageView view = imageView();
            loader.displayImage(context, item(API + "/img/banner1.png"), view);
            // Loading is asynchronous, so the test polls until the first report arrives.
            idleUntil(() -> paths.size() == 1);
            assertEquals(API + "/img/banner1.png", paths.get(0));
            // assertSame: the reported bitmap is the very object set on the view, not a copy.
            assertSame(bitmaps.get(0), ((BitmapDrawable) view.getDrawable()).getBitmap());

            loader.displayImage(context, item(API + "/img/missing.png"), imageView());
            idleUntil(() -> paths.size() == 2);
            assertEquals(API + "/img/missing.png", paths.get(1));
            // The server answers 404 here, and the report still comes, with the fallback colour at
            // the top-left pixel in place of an image.
            assertEquals(0xFF455A64, bitmaps.get(1).getPixel(0, 0));

            ImageView untouched = imageView();
            loader.displayImage(context, null, untouched);
            // Checked at once: a null item sets nothing on the view.
            assertNull(untouched.getDrawable());
        } finally {
            server.stop(0);
        }
    }

    private ImageView imageView() {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(96, 54)); // a size, or Glide waits for one
        return view;
    }

    private static VodBean item(String image) {
        // Only image is set; name stays null.
        return GsonUtils.fromJson("{\"image\":\"" + image + "\"}", VodBean.class);
    }
}
