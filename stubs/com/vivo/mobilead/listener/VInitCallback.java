// Stand-in for the vivo ad SDK's start-up callback, which no registry serves.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void onSuccess();

    void onFailed(VivoAdError error);
}
