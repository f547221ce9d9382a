/*
 * Holds one reward video ad at a time and alternates its position id between calls. InitAd sets
 * both ids and starts the turn at the first. showAd builds a fresh ad object on every call, and
 * one shared listener shows that object once it reports ready. loadAd must run before the first
 * showAd, because both the ad and the ready callback use the stored activity.
 */
package com.example.testdemo.vivo;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * Reward video ad, alternating between two position ids like TempAd. loadAd only stores the
 * activity; showAd loads a video and shows it as soon as it is ready.
 */
public class VideoAd {
    /**
     * Used both to build each ad and to show it in onAdReady; it stays null until loadAd runs.
     */
    private Activity activity;
    private String posId, posId1;
    /**
     * Holds 0 or 1 and picks posId or posId1 for the next showAd.
     */
    private int indexAd;
    /**
     * Replaced on each showAd, so the listener always refers to the ad that was built most
     * recently.
     */
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /**
     * A single listener serves every ad this object builds; apart from showing, its callbacks only
     * log.
     */
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d("SDKInitVideo", "onAdReady");
            // Showing here rather than in showAd is what shows the video as soon as its load
            // finishes.
            vivoRewardVideoAd.showAd(activity);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("SDKInitVideo", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d("SDKInitVideo", "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInitVideo", "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d("SDKInitVideo", "onAdClose");
        }
    };

    public void InitAd(String pid, String pid1) {
        posId = pid;
        posId1 = pid1;
        indexAd = 0;
    }

    public void loadAd(Activity a) {
        activity = a;
    }

    public void showAd() {
        // Takes the id for this turn, then flips the turn. After InitAd("a", "b"), the calls use
        // a, b, a and so on.
        AdParams adParams = new AdParams.Builder(indexAd == 0 ? posId : posId1).build();
        indexAd = indexAd == 0 ? 1 : 0;
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, rewardVideoAdListener);
        // The load finishes later; the show follows from onAdReady.
        vivoRewardVideoAd.loadAd();
    }
}
