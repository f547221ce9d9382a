// Stand-in for the vivo ad SDK's entry point, which no registry serves: start-up answers like a
// load, success for a media id and failure for a blank one.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.listener.VInitCallback;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.AdNetwork;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, final VInitCallback callback) {
        AdNetwork.answer(config.getMediaId(), callback::onSuccess, callback::onFailed);
    }
}
