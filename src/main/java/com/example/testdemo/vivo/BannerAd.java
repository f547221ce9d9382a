/*
 * Manages one bottom banner ad through the ad SDK, with all state in static fields shared by every
 * instance. InitAd stores two placement IDs. loadAd attaches a fresh container to the activity and
 * builds request parameters. showAd requests a banner that the listener adds to the container once
 * it is ready, and hideAd empties the container. loadAd's posted work must have run before showAd
 * or hideAd, because both dereference the container.
 */
package com.example.testdemo.vivo;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.testdemo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerAd {
    private static int indexAd;
    private static String posId;
    private static String posId1;
    private static Activity activity;
    private static FrameLayout flContainer;

    private static View adView;

    private static UnifiedVivoBannerAd vivoBannerAd;
    private static UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
            Log.d("Banner", "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d("onAdFailed", vivoAdError.toString());
        }

        @Override
        public void onAdReady(@NonNull View adView) {
            // A banner that arrives after hideAd is dropped, so a slow load cannot reappear while
            // the banner is hidden.
            if (!inHide) {
                Log.d("SDKInit", "onAdReady");
                BannerAd.adView = adView;
                flContainer.addView(BannerAd.adView);
            }
        }

        @Override
        public void onAdClick() {
            Log.d("Banner", "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("Banner", "onAdClose");
        }
    };
    private static AdParams adParams;
    private static boolean inHide;

    /**
     * Alternates placements on each call. The first call uses posId and sets indexAd to 1; the
     * next uses posId1 and sets it back to 0. The refresh interval below is in seconds.
     */
    protected static void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(indexAd == 0 ? posId : posId1);
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        indexAd = indexAd == 0 ? 1 : 0;
    }


    public void InitAd(String posId, String posId1) {
        BannerAd.posId = posId;
        BannerAd.posId1 = posId1;
        // Resetting the index makes the next initAdParams start from the first placement.
        indexAd = 0;
    }

    public void loadAd(Activity activity) {
        BannerAd.activity = activity;
        // Destroying here stops the old banner before the container it reports into is replaced.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        // Inflation and addContentView touch views, so they must run on the UI thread. Each call
        // replaces the last call's container with a full-width, wrap-height one at the bottom.
        BannerAd.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flContainer != null) {
                    ((ViewGroup) flContainer.getParent()).removeView(flContainer);
                }
                View view = BannerAd.activity.getLayoutInflater().inflate(R.layout.activity_banner, null);
                flContainer = view.findViewById(R.id.fl_container);
                BannerAd.activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                initAdParams();
            }
        });
    }

    public static void showAd() {
        inHide = false;
        // The container is cleared and the previous banner destroyed before a new one is created,
        // so an old view does not linger beside the next. The request uses the adParams from the
        // latest loadAd.
        flContainer.removeAllViews();
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public static void hideAd() {
        // Only the views are removed; the banner object stays alive until the next showAd or
        // loadAd destroys it.
        inHide = true;
        flContainer.removeAllViews();
    }
}
