/*
 * Loads and shows vivo interstitial ads, one video and one image. initAdParams stores the
 * activity, builds both parameter sets and starts the video load at once. The image ad is fetched
 * only when loadImgAd is called. Every ready callback tries to show the image ad, while the video
 * ad is shown only through showVideoAd. initAdParams must run first, because both load paths read
 * the activity and parameters it sets.
 */
package com.example.testdemo.vivo;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Interstitial ads from two position ids, one for video and one for image, each held in its own
 * field. Both share one listener, so the callbacks cannot tell which ad fired.
 */
public class UnifiedInsertAd {
    private String videoPosId, imagePosId;
    private AdParams imageAdParams, videoAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;//可以只注册一个变量，在使用时重新加载，但是在事件回调中，区分图片广告展示完成了，还是视频广告展示完成了；
    private UnifiedVivoInterstitialAd imgInterstitialAd;
    private Activity activity;


    public void initAdParams(Activity activity, String video, String image) {
        this.activity = activity;
        // The video position id goes into the video params and the image id into the image params,
        // and both get a BackUrlInfo with the same two values.
        AdParams.Builder builder = new AdParams.Builder(video);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        videoAdParams = builder.build();
        AdParams.Builder imagebuilder = new AdParams.Builder(image);
        BackUrlInfo backUrlInfo2 = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        imagebuilder.setBackUrlInfo(backUrlInfo2);
        imageAdParams = imagebuilder.build();
        loadVieoAd();

    }

    public void loadImgAd() {
        // The image ad has its own field, so the loaded video ad stays for showVideoAd.
        imgInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams, interstitialAdListener);
        imgInterstitialAd.loadAd();
    }

    private void showImgAd() {
        // This field stays null until loadImgAd runs, so a ready callback from the video ad alone
        // shows nothing.
        if (imgInterstitialAd != null) {
            imgInterstitialAd.showAd();
        }
    }

    private void loadVieoAd() {

        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, interstitialAdListener);
        // Only the video ad gets the media listener, so the video event logs come from it alone.
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();

    }

    public void showVideoAd() {
        // Called before initAdParams, this does nothing because the field is still null.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(activity);
        }
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d("SDKInitUnified", "onAdReady");
            // The image ad shows once it is ready; the video ad waits for showVideoAd.
            showImgAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // Failures are only logged, and neither ad is retried.
            Log.d("SDKInitUnified", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d("SDKInitUnified", "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInitUnified", "onAdShow");
        }

        @Override
        public void onAdClose() {
            // A close is only logged; neither ad field is cleared or reloaded.
            Log.d("SDKInitUnified", "onAdClose");
        }


    };

    /**
     * Logs playback events of the video ad under the same tag as the interstitial callbacks.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("SDKInitUnified", "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d("SDKInitUnified", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d("SDKInitUnified", "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("SDKInitUnified", "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d("SDKInitUnified", "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d("SDKInitUnified", "onVideoCached");
        }
    };

}
