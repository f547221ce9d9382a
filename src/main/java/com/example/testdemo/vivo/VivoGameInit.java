package com.example.testdemo.vivo;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.listener.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Map;

/**
 * Starts both vivo SDKs and sets up one object for each ad from the position ids in the map that
 * UnityPlayerActivity.initSDKInfo fills. The Get methods hand those objects out; they are null
 * until InitAd has run.
 */
public class VivoGameInit {
    private static Application application;
    private static VideoAd videoAd;
    private static UnifiedInsertAd unifiedInsertAd;
    private static BannerAd bannerAd;
    private static LittleBanner littleBanner;
    private static IconAd iconAd;
    private static TempAd tempAd;
    private static Temp1Ad tempAd1;

    public static void InitGameClass(Application app) {
        application = app;
    }

    public static void InitAd(Activity activity, String appId, String mediaId, Map map) {
        VivoUnionSDK.initSdk(application, appId, false);
        VAdConfig config = new VAdConfig.Builder().setMediaId(mediaId).build();
        VivoAdManager.getInstance().init(application, config, new VInitCallback() {
            @Override
            public void onSuccess() {
                Log.d("SDKInit", "ad sdk ready");
            }

            @Override
            public void onFailed(VivoAdError error) {
                Log.d("SDKInit", "ad sdk failed: " + error.toString());
            }
        });

        bannerAd = new BannerAd();
        bannerAd.InitAd((String) map.get("bannerPosId"), (String) map.get("bannerPosId1"));
        bannerAd.loadAd(activity);

        // The map holds one id for the little banner, so it takes that id in both turns.
        littleBanner = new LittleBanner();
        littleBanner.InitAd((String) map.get("bannerLittleId"), (String) map.get("bannerLittleId"));
        littleBanner.loadAd(activity);

        unifiedInsertAd = new UnifiedInsertAd();
        unifiedInsertAd.initAdParams(activity, (String) map.get("insertVideoPosId"), (String) map.get("insertImagePosId"));

        tempAd = new TempAd();
        tempAd.InitAd((String) map.get("nativePosId"), (String) map.get("nativePosId1"));
        tempAd.loadAd(activity);

        tempAd1 = new Temp1Ad();
        tempAd1.InitAd((String) map.get("nativePosId"), (String) map.get("nativePosId1"));
        tempAd1.loadAd(activity);

        // The map has no icon id: the game sets it with reSetIconPosId before showing the icon.
        iconAd = new IconAd();
        iconAd.loadAd(activity, "");

        videoAd = new VideoAd();
        videoAd.InitAd((String) map.get("videoPosId"), (String) map.get("videoPosId1"));
        videoAd.loadAd(activity);
    }

    public static VideoAd GetVideoAdView() {
        return videoAd;
    }

    public static UnifiedInsertAd GetUnifiedInsertAdView() {
        return unifiedInsertAd;
    }

    public static BannerAd GetBannerAdView() {
        return bannerAd;
    }

    public static LittleBanner GetLittleBannerAdView() {
        return littleBanner;
    }

    public static IconAd GetIconAdView() {
        return iconAd;
    }

    public static TempAd GetTempAdView() {
        return tempAd;
    }

    public static Temp1Ad GetTempAdView1() {
        return tempAd1;
    }
}
