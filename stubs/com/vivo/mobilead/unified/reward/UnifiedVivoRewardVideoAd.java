// Stand-in for the vivo ad SDK's reward video, which no registry serves: a load calls onAdReady;
// a ready ad shows once (onAdShow). No video plays.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoRewardVideoAd {
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private boolean ready, shown;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(adParams.getPositionId(), () -> {
            ready = true;
            listener.onAdReady();
        }, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        if (ready && !shown) {
            shown = true;
            listener.onAdShow();
        }
    }
}
