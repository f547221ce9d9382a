// Stand-in for the ad SDK's native video view, which no registry serves: it holds the state that
// CacheReadyTask reads and logs (tag "AdVideoView") what it is asked to do. Nothing is drawn.
package com.qq.e.comm.plugin.gdtnativead;

import android.util.Log;

import java.util.Arrays;

public class AdVideoView {
    public int retryCount;
    public boolean checkOnReady;
    public boolean paused;
    public final PlayerHelper playerHelper = new PlayerHelper();
    public Object videoInfo;
    public String videoCacheKey;
    public VideoPlayer videoPlayer;
    public long lastCacheReadyTime;
    public boolean autoPlayEnabled;
    public int playState = -1;

    /** A view can play once it has a player. */
    public boolean canPlay() {
        return videoPlayer != null;
    }

    public void callbackEventListener(int event, Object[] args) {
        Log.d("AdVideoView", "event " + event + " " + Arrays.toString(args));
    }

    public void refreshState() {
        Log.d("AdVideoView", "refreshState");
    }

    public static class PlayerHelper {
        public void prepare() {
            Log.d("AdVideoView", "prepare");
        }
    }

    public static class VideoPlayer {
        private String dataSource;

        public void setDataSource(String path) {
            dataSource = path;
        }

        public void play() {
            Log.d("AdVideoView", "play " + dataSource);
        }
    }
}
