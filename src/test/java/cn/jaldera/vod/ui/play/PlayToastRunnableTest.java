/*
 * Checks that one PlayToastRunnable reads its ToastSource on every run, not just once: changing
 * the text between runs changes the toast.
 */
package cn.jaldera.vod.ui.play;

import static app.TestSupport.latestToastText;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayToastRunnableTest {
    /**
     * A field rather than a local, so the lambda sees the later change.
     */
    private String text = "first";

    @Test
    public void eachRunToastsTheTextOfThatRun() {
        PlayToastRunnable runnable = new PlayToastRunnable(() -> text);
        runnable.run();
        assertEquals("first", latestToastText());

        text = "second";
        runnable.run();
        assertEquals("second", latestToastText());
    }
}
