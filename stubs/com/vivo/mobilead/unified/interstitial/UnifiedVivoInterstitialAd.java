// Stand-in for the vivo ad SDK's interstitial, which no registry serves: a load calls onAdReady;
// a ready ad shows once (onAdShow), in image or video form.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final AdParams adParams;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean ready, shown;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** A video form, one with a media listener, also reports its video cached. */
    public void loadAd() {
        AdNetwork.answer(adParams.getPositionId(), () -> {
            ready = true;
            listener.onAdReady();
            if (mediaListener != null) {
                mediaListener.onVideoCached();
            }
        }, listener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        if (ready && !shown) {
            shown = true;
            listener.onAdShow();
        }
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
