/*
 * Runs on the callback's view when its video cache is ready: it clears the retry count, may
 * prepare playback or fire event 21, then plays the cached file and records its play state.
 */
package com.qq.e.comm.plugin.gdtnativead;

import android.text.TextUtils;

import com.qq.e.comm.plugin.util.VideoCacheUtil;

import java.io.File;

/*
 * Runs once the video cache is ready: resumes or reports playback, then plays the cached file.
 */
class CacheReadyTask implements Runnable{

	private final VideoCacheCallback callback;

	CacheReadyTask(VideoCacheCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.view.retryCount = 0;
		// Only with checkOnReady set does the view prepare when playable and not paused, or report
		// event 21 with its videoInfo when not playable.
		if (callback.view.checkOnReady) {
			if (callback.view.canPlay()) {
				if (!callback.view.paused) {
					callback.view.playerHelper.prepare();
				}
			} else {
				callback.view.callbackEventListener(21, new Object[]{callback.view.videoInfo});
			}
		}
		File file = VideoCacheUtil.getCacheFile(callback.view.videoCacheKey);
		// If the player or cache file is null, the time, refresh and playState below are all
		// skipped.
		if (null != callback.view.videoPlayer && null != file) {
			callback.view.lastCacheReadyTime = System.currentTimeMillis();
			// The file path is set and played only when the callback's url is empty or autoplay is
			// off.
			if (TextUtils.isEmpty(callback.url) || !callback.view.autoPlayEnabled) {
				callback.view.videoPlayer.setDataSource(file.getAbsolutePath());
				callback.view.videoPlayer.play();
			}
			callback.view.refreshState();
			// 1 when the video was preloaded, 0 otherwise
			if (callback.preload) {
				callback.view.playState = 1;
			} else {
				callback.view.playState = 0;
			}
		}
	}
}
