/*
 * Helpers shared by the Robolectric tests. A small HTTP server maps each request path onto a file
 * under stubs/api. A polling loop lets worker threads finish while it advances the paused main
 * looper. Toast text is read back from Robolectric's shadow, and a listener records banner events
 * as strings so a whole sequence can be compared in one assertion.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.TextView;

import cn.jaldera.vod.banner.BlurBanner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Serves stubs/api on 127.0.0.1:8080, where api_host points, and waits for the main thread. */
public final class TestSupport {
    public static final String API = "http://127.0.0.1:8080";

    public static HttpServer serveStubApi() throws IOException {
        // Binds the fixed port that API names, so a second server cannot start while one runs;
        // each test stops its own in finally.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/api in the working directory:
            // /img/banner1.png reads stubs/api/img/banner1.png.
            Path file = Paths.get("stubs/api", exchange.getRequestURI().getPath());
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                // A length of -1 sends no body, so a missing file gives a bare 404.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String stubApiFile(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/api", path)), StandardCharsets.UTF_8);
    }

    /** Moves the main clock along with real time until done holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Each pass sleeps 10 ms of real time so that worker threads such as fetches can progress,
        // then runs the main-looper tasks due within the next 10 ms, such as a banner's posted
        // run.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static String latestToastText() {
        // Null until a toast has been shown; otherwise the text of the toast's standard message
        // view.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Records the banner events that reach it. */
    public static class BannerEvents extends ArrayList<String> implements BlurBanner.OnBannerActionListener {
        @Override
        public void onBannerBitmap(int position, Bitmap bitmap) {
            // Entries such as "bitmap 0" or "action 1 item" let a test compare the whole event
            // order with one list.
            add("bitmap " + position);
        }

        @Override
        public void onBannerAction(int position, Object item) {
            add("action " + position + " " + item);
        }
    }
}
