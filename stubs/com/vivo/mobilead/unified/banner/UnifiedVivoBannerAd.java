// Stand-in for the vivo ad SDK's banner, which no registry serves: a load hands the listener a
// plain view naming the position id; a destroyed banner drops its answer.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(adParams.getPositionId(), () -> {
            if (!destroyed) {
                listener.onAdReady(AdNetwork.present(new TextView(activity), adParams.getPositionId(),
                        listener::onAdShow, listener::onAdClose));
            }
        }, error -> {
            if (!destroyed) {
                listener.onAdFailed(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
