/*
 * Checks that binding an ad whose status is 1 hands its content, unchanged, to the holder's web
 * view, read back through Robolectric's WebView shadow. No server and no stored startup data are
 * needed.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.jaldera.vod.bean.StartBean;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewBinderTest {
    @Test
    public void showsTheAdContentInItsWebView() {
        Context context = RuntimeEnvironment.getApplication();
        AdViewBinder binder = new AdViewBinder();
        // A bare FrameLayout is enough as the parent; no RecyclerView is involved.
        AdViewBinder.AdViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(context), new FrameLayout(context));
        binder.onBindViewHolder(holder, GsonUtils.fromJson("{\"status\":1,\"content\":\"<b>ad</b>\"}", StartBean.Ad.class));
        assertEquals("<b>ad</b>", shadowOf(holder.adWebView).getLastLoadDataWithBaseURL().data);
    }
}
