/*
 * Checks load's choice of source. The argument is parsed only while nothing is stored, and an
 * empty argument then gives null. Once something is saved, the stored JSON wins over any argument.
 */
package app.vod.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartDataStoreTest {
    private static final String STORED = "{\"ads\":{\"firstBannerAd\":{\"status\":1,\"content\":\"stored\"}}}";
    private static final String GIVEN = "{\"ads\":{\"firstBannerAd\":{\"status\":0,\"content\":\"given\"}}}";

    @Test
    public void loadParsesTheStoredDataElseTheArgument() {
        // Clears first, so the fallback branch is what the first two checks exercise.
        SPUtils.getInstance().clear();
        StartDataStore store = StartDataStore.Companion.getInstance();
        assertNull(store.load(""));
        assertEquals("given", store.load(GIVEN).getAds().getFirstBannerAd().getContent());

        store.save(STORED);
        assertEquals("stored", store.load("").getAds().getFirstBannerAd().getContent());
        // Status 1 comes from STORED; the status 0 in GIVEN is ignored.
        assertEquals(1, store.load(GIVEN).getAds().getFirstBannerAd().getStatus());
    }
}
