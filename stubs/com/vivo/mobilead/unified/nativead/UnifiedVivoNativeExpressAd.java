// Stand-in for the vivo ad SDK's native express ad, which no registry serves: a load hands the
// listener a plain view naming the position id.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(adParams.getPositionId(), () -> {
            final VivoNativeExpressView view = new VivoNativeExpressView(activity);
            listener.onAdReady(AdNetwork.present(view, adParams.getPositionId(),
                    () -> listener.onAdShow(view), () -> listener.onAdClose(view)));
        }, listener::onAdFailed);
    }
}
