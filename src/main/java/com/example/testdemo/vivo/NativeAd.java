/*
 * Loads a batch of native ads and walks them by material type. initAdParams inflates a
 * bottom-attached layout and keeps its container, type label and count input, plus a parameter
 * builder. loadAd reads the count from the input and starts the request, and the listener stores
 * the returned list. showAd then clears the container and sends each response to a per-type
 * routine. The calls must run in that order, since loadAd needs the views and builder and showAd
 * does nothing until a load has delivered a list.
 */
package com.example.testdemo.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.testdemo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.NativeVideoView;

import java.util.List;

public class NativeAd {
    private static final String TAG = "";
    /**
     * Number of ads to request; it starts at 3 and keeps the last value that parsed from the input
     * field.
     */
    private int adCount = 3;
    private List<NativeResponse> nativeResponseList;
    private NativeAdParams adParams;
    private String posId;
    /**
     * Static, so every instance shares the activity and the most recent initAdParams call decides
     * it.
     */
    private static Activity activity;
    private VivoNativeAd vivoNativeAd;

    private LinearLayout llContainer;
    /**
     * 展示广告的类型，比如大图，小图
     */
    private TextView tvMaterialType;
    private NativeVideoView videoView;
    private NativeAdParams.Builder builder;
    private EditText etAdCount;

    private NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // A null or empty list, or one whose first entry is null, leaves the previously stored
            // list in place, so showAd can render the earlier batch again.
            if (list != null && list.size() > 0) {
                NativeResponse nativeResponse = list.get(0);
                if (nativeResponse != null) {
                    NativeAd.this.nativeResponseList = list;
                    Log.d(TAG, "NativeAd -- size :  " + list.size());
                }
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i(TAG, "onNoAD:" + adError);
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            Log.d("NativeAd", "onClick" + nativeResponse);
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            Log.i(TAG, "onAdShow");
        }
    };

    protected int getLayoutRes() {
        Log.d("native1111", "-------------getLayoutRes------------");
        return R.layout.common_layout;
    }

    protected void initAdParams(Activity activity, String posId) {
        NativeAd.activity = activity;
        this.posId = posId;

        builder = new NativeAdParams.Builder(this.posId);
        // The layout is inflated without a parent and added over the activity's content as a
        // full-width, wrap-height view pinned to the bottom.
        View view = activity.getLayoutInflater().inflate(getLayoutRes(), null);
        llContainer = view.findViewById(R.id.ll_container);
        tvMaterialType = view.findViewById(R.id.tv_material_type);
        etAdCount = view.findViewById(R.id.et_ad_count);
        activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected void loadAd() {

        try {
            // Trimming allows surrounding spaces, so " 5 " requests 5. Empty or non-numeric text
            // throws and is caught, and the previous count (3 on first use) is sent instead.
            this.adCount = Integer.parseInt(etAdCount.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        builder.setAdCount(adCount);
        // The builder keeps the placement from initAdParams, so each load rebuilds parameters with
        // only the count changed.
        adParams = builder.build();
        vivoNativeAd = new VivoNativeAd(activity, adParams, nativeAdListener);
        vivoNativeAd.loadAd();
    }

    protected void showAd() {
        // With no stored list nothing happens, so calling this right after loadAd, before the
        // listener fires, leaves the screen as it was.
        if (nativeResponseList != null && nativeResponseList.size() > 0) {
            // 可以根据nativeResponse中的物料类型，将相应的view添加到llContainer中，以用做渲染。
            llContainer.removeAllViews();
            for (NativeResponse nativeResponse : nativeResponseList) {
                if (nativeResponse != null) {
                    int materialMode = nativeResponse.getMaterialMode();
                    // The single label is overwritten for each response, so after the loop it
                    // names the type of the last recognised one. Codes other than -1, 1, 2, 3 and
                    // 4 are skipped without changing the label.
                    switch (materialMode) {
                        //无法分析的样式
                        case -1:
                            tvMaterialType.setText("无法识别样式");
                            showNoneImageAd(nativeResponse, llContainer);
                            break;
                        //组图
                        case 1:
                            tvMaterialType.setText("组图样式");
                            showMultiImageAd(nativeResponse, llContainer);
                            break;
                        //大图
                        case 2:
                            tvMaterialType.setText("大图样式");
                            showLargeImageAd(nativeResponse, llContainer);
                            break;
                        //单图，小图样式
                        case 3:
                            tvMaterialType.setText("小图样式");
                            showTinyImageAd(nativeResponse, llContainer);
                            break;
                        //原生视频
                        case 4:
                            tvMaterialType.setText("原生视频，可自行控制是否自动播放");
                            showVideo(nativeResponse, llContainer);
                            break;
                    }
                }
            }
        }
    }

    private void showVideo(final NativeResponse nativeResponse, ViewGroup llContainer) {
        Log.d("NativeAd", "-------------showVideo------------");
    }

    private void showNoneImageAd(NativeResponse nativeResponse, ViewGroup llContainer) {
        Log.d("native1111", "-------------showNoneImageAd------------");
    }

    private void showTinyImageAd(NativeResponse nativeResponse, ViewGroup llContainer) {
        Log.d("native1111", "-------------showTinyImageAd------------");
    }

    private void showLargeImageAd(NativeResponse nativeResponse, ViewGroup llContainer) {
        Log.d("native1111", "-------------showLargeImageAd------------");
    }

    private void showMultiImageAd(NativeResponse nativeResponse, ViewGroup llContainer) {
        Log.d("native1111", "-------------showMultiImageAd------------");
    }

    /**
     * dp 单位转 px 单位
     */
    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the display density and the cast truncates: at density
        // 2.75, 10 dp gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void setButton(final NativeResponse nativeResponse, Button btnDownload) {
        Log.d("native1111", "-------------setButton------------");
    }

    private void renderAdLogoAndTag(NativeResponse nativeResponse, View llContainer) {
        Log.d("native1111", "-------------renderAdLogoAndTag------------");
    }
}
