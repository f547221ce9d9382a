// Stand-in for the vivo ad SDK's native ad, which no registry serves: a load hands back as many
// responses as the ad count, their material modes taken in turn from -1 to 4.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.AdNetwork;

import java.util.ArrayList;
import java.util.List;

public class VivoNativeAd {
    private final NativeAdParams adParams;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams adParams, NativeAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(adParams.getPositionId(), () -> {
            List<NativeResponse> responses = new ArrayList<>();
            for (int i = 0; i < adParams.getAdCount(); i++) {
                responses.add(new NativeResponse(i % 6 - 1));
            }
            listener.onADLoaded(responses);
        }, error -> listener.onNoAD(new AdError(error.getCode(), error.getMsg())));
    }
}
