/*
 * Hosts a Unity player in an Android activity and creates it only after the user has accepted an
 * agreement dialog, whose answer is stored in SharedPreferences. Once the player exists, a
 * one-shot timer sends GameStartInit to the Unity object PlatformManager one second later.
 * Lifecycle, memory, configuration, focus and input events are passed on to the player. Ad methods
 * post work to the main looper and fetch their ad objects lazily from VivoGameInit, caching them
 * in fields so each show and hide pair works on the same instance. Pressing Back starts the vivo
 * union SDK exit flow.
 */
package com.welrivex.jywzl.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.example.testdemo.vivo.AgreementActivity;
import com.example.testdemo.vivo.BannerAd;
import com.example.testdemo.vivo.HookUtil;
import com.example.testdemo.vivo.IPermissionsListener;
import com.example.testdemo.vivo.IconAd;
import com.example.testdemo.vivo.LittleBanner;
import com.example.testdemo.vivo.PermissionsManager;
import com.example.testdemo.vivo.Temp1Ad;
import com.example.testdemo.vivo.TempAd;
import com.example.testdemo.vivo.UnifiedInsertAd;
import com.example.testdemo.vivo.UserAgreedDialog;
import com.example.testdemo.vivo.VideoAd;
import com.example.testdemo.vivo.VivoGameInit;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code
    /**
     * Runs the one-shot startup message and is cancelled in onDestroy, so a task still waiting
     * when the activity is destroyed never fires.
     */
    private Timer timer = new Timer();
    /**
     * Static and bound to the main looper, so every ad call posted here runs on the UI thread,
     * whatever thread the caller used, and the handler is shared by all instances of the activity.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Handler m_HandlerInit = new Handler(Looper.getMainLooper());

    private BannerAd bannerAdView;
    private LittleBanner littleBannerAdView;
    private VideoAd videoAdView;
    private UnifiedInsertAd unifiedInsertAdView;
    private TempAd tempAdView;
    private Temp1Ad tempAdView1;
    private IconAd iconAdView;


    /**
     * A TimerTask can be scheduled only once, so each activity instance must reach a
     * timer.schedule call for it at most once.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            UnityPlayer.UnitySendMessage("PlatformManager","GameStartInit","");
        }
    };

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // Must come before any content view is set, so it has to stay ahead of initUnityView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Passes the "unity" extra through the overridable hook and writes the result back, so the
        // player sees any changed arguments when it reads the intent.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);


        SharedPreferences sp = getSharedPreferences("userAgreementResult",MODE_PRIVATE);

        // A missing key reads as false, so a fresh install counts as not yet agreed.
        boolean result = sp.getBoolean("userAgreementResult",false);

        // Both branches call alertUserAgreement, which reads the flag again and chooses between
        // creating the player at once and showing the dialog.
        if(result){
            //用户同意过《用户协议及隐私政策》
            alertUserAgreement();

        }else{

            //第一次启动游戏
            alertUserAgreement();

            onStop();
        }

    }

    public void initUnityView() {
        // The activity is passed both as the context and as the lifecycle listener, which receives
        // onUnityPlayerUnloaded and onUnityPlayerQuitted.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }


    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task goes to the background and the activity is not finished.
        moveTaskToBack(true);
    }

    public void onUnityPlayerQuitted() {
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Replace the stored intent so later queries see the newest one.
        setIntent(intent);
        // Forwards the new intent so Unity can react to it as well.
        mUnityPlayer.newIntent(intent);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        if(mUnityPlayer != null)
            mUnityPlayer.destroy();
        // Stops the startup task if its one-second delay has not yet passed.
        timer.cancel();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onStop()
    {
        super.onStop();
        if(mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onStart()
    {
        super.onStart();
        if(mUnityPlayer != null)
            mUnityPlayer.resume();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        if(mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        if(mUnityPlayer != null)
            mUnityPlayer.resume();
    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        if(mUnityPlayer != null)
            mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level counts as low memory for Unity; every other trim level
        // is passed to super alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            if(mUnityPlayer != null)
                mUnityPlayer.lowMemory();
        }
    }

    // Notify Unity of the configuration change.
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if(mUnityPlayer != null)
            mUnityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if(mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Force event injection of multiple-type key events by overriding dispatchKeyEvent().
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multiple-type key events go to Unity directly; all other key events follow the normal
        // dispatch, which ends in the onKeyDown and onKeyUp overrides below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns its input unchanged, including null; subclasses can override it to edit the command
     * line before the player starts.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    /**
     * Each ad method follows the same pattern: post to the main looper, fetch the ad object from
     * VivoGameInit on first use, cache it in a field and then act on it.
     */
    public void showVideoAd(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(videoAdView == null){
                    videoAdView = VivoGameInit.GetVideoAdView();
                }
                videoAdView.showAd();
            }
        });
    }

    /**
     * Shares its UnifiedInsertAd with showInsertVideo; this call loads the image form, which shows
     * once ready.
     */
    public void showUnifiedInsert(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(unifiedInsertAdView == null){
                    unifiedInsertAdView = VivoGameInit.GetUnifiedInsertAdView();
                }
                unifiedInsertAdView.loadImgAd();
            }
        });
    }

    public void showBanner(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(bannerAdView == null){
                    bannerAdView = VivoGameInit.GetBannerAdView();
                }
                bannerAdView.showAd();
            }
        });
    }

    /**
     * Fetches the same cached banner that showBanner uses, so hiding works on the instance that
     * was shown, even when hide is the first call.
     */
    public void hideBanner(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(bannerAdView == null){
                    bannerAdView = VivoGameInit.GetBannerAdView();
                }
                bannerAdView.hideAd();
            }
        });
    }

    public void showLittleBanner(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(littleBannerAdView == null){
                    littleBannerAdView = VivoGameInit.GetLittleBannerAdView();
                }
                littleBannerAdView.showAd();
            }
        });
    }

    public void hideLittleBanner(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(littleBannerAdView == null){
                    littleBannerAdView = VivoGameInit.GetLittleBannerAdView();
                }
                littleBannerAdView.hideAd();
            }
        });
    }

    public void showIcon(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(iconAdView == null){
                    iconAdView = VivoGameInit.GetIconAdView();
                }
                iconAdView.showAd();
            }
        });
    }

    public void hideIcon(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(iconAdView == null){
                    iconAdView = VivoGameInit.GetIconAdView();
                }
                iconAdView.hideAd();
            }
        });
    }

    /**
     * The position id is final so the posted runnable can capture it; the change reaches the
     * cached icon object that showIcon and hideIcon also use.
     */
    public void reSetIconPosId(final String posId_){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(iconAdView == null){
                    iconAdView = VivoGameInit.GetIconAdView();
                }
                iconAdView.reSetPosId(posId_);
            }
        });
    }

    /**
     * Uses the UnifiedInsertAd shared with showUnifiedInsert, but calls its video form.
     */
    public void showInsertVideo(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(unifiedInsertAdView == null){
                    unifiedInsertAdView = VivoGameInit.GetUnifiedInsertAdView();
                }
                unifiedInsertAdView.showVideoAd();
            }
        });
    }

    public void showTempView(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(tempAdView == null){
                    tempAdView = VivoGameInit.GetTempAdView();
                }
                tempAdView.showAd();
            }
        });
    }

    public void showTempView1(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(tempAdView1 == null){
                    tempAdView1 = VivoGameInit.GetTempAdView1();
                }
                tempAdView1.showAd();
            }
        });
    }

    public void showAgreedmentView(){
        // Opens AgreementActivity on top of this one, without a result callback.
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
    }

    private void alertUserAgreement(){

        // Final so the OK listener below can write to these preferences.
        final SharedPreferences sp = getSharedPreferences("userAgreementResult",MODE_PRIVATE);

        boolean result = sp.getBoolean("userAgreementResult",false);

        if(result){
            // If the user has agreed before, the player is built at once and the startup message
            // follows about 1000 ms later.
            initUnityView();
            timer.schedule(task,1000);
        }else{
            final UserAgreedDialog dialog = new UserAgreedDialog(this);
            dialog.setMainActivity(this);
            dialog.setCancelBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Declining ends the whole process, so nothing is saved and the dialog comes
                    // back on the next launch.
                    System.exit(0);
                }
            });

            dialog.setOKBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("userAgreementResult",true);
                    // apply writes the flag asynchronously; the in-memory value is updated at
                    // once, so later reads in this process already see true.
                    editor.apply();
                    dialog.dismiss();
                    initUnityView();
                    // Called by hand because the real onStart ran earlier, while mUnityPlayer was
                    // still null, so the new player would otherwise not receive a resume.
                    onStart();
                    timer.schedule(task,1000);
                }
            });
            dialog.show();
        }


    }

    /*************************************sdk*********************************************/
    private void initSDKInfo(final String appId, final String mediaId, final String videoPosId, final String videoPosId1,final String bannerPosId,final String bannerPosId1,final String insertVideoPosId,final String insertImagePosId,final String nativePosId,final String nativePosId1,final String bannerLittleId ){
        // Sets up the game class with the application context and installs the HookUtil provider
        // before the ad settings are built.
        VivoGameInit.InitGameClass(getApplication());
        HookUtil.initProvider(this);
        // Gathers the ad position ids under fixed keys; a raw map, so InitAd must look them up by
        // exactly these strings.
        final Map map = new HashMap();

        map.put("videoPosId",videoPosId);
        map.put("videoPosId1",videoPosId1);
        map.put("bannerPosId",bannerPosId);
        map.put("bannerPosId1",bannerPosId1);
        map.put("insertVideoPosId",insertVideoPosId);
        map.put("insertImagePosId",insertImagePosId);
        map.put("nativePosId",nativePosId);
        map.put("nativePosId1",nativePosId1);
        map.put("bannerLittleId",bannerLittleId);
        // Posted rather than called directly, so InitAd runs on the main looper after the work
        // currently in progress.
        m_HandlerInit.post(new Runnable() {
            @Override
            public void run() {
                VivoGameInit.InitAd(UnityPlayerActivity.this,appId,mediaId,map);
            }
        });
    }

    /**********************************************************权限同意**************************************/
    private void requestPermission(){
        SharedPreferences sharedPreferences = getSharedPreferences("requestPermissionTime",MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, so the first call always sees a gap of many days
        // and asks for permissions.
        long lastTime = sharedPreferences.getLong("lastRequestTime", 0);
        long currentTime = System.currentTimeMillis();

        //判断当前时间距离上次请求时间间隔大于两天，就再次请求一次获取权限
        if ((currentTime - lastTime) / (1000 * 60 * 60 * 24) >= 2) {

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The time is saved before the request is made, so the two-day wait restarts whatever
            // the user answers.
            editor.putLong("lastRequestTime",currentTime);
            editor.apply();
            PermissionsManager.getInstance().requestPremission(this, new IPermissionsListener() {

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionsManager, which needs it to finish the request it
        // began in requestPermission.
        PermissionsManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void onExit() {
        Log.d("SDKInit","doExit");
        // The SDK runs the exit confirmation; cancelling only logs, while confirming finishes the
        // activity and then ends the process.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.d("SDKInit","doExitCancel");
            }

            @Override
            public void onExitConfirm() {
                Log.d("SDKInit","doExitConfirm");
                finish();
                System.exit(0);
            }
        });
    }

    @Override protected void attachBaseContext(Context newBase) {
        try {
            // Runs before the base context is attached; any exception is printed and ignored, so
            // super.attachBaseContext still runs.
            HookUtil.attachContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // A repeat count of 0 means only the first press starts the exit flow; held-key repeats do
       // not start it again.
       if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
           onExit();
       }
       // super still sees the Back press, but because onKeyUp below hands key-ups to Unity and not
       // to super, Activity's own Back handling on key-up does not run.
       return super.onKeyDown(keyCode, event);
    }

    /**
     * Key-up, touch and generic motion events go straight to Unity, and its result tells Android
     * whether the event was used.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }

}
