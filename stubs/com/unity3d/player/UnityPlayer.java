// Stand-in for the Unity engine's player view, which no registry serves. It runs no game: it logs
// each call the activity makes (tag "UnityPlayer") and each message the game would receive (tag
// "Unity"), so a run can see what reached the engine.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean running;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.d("Unity", gameObject + "." + method + "(" + arg + ")");
    }

    public void newIntent(Intent intent) {
        Log.d("UnityPlayer", "newIntent " + intent.getAction());
    }

    public void destroy() {
        running = false;
        Log.d("UnityPlayer", "destroy");
        lifecycleEvents.onUnityPlayerQuitted();
    }

    public void pause() {
        running = false;
        Log.d("UnityPlayer", "pause");
    }

    public void resume() {
        running = true;
        Log.d("UnityPlayer", "resume");
    }

    public void lowMemory() {
        Log.d("UnityPlayer", "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.d("UnityPlayer", "configurationChanged " + newConfig.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d("UnityPlayer", "windowFocusChanged " + hasFocus);
    }

    /** A running player takes the event; a paused or destroyed one leaves it unhandled. */
    public boolean injectEvent(InputEvent event) {
        Log.d("UnityPlayer", "injectEvent " + event);
        return running;
    }
}
