/*
 * Checks what happens when a video cache callback reports that its video is cached. view() builds
 * an AdVideoView in a known state and backs it with a real file under the temp directory's
 * video_cache folder. cacheReady runs the callback, drains the main looper and returns the
 * "AdVideoView" log messages in order. Each test then compares that list and the view's fields
 * against the branch it expects.
 */
package com.qq.e.comm.plugin.gdtnativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What the video view does once the cache callback reports its video cached. */
@RunWith(RobolectricTestRunner.class)
public class CacheReadyTaskTest {
    /**
     * The file name equals the view's videoCacheKey, so the view finds it as the cached copy.
     */
    private final File cached = new File(new File(System.getProperty("java.io.tmpdir"), "video_cache"), "video-key");

    @Before
    public void cacheTheVideo() throws Exception {
        // The parent folder is created first, because createNewFile cannot create missing folders.
        cached.getParentFile().mkdirs();
        cached.createNewFile();
    }

    @After
    public void dropTheCache() {
        cached.delete();
    }

    /**
     * retryCount starts at 2 so the tests can see it reset to 0. videoInfo "info" shows up in the
     * logged event text.
     */
    private static AdVideoView view() {
        AdVideoView view = new AdVideoView();
        view.retryCount = 2;
        view.checkOnReady = true;
        view.videoInfo = "info";
        view.videoCacheKey = "video-key";
        view.videoPlayer = new AdVideoView.VideoPlayer();
        return view;
    }

    private static List<String> cacheReady(AdVideoView view, String url, boolean preload) {
        // The log is cleared first so the list holds only this callback's calls.
        ShadowLog.reset();
        new VideoCacheCallback(view, url, preload).onCached();
        // The callback's work is posted to the main looper, so it only runs once the looper is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdVideoView")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void cachedVideoIsPreparedAndPlayed() {
        AdVideoView view = view();
        List<String> calls = cacheReady(view, "", true);
        // Prepare, then play the cached file's absolute path, then refresh the state. The play
        // state becomes 1 and the cache-ready time is stamped.
        assertEquals(List.of("prepare", "play " + cached.getAbsolutePath(), "refreshState"), calls);
        assertEquals(0, view.retryCount);
        assertEquals(1, view.playState);
        assertTrue(view.lastCacheReadyTime > 0);
    }

    @Test
    public void branchesFollowTheViewsState() {
        AdVideoView paused = view();
        paused.paused = true;
        // A paused view skips preparing and leaves the play state at 0.
        assertFalse(cacheReady(paused, "", false).contains("prepare"));
        assertEquals(0, paused.playState);

        // A url with auto-play on leaves playing to the player: no cached file is set.
        AdVideoView autoPlay = view();
        autoPlay.autoPlayEnabled = true;
        assertEquals(List.of("prepare", "refreshState"), cacheReady(autoPlay, "http://video", false));

        // Without a player the view cannot play: event 21 is reported and nothing else happens.
        AdVideoView noPlayer = view();
        noPlayer.videoPlayer = null;
        assertEquals(List.of("event 21 [info]"), cacheReady(noPlayer, "", true));
        // The play state is set to -1 when the view has no player.
        assertEquals(-1, noPlayer.playState);

        AdVideoView notCached = view();
        // No file exists for this key, so only prepare runs and the cache-ready time stays at 0.
        notCached.videoCacheKey = "other-key";
        assertEquals(List.of("prepare"), cacheReady(notCached, "", true));
        assertEquals(0, notCached.lastCacheReadyTime);
    }
}
