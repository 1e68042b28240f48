/*
 * Checks PX5's cache size, cache clearing and video playing against a Robolectric host activity.
 * setUp creates a VideoCache folder under the files dir that holds "b" (5 bytes) and "part/a" (10
 * bytes), plus one under the external files dir that holds "c" (7 bytes), and starts with storage
 * mounted. Each result the page gets is added to a list. lastData lets the loopers run and then
 * reads the "data" field of the latest result.
 */
package com.lt.plugin.x5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginContext;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PX5Test {

    private final PX5 px5 = new PX5();
    private final List<String> results = new ArrayList<>();
    private final PluginCallback page = results::add;
    private PluginContext host;
    private File internal;
    private File external;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(PluginContext.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        internal = new File(host.getFilesDir(), "VideoCache");
        external = host.getExternalFilesDir("VideoCache");
        // The nested "part" folder shows that sizing and clearing go down into subfolders.
        write(new File(internal, "part"), "a", 10);
        write(internal, "b", 5);
        write(external, "c", 7);
    }

    /**
     * Creates the folder first if needed, then writes a file of that many zero bytes.
     */
    private static void write(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), new byte[bytes]);
    }

    /** Lets PX5's worker thread finish what was posted to it, leaving the main looper alone. */
    private static void idleWorkers() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
    }

    /**
     * Workers are idled before the main looper, so that a result they post there is delivered by
     * the second idle. If no result arrived, results.get throws.
     */
    private Object lastData() throws Exception {
        idleWorkers();
        shadowOf(Looper.getMainLooper()).idle();
        return new JSONObject(results.get(results.size() - 1)).get("data");
    }

    @Test
    public void videoCacheSizeCountsExternalFolderOnlyWhileMounted() throws Exception {
        px5.videoCacheSize(new JSONObject(), host, page);
        // 10 + 5 + 7 = 22, and the size comes back as a string rather than a number.
        assertEquals("22", lastData());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        px5.videoCacheSize(new JSONObject(), host, page);
        // With storage removed only the internal folder counts: 10 + 5 = 15.
        assertEquals("15", lastData());
    }

    @Test
    public void clearVideoCacheEmptiesFoldersKeepingThemAndExternalOnlyWhileMounted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        px5.clearVideoCache(new JSONObject(), host, page);
        assertEquals(true, lastData());
        // Both "b" and the "part" subfolder are gone, while external "c" stays because storage is
        // removed.
        assertEquals(0, internal.list().length);
        assertEquals(1, external.list().length);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        px5.clearVideoCache(new JSONObject(), host, page);
        assertEquals(true, lastData());
        assertEquals(0, external.list().length);
        // The folder is emptied but not deleted.
        assertTrue(internal.isDirectory());
    }

    @Test
    public void clearCacheEmptiesFoldersOffTheMainThreadWithoutResult() {
        px5.clearCache(host);
        idleWorkers();
        // Idling the workers alone is enough to clear both folders.
        assertEquals(0, internal.list().length + external.list().length);
        shadowOf(Looper.getMainLooper()).idle();
        // clearCache reports nothing to the page, even after the main looper runs.
        assertTrue(results.isEmpty());
    }

    @Test
    public void playVideoOpensOnlyWithUrlAndUsablePlayer() throws Exception {
        px5.playVideo(new JSONObject(), host, page);
        px5.playVideo(new JSONObject("{\"url\": \"\"}"), host, page);
        // A missing url and an empty url each resolve false at once, without starting anything.
        assertEquals("[{\"code\":0,\"data\":false,\"keep\":false}, {\"code\":0,\"data\":false,\"keep\":false}]", results.toString());
        assertNull(shadowOf(host).getNextStartedActivity());
        px5.playVideo(new JSONObject("{\"url\": \"https://example.com/a.mp4\"}"), host, page);
        // The expectation follows whatever TbsVideo reports in this environment, so the test holds
        // whether or not the player is usable.
        boolean usable = TbsVideo.canUseTbsPlayer(host);
        assertEquals(usable, lastData());
        assertEquals(usable, shadowOf(host).getNextStartedActivity() != null);
    }
}
