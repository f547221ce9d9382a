/*
 * Runs a second bottom banner ad through the ad SDK with its own static state, separate from
 * BannerAd's but built on the same layout. After InitAd records two placement IDs, loadAd swaps in
 * a new bottom container and prepares parameters. showAd starts a banner request whose ready view
 * the listener places in the container, and hideAd empties it. showAd and hideAd read the
 * container, so loadAd's UI-thread work has to run first.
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

public class LittleBanner {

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
            // While hidden, a banner that finishes loading is not attached, so a late callback
            // cannot undo hideAd.
            if (!inHide) {
                Log.d("SDKInit", "onAdReady");
                LittleBanner.adView = adView;
                flContainer.addView(LittleBanner.adView);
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
     * Each call flips between the two placements. indexAd 0 picks posId and moves to 1; indexAd 1
     * picks posId1 and moves to 0. As a result, successive loadAd calls alternate. The refresh
     * interval is in seconds.
     */
    protected static void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(indexAd == 0 ? posId : posId1);
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        indexAd = indexAd == 0 ? 1 : 0;
    }


    public void InitAd(String posId, String posId1) {
        LittleBanner.posId = posId;
        LittleBanner.posId1 = posId1;
        // Starting at 0 means the first loadAd after this uses posId.
        indexAd = 0;
    }

    public void loadAd(Activity activity) {
        LittleBanner.activity = activity;
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        // View work runs on the UI thread. The container is full width, wrap height, pinned to the
        // bottom; each call replaces the container of the call before.
        LittleBanner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flContainer != null) {
                    ((ViewGroup) flContainer.getParent()).removeView(flContainer);
                }
                View view = LittleBanner.activity.getLayoutInflater().inflate(R.layout.activity_banner, null);
                flContainer = view.findViewById(R.id.fl_container);
                LittleBanner.activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                initAdParams();
            }
        });
    }

    public static void showAd() {
        inHide = false;
        // The old views are cleared and the old banner destroyed before a fresh one is created
        // with the latest adParams, so an earlier banner's view does not remain beside the new
        // one.
        flContainer.removeAllViews();
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public static void hideAd() {
        // The banner object is kept; only the next showAd or loadAd destroys it.
        inHide = true;
        flContainer.removeAllViews();
    }
}
