/*
 * Shows a vivo native express ad in a full-screen overlay and tells Unity when it goes away.
 * InitAd stores two position ids. loadAd attaches a fresh hidden overlay and prepares the request
 * parameters. showAd then builds and loads the ad. The calls must come in that order, because
 * showAd reads the builder and the listener reads the overlay views that loadAd sets. The listener
 * reveals the overlay when the ad is ready and hides it again when the ad closes.
 */
package com.example.testdemo.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.testdemo.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class TempAd {
    private AdParams.Builder builder;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private Activity activity;
    private String posId, posId1;
    private int videoPolicy, indexAd;
    private FrameLayout container;
    private View mBannerView;

    /**
     * Callbacks read the overlay and container fields when they fire, so they act on the views
     * from the most recent loadAd call.
     */
    private UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i("SDKInitTemp", "onAdReady................");
            mBannerView.setVisibility(View.VISIBLE);
            // Clearing first keeps a single ad view in the container when more than one request
            // completes.
            container.removeAllViews();
            container.addView(adView);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failed load sends PlatformManager the same CloseNativeExpressAd message as a close
            // does, so the game handles both the same way.
            UnityPlayer.UnitySendMessage("PlatformManager", "CloseNativeExpressAd", "");
            Log.i("SDKInit", vivoAdError.toString());
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.i("SDKInitTemp", "onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.i("SDKInitTemp", "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            UnityPlayer.UnitySendMessage("PlatformManager", "CloseNativeExpressAd", "");
            Log.i("SDKInitTemp", "onAdClose................");
            // The overlay stays attached but empty and hidden until the next loadAd replaces it.
            container.removeAllViews();
            if (nativeExpressAd != null) {
            }
            mBannerView.setVisibility(View.GONE);
        }

    };


    public void InitAd(String pid, String pid1) {
        posId = pid;
        posId1 = pid1;
        // Starting at 0 makes the first load use posId. The first loadAd takes posId and sets
        // indexAd to 1, and the second takes posId1 and sets it back to 0.
        indexAd = 0;

    }

    public void loadAd(Activity a) {
        activity = a;
        if (mBannerView != null) {
            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
        }
        // Inflating with a null parent drops the root's XML layout params, so the params given to
        // addContentView below take their place.
        mBannerView = activity.getLayoutInflater().inflate(R.layout.activity_tempad, null);
        container = mBannerView.findViewById(R.id.fl_tempview);
        // The overlay fills the screen and the ad is centred. Each call
        // replaces the overlay view of the call before.
        activity.addContentView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // alternate between the two position ids on each load
        builder = new AdParams.Builder(indexAd == 0 ? posId : posId1);
        indexAd = indexAd == 0 ? 1 : 0;
        builder.setVideoPolicy(videoPolicy);
        builder.setNativeExpressWidth(360);
        builder.setNativeExpressHegiht(260);
        // The overlay starts hidden, so no empty full-screen layer shows while the request is
        // pending; onAdReady makes it visible.
        mBannerView.setVisibility(View.GONE);


    }

    public void showAd() {

        // Each call creates a new ad object from the current builder, so calling showAd twice
        // without loadAd requests the same position id again.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressAdListener);
        nativeExpressAd.loadAd();
    }


    public void onDestroy() {
        if (nativeExpressAd != null) {
        }
    }

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i("SDKInitTemp2", "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i("SDKInitTemp2", "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i("SDKInitTemp2", "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i("SDKInitTemp2", "onVideoError:" + vivoAdError.getCode() + " " + vivoAdError.toString());
            // A video error sends PlatformManager the same close message as the ad callbacks do.
            UnityPlayer.UnitySendMessage("PlatformManager", "CloseNativeExpressAd", "");

        }

        @Override
        public void onVideoCompletion() {
            Log.i("SDKInitTemp2", "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i("SDKInitTemp2", "onVideoCached................");
        }
    };
}
