/*
 * Shows a vivo native express banner laid out at the bottom of the activity. loadAd inflates the
 * banner layout, keeps its container and prepares the request parameters. showAd then builds and
 * loads the ad, and the listener puts the ad view into that container once it is ready. loadAd has
 * to run before showAd, which reads the builder and activity it sets. hideAd and a close both
 * empty the container but leave it attached, so showAd can fill it again.
 */
package com.example.testdemo.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.testdemo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class TempBannerAd {
    private AdParams.Builder builder;
    private UnifiedVivoNativeExpressAd nativeExpressAd;

    private Activity activity;
    private int videoPolicy;
    private  FrameLayout container;


    private UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i("SDKInitTemp", "onAdReady................");

            // Clearing first leaves only the newest ad view in the banner slot.
            container.removeAllViews();
            container.addView(adView);


        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failure is only logged, and the container keeps whatever it already held.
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
            Log.i("SDKInitTemp", "onAdClose................");
            container.removeAllViews();
            if (nativeExpressAd != null) {
            }
        }

    };



    public void loadAd(Activity a) {
        activity = a;
        // On the first call container is still null and this step is skipped. Later calls detach
        // the old container from its parent before inflating a new layout.
        if (container != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        View mBannerView = activity.getLayoutInflater().inflate(R.layout.activity_banner, null);
        container = mBannerView.findViewById(R.id.fl_container);
        // Each call replaces the banner layout of the call before.
        activity.addContentView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM));
        //注意更改成自己的appid和postId
        builder = new AdParams.Builder("YOUR_BANNER_POS_ID");
        builder.setVideoPolicy(videoPolicy);


    }

    public void showAd() {

        // Every call makes a new ad object from the same builder, so repeated calls request the
        // same position id.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressAdListener);
        nativeExpressAd.loadAd();
    }

    public void hideAd() {
        // Only the ad views are removed; the container stays attached for the next showAd.
        container.removeAllViews();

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
