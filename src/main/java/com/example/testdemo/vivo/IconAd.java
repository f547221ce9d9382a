/*
 * Shows a floating icon ad through the ad SDK for one activity. loadAd only records the activity
 * and placement and builds the request parameters. showAd destroys any current icon and starts a
 * new load, and the listener displays the icon on that activity once it is ready. hideAd just
 * destroys the current icon.
 */
package com.example.testdemo.vivo;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class IconAd {
    private String posId;
    private Activity activity;

    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {

        @Override
        public void onAdShow() {
            Log.d("SDKInitIcon", "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d("SDKInitIcon", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            // Because showing happens here, the icon appears only after a successful load; a
            // failed load only logs.
            vivoFloatIconAd.showAd(activity);
            Log.d("SDKInitIcon", "onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.d("SDKInitIcon", "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("SDKInitIcon", "onAdClose");
        }
    };
    private AdParams adParams;

    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(posId);
        adParams = builder.build();
    }

    public void loadAd(Activity activity, String posId) {
        this.posId = posId;
        this.activity = activity;
        initAdParams();
    }

    public void reSetPosId(String posId) {
        // Replaces the parameters directly without touching the posId field; the new placement
        // applies from the next showAd.
        adParams = new AdParams.Builder(posId).build();
    }

    public void showAd() {
        // The old icon is destroyed before the field is overwritten below, so it is not left
        // without a reference through which to destroy it.
        onDestroy();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    public void hideAd() {
        onDestroy();
    }

    protected void onDestroy() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
    }
}
