/*
 * Runs a runtime-permission request for an activity and reports the outcome to one listener.
 * getInstance hands out a single shared manager. requestPremission reports success at once on API
 * 22 and below. Otherwise it checks the pending list and either succeeds immediately or asks the
 * system. The activity must forward its permission result to onRequestPermissionsResult so the
 * stored listener is called.
 */
package com.example.testdemo.vivo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    private List<String> mNeedRequestPMSList = new ArrayList<>();

    private IPermissionsListener permissionsListener;

    private PermissionsManager() {

    }

    public static PermissionsManager getInstance() {
        return SingletonClassInstance.instance;
    }

    /**
     * The JVM builds the instance when getInstance first touches this holder class, giving lazy,
     * thread-safe creation without locking.
     */
    private static class SingletonClassInstance {
        private static final PermissionsManager instance = new PermissionsManager();
    }

    public void requestPremission(Activity activity, IPermissionsListener listener) {
        // 检查权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions(activity, listener);
        } else {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    /**
     * 检查和申请权限
     */
    private void checkAndRequestPermissions(Activity activity, IPermissionsListener listener) {
        // 列表为空，表示不用申请任何权限
        if (mNeedRequestPMSList.size() == 0) {
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            // The listener is stored because the answer arrives later through the activity's
            // callback; a second request before then replaces it.
            permissionsListener = listener;
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the code sent by checkAndRequestPermissions is handled; other request codes are
        // ignored.
        if (REQUEST_PERMISSIONS_CODE == requestCode) {
            permissionsListener.onSuccess();
        }

    }

    private boolean hasNecessaryPMSGranted(Activity activity) {
        // True on Android 10 (API 29) and later regardless of grants; otherwise true only when
        // phone-state read access is granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
