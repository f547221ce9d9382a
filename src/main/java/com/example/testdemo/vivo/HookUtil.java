package com.example.testdemo.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Early set-up for the SDKs. attachContext takes the process's application from the framework
 * before the activity has a context of its own; initProvider readies the folder that the app's file
 * provider shares, so that files the ad SDK downloads there can be handed to other apps.
 */
public class HookUtil {
    private static Context context;

    /**
     * Reads hidden framework members, so it may throw; the caller prints the failure and goes on.
     */
    public static void attachContext() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        context = (Context) activityThread.getMethod("currentApplication").invoke(null);
        Log.d("HookUtil", "attachContext " + context.getPackageName());
    }

    /**
     * Makes the download folder that the manifest's file provider shares (xml/file_paths names it),
     * so the ad SDK has it before its first download.
     */
    public static void initProvider(Activity activity) {
        if (context == null) {
            context = activity.getApplicationContext();
        }
        File dir = new File(context.getFilesDir(), "download");
        Log.d("HookUtil", "initProvider " + dir.getName() + " ready: " + (dir.isDirectory() || dir.mkdirs()));
    }
}
