/*
 * Fetches the startup data and the banner list on a plain worker thread, then builds a list on the
 * UI thread with two row types: the banner row and, when present, the second banner ad. The banner
 * row uses ad code 0 and this activity as its listener. Each banner bitmap therefore becomes the
 * page background, and each click posts a toast of the item's name. Any failure while fetching or
 * parsing is caught and shown as a toast of the exception.
 */
package cn.jaldera.vod.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ad.AdViewBinder
import app.banner.BannerViewBinder
import app.config.ApiEndpoints
import app.config.data.toast.ToastSource
import app.vod.core.data.StartDataStore
import cn.jaldera.vod.banner.BlurBanner
import cn.jaldera.vod.bean.BannerBean
import cn.jaldera.vod.bean.StartBean
import cn.jaldera.vod.bean.VodBean
import cn.jaldera.vod.ui.play.PlayToastRunnable
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import me.drakeet.multitype.MultiTypeAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import teng.wan.ys.R
import java.io.IOException

/**
 * The launcher: the home list built from the API server's startup data and banner list, with the
 * banner's current picture behind it.
 */
class MainActivity : Activity(), BlurBanner.OnBannerActionListener {
    private val client = OkHttpClient()
    private lateinit var background: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        background = findViewById<ImageView>(R.id.home_background)!!
        val list = findViewById<RecyclerView>(R.id.home_list)!!
        // Must be set before any fetch, since fetch builds every URL from currentHost.
        ApiEndpoints.currentHost = getString(R.string.api_host)
        Thread {
            try {
                // Saved first, so that the load below and the banner binder read this fresh copy.
                StartDataStore.instance.save(fetch(ApiEndpoints.startupPath))
                val banner = GsonUtils.fromJson(fetch(ApiEndpoints.vodPath), BannerBean::class.java)
                // load("") parses what was just saved; the !! throws when that yields null, which
                // ends in the catch below.
                val ad = StartDataStore.instance.load("")!!.ads?.secondBannerAd
                runOnUiThread {
                    // listOfNotNull drops the ad when the ads block or its second slot is absent,
                    // leaving only the banner row.
                    val adapter = MultiTypeAdapter(listOfNotNull(banner, ad))
                    adapter.register(BannerBean::class.java, BannerViewBinder().selectAd(this, 0))
                    adapter.register(StartBean.Ad::class.java, AdViewBinder())
                    list.adapter = adapter
                }
            } catch (e: Exception) {
                ToastUtils.showShort(e.toString())
            }
        }.start()
    }

    private fun fetch(path: String): String =
        client.newCall(Request.Builder().url(ApiEndpoints.currentHost + path).build()).execute().use {
            // A reply that is not successful becomes an IOException naming the path and the code,
            // which the caller's catch then toasts.
            if (!it.isSuccessful) throw IOException("$path: HTTP ${it.code()}")
            it.body()!!.string()
        }

    override fun onBannerBitmap(position: Int, bitmap: Bitmap) = background.setImageBitmap(bitmap)

    override fun onBannerAction(position: Int, item: Any) {
        // Posted through the view's queue, so it runs on the UI thread; the item's name is read
        // when the toast is shown.
        background.post(PlayToastRunnable(ToastSource { (item as VodBean).name }))
    }
}
