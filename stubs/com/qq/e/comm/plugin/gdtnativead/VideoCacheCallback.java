// Stand-in for the ad SDK's video cache callback, which no registry serves: once its video is
// cached it runs a CacheReadyTask for itself on the main thread.
package com.qq.e.comm.plugin.gdtnativead;

import android.os.Handler;
import android.os.Looper;

public class VideoCacheCallback {
    final AdVideoView view;
    final String url;
    final boolean preload;

    public VideoCacheCallback(AdVideoView view, String url, boolean preload) {
        this.view = view;
        this.url = url;
        this.preload = preload;
    }

    public void onCached() {
        new Handler(Looper.getMainLooper()).post(new CacheReadyTask(this));
    }
}
