// Stand-in for the vivo ad SDK's float icon, which no registry serves: a load calls onAdReady;
// showAd puts a small view naming the position id on the activity, destroy takes it off.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloatIconAd {
    private final AdParams adParams;
    private final UnifiedVivoFloatIconAdListener listener;
    private TextView iconView;
    private boolean destroyed;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(adParams.getPositionId(), () -> {
            if (!destroyed) {
                listener.onAdReady();
            }
        }, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        if (iconView == null && !destroyed) {
            iconView = AdNetwork.present(new TextView(activity), adParams.getPositionId(), listener::onAdShow, () -> {
                destroy();
                listener.onAdClose();
            });
            activity.addContentView(iconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
    }

    public void destroy() {
        destroyed = true;
        if (iconView != null && iconView.getParent() != null) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
    }
}
