/*
 * Starts UnityPlayerActivity from the launcher intent, as Android does, and tests it the way the
 * game calls it. It covers the consent dialog, the agreement pages, lifecycle and input forwarding
 * to the player, the exit dialog, permission requests and each ad entry point. Results are read
 * from log tags that the player, the ad classes and the SDK calls write, from SharedPreferences
 * and from the view tree. Consent is kept in the "userAgreementResult" preferences;
 * launchConsented writes it before starting, so the dialog is skipped. Ad tests run initSDKInfo
 * first, because VivoGameInit's getters return null until it has run.
 */
package com.welrivex.jywzl.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.testdemo.R;
import com.example.testdemo.vivo.AgreementActivity;
import com.example.testdemo.vivo.IPermissionsListener;
import com.example.testdemo.vivo.PermissionsManager;
import com.example.testdemo.vivo.UserAgreedDialog;
import com.example.testdemo.vivo.VivoGameInit;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the app does, from its launcher activity as Android starts it and as the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * The message the game receives under the "Unity" tag once the activity's start timer fires.
     */
    private static final String GAME_START = "PlatformManager.GameStartInit()";
    /**
     * The message the game receives when a native overlay closes or fails to load.
     */
    private static final String CLOSE_NATIVE = "PlatformManager.CloseNativeExpressAd()";

    private ActivityController<UnityPlayerActivity> controller;

    // ---- helpers ----

    /** Ends each test's activity, so its start-message timer stops with it. */
    @After
    public void destroyActivity() {
        // lifecycleAndInputReachThePlayer destroys its own activity, and destroying it a second
        // time is avoided.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    private UnityPlayerActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity and its intent, so setup starts the activity
        // as the system would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        return controller.get();
    }

    private UnityPlayerActivity launchConsented() {
        // commit() writes at once, so the consent is already stored when setup reads it during
        // create.
        prefs("userAgreementResult").edit().putBoolean("userAgreementResult", true).commit();
        return launch();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The game's call into the private initSDKInfo, as JNI makes it. */
    private static void initSdk(Activity activity, String nativePosId) throws Exception {
        // The eleven strings are, in order: app id, media id, two video ids, two banner ids, the
        // video and image interstitial ids, the native id, the second native id and the little
        // banner id. Only the native id varies, so a test can pass "" to make the overlay fail.
        Method init = UnityPlayerActivity.class.getDeclaredMethod("initSDKInfo", String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class,
                String.class, String.class, String.class);
        init.setAccessible(true);
        init.invoke(activity, "app1", "media1", "video0", "video1", "banner0", "banner1",
                "insertVideo", "insertImage", nativePosId, "native1", "little");
        // Lets the SDK's init callback and the loads started during setup run.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Polls wall-clock time for up to 5 seconds in 50 ms steps instead of idling the looper,
     * because the start message comes from the activity's timer. On timeout, the assertion message
     * lists the tag's logs.
     */
    private static void awaitLog(String tag, String msg) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!logs(tag).contains(msg) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(tag + " " + logs(tag), logs(tag).contains(msg));
    }

    public static TextView findText(View view, String text) {
        // contentEquals compares a CharSequence by its characters, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search that returns the first match, or null when nothing in the tree
            // matches.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Runs a step that ends the process and returns the exit status it asked for. */
    private static int exitStatus(Runnable step) {
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission check but turns System.exit into an ExitException, so the test
        // JVM keeps running and the status can be read.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitException(status);
            }
        });
        try {
            step.run();
            // Drains the looper in case the exit is posted rather than called directly.
            idle();
        } catch (ExitException e) {
            return e.status;
        } finally {
            // Puts the previous manager back whether or not the exit happened.
            System.setSecurityManager(previous);
        }
        // Reached only if neither the step nor the posted work called exit.
        fail("the process did not end");
        return -1;
    }

    /**
     * Extends SecurityException because checkExit reports a refusal that way; as an unchecked
     * exception it passes through performClick and Runnable.run.
     */
    private static class ExitException extends SecurityException {
        final int status;

        ExitException(int status) {
            this.status = status;
        }
    }

    private static UserAgreedDialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the consent dialog, or the cast below would fail.
        assertTrue(dialog instanceof UserAgreedDialog);
        return (UserAgreedDialog) dialog;
    }

    // ---- tests ----

    @Test
    public void firstLaunchShowsTheConsentDialog() {
        // No consent is stored, so setup shows the dialog.
        launch();
        UserAgreedDialog dialog = consentDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.protocol_content_1)).getText().toString();
        // The body must contain both bracketed link titles.
        assertTrue(text.contains("《隐私政策》") && text.contains("《用户协议》"));
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.protocol_ok)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.protocol_cannel)).getText().toString());
    }

    @Test
    public void agreeStoresConsentAndStartsTheGame() throws Exception {
        UnityPlayerActivity activity = launch();
        UserAgreedDialog dialog = consentDialog();
        dialog.findViewById(R.id.protocol_ok).performClick();

        // Agreeing dismisses the dialog, stores consent and puts the player first in the content
        // view.
        assertFalse(dialog.isShowing());
        assertTrue(prefs("userAgreementResult").getBoolean("userAgreementResult", false));
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        assertTrue(logs("UnityPlayer").contains("resume"));
        // The start message is not sent while agreeing; it arrives later from the timer.
        assertFalse(logs("Unity").contains(GAME_START));
        awaitLog("Unity", GAME_START);
    }

    @Test
    public void declineEndsTheProcess() {
        launch();
        final UserAgreedDialog dialog = consentDialog();
        // Declining ends the process with status 0 and stores nothing.
        assertEquals(0, exitStatus(() -> dialog.findViewById(R.id.protocol_cannel).performClick()));
        assertFalse(dialog.isShowing());
        assertFalse(prefs("userAgreementResult").getBoolean("userAgreementResult", false));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        UnityPlayerActivity activity = launch();
        TextView textView = consentDialog().findViewById(R.id.protocol_content_1);
        Spanned text = (Spanned) textView.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            // Reads the link text from the span's bounds to decide which type the started page
            // should carry.
            String link = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            span.onClick(textView);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), started.getComponent().getClassName());
            // The user agreement link passes type 0, the other link passes type 1.
            assertEquals(link.equals("《用户协议》") ? 0 : 1, started.getIntExtra("type", -1));
        }
    }

    @Test
    public void agreementPageShowsTitleAndPageAndCloses() {
        Intent userAgreement = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", 0);
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, userAgreement).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.agreenment_title_text_view)).getText().toString());
        String agreementUrl = shadowOf((WebView) page.findViewById(R.id.agreement_web_view)).getLastLoadedUrl();
        assertNotNull(agreementUrl);
        // The back button finishes the page.
        page.findViewById(R.id.agreenment_back_btn).performClick();
        assertTrue(page.isFinishing());

        // showAgreedmentView passes no type: the privacy policy is the default.
        UnityPlayerActivity activity = launchConsented();
        activity.showAgreedmentView();
        Intent started = shadowOf(activity).getNextStartedActivity();
        AgreementActivity privacy = Robolectric.buildActivity(AgreementActivity.class, started).setup().get();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.agreenment_title_text_view)).getText().toString());
        String privacyUrl = shadowOf((WebView) privacy.findViewById(R.id.agreement_web_view)).getLastLoadedUrl();
        assertNotNull(privacyUrl);
        // Each type loads its own page address.
        assertNotEquals(agreementUrl, privacyUrl);
    }

    @Test
    public void laterLaunchStartsTheGameWithoutDialog() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        // With consent already stored, no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        awaitLog("Unity", GAME_START);
    }

    @Test
    public void lifecycleAndInputReachThePlayer() {
        UnityPlayerActivity activity = launchConsented();
        // Leaves the app and comes back, so pause and resume reach the player.
        controller.pause().stop().start().resume();
        activity.onLowMemory();
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        activity.onWindowFocusChanged(false);
        // The new intent's action is forwarded to the player.
        controller.newIntent(new Intent("game.ACTION"));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // A multi-character key event; along with the key-up, touch and hover events, it is one of
        // four inputs handled and injected into the player.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0)));
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        // Destroys the activity here, so the @After hook skips it.
        controller.pause().stop().destroy();

        List<String> calls = logs("UnityPlayer");
        for (String call : new String[]{"pause", "resume", "lowMemory", "windowFocusChanged false",
                "newIntent game.ACTION", "destroy"}) {
            assertTrue(call + " " + calls, calls.contains(call));
        }
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("configurationChanged")));
        // Each of the four input events produces exactly one injectEvent.
        assertEquals(4, calls.stream().filter(c -> c.startsWith("injectEvent")).count());
    }

    @Test
    public void trimMemoryReachesThePlayerOnlyWhenCritical() {
        UnityPlayerActivity activity = launchConsented();
        // TRIM_MEMORY_RUNNING_LOW is not passed on; only RUNNING_CRITICAL reaches the player as
        // lowMemory.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(logs("UnityPlayer").contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(logs("UnityPlayer").contains("lowMemory"));
    }

    @Test
    public void backKeyShowsExitDialogThatCancelsOrEnds() {
        final UnityPlayerActivity activity = launchConsented();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A back press with repeat count 1 is an auto-repeat and opens no dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1));
        assertNull("an auto-repeat starts no exit", ShadowAlertDialog.getLatestAlertDialog());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The negative button cancels: it logs doExitCancel and leaves the activity running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(logs("SDKInit").contains("doExitCancel"));
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        final AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button finishes the activity and exits with status 0.
        assertEquals(0, exitStatus(() -> exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initSdkInfoSetsUpBothSdksAndEveryAd() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        initSdk(activity, "native0");
        // Setup makes the provider's download folder, and the log reports that it is ready.
        assertTrue(logs("HookUtil").contains("initProvider download ready: true"));
        // The union SDK is started with the app id for the test application's package.
        assertTrue(logs("VivoUnionSDK").contains("initSdk app1 for com.welrivex.jywzl.vivo"));
        assertTrue(logs("SDKInit").contains("ad sdk ready"));
        // Each getter VivoGameInit offers returns an object after setup, apart from the
        // interstitial one, which the next check covers through its log.
        assertNotNull(VivoGameInit.GetVideoAdView());
        assertNotNull(VivoGameInit.GetBannerAdView());
        assertNotNull(VivoGameInit.GetLittleBannerAdView());
        assertNotNull(VivoGameInit.GetIconAdView());
        assertNotNull(VivoGameInit.GetTempAdView());
        assertNotNull(VivoGameInit.GetTempAdView1());
        // The video interstitial is loaded at setup.
        assertTrue(logs("SDKInitUnified").contains("onVideoCached"));
    }

    @Test
    public void requestPermissionAsksAndReportsResults() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        // requestPermission is private, so it is called through reflection.
        Method request = UnityPlayerActivity.class.getDeclaredMethod("requestPermission");
        request.setAccessible(true);
        request.invoke(activity);
        // Asking stores the current time under "lastRequestTime" in "requestPermissionTime".
        long asked = prefs("requestPermissionTime").getLong("lastRequestTime", 0);
        assertTrue(System.currentTimeMillis() - asked < 60_000);

        final int[] successes = {0};
        IPermissionsListener listener = new IPermissionsListener() {
            @Override
            public void onSuccess() {
                successes[0]++;
            }

            @Override
            public void onFailed(String failPermission) {
            }
        };
        // Nothing left to ask for: success at once.
        PermissionsManager.getInstance().requestPremission(activity, listener);
        assertEquals(1, successes[0]);

        // A permission to ask for: the answer comes back through the activity with its code.
        Field needed = PermissionsManager.class.getDeclaredField("mNeedRequestPMSList");
        needed.setAccessible(true);
        List<String> list = (List<String>) needed.get(PermissionsManager.getInstance());
        list.add(android.Manifest.permission.READ_PHONE_STATE);
        try {
            PermissionsManager.getInstance().requestPremission(activity, listener);
            // The manager asks with request code 100.
            assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
            String[] permissions = {android.Manifest.permission.READ_PHONE_STATE};
            // A result with any other code, here 7, is not passed to the listener.
            activity.onRequestPermissionsResult(7, permissions, new int[]{0});
            assertEquals(1, successes[0]);
            activity.onRequestPermissionsResult(100, permissions, new int[]{0});
            assertEquals(2, successes[0]);
        } finally {
            // The manager is a shared singleton, so the list is emptied to keep later tests from
            // seeing the added permission.
            list.clear();
        }
    }

    @Test
    public void permissionIsAskedAtMostOnceInTwoDays() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        Method request = UnityPlayerActivity.class.getDeclaredMethod("requestPermission");
        request.setAccessible(true);
        // 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        long oneDayAgo = System.currentTimeMillis() - day;
        prefs("requestPermissionTime").edit().putLong("lastRequestTime", oneDayAgo).commit();
        request.invoke(activity);
        // One day after the last request, nothing is asked and the stored time stays the same.
        assertEquals(oneDayAgo, prefs("requestPermissionTime").getLong("lastRequestTime", 0));

        prefs("requestPermissionTime").edit().putLong("lastRequestTime", oneDayAgo - day).commit();
        request.invoke(activity);
        // Two days after, the request is made and the time is updated, so the cut-off lies between
        // one and two days.
        assertTrue(prefs("requestPermissionTime").getLong("lastRequestTime", 0) > oneDayAgo);
    }

    @Test
    public void rewardVideoLoadsAndShows() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        initSdk(activity, "native0");
        // Loads the reward video; the ready callback shows it, so both events are logged after
        // idling.
        activity.showVideoAd();
        idle();
        assertTrue(logs("SDKInitVideo").contains("onAdReady"));
        assertTrue(logs("SDKInitVideo").contains("onAdShow"));
    }

    @Test
    public void interstitialsShowLoadedImageThenHeldVideo() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        initSdk(activity, "native0");
        // The image form shows once loaded; the video form loaded at setup is still held.
        activity.showUnifiedInsert();
        idle();
        // Two ready events, from the video form loaded at setup and the image form, but only the
        // image form has been shown.
        assertEquals(2, logs("SDKInitUnified").stream().filter("onAdReady"::equals).count());
        assertEquals(1, logs("SDKInitUnified").stream().filter("onAdShow"::equals).count());

        activity.showInsertVideo();
        idle();
        // Showing the held video adds a second show without a new load.
        assertEquals(2, logs("SDKInitUnified").stream().filter("onAdShow"::equals).count());
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        initSdk(activity, "native0");
        activity.showBanner();
        idle();
        // The banner uses the first banner id.
        TextView ad = findText(content(activity), "AD banner0");
        assertNotNull(ad);
        ViewGroup container = (ViewGroup) ad.getParent();
        activity.hideBanner();
        idle();
        // Hiding removes the banner view from the container.
        assertEquals(0, container.getChildCount());

        // An ad that is ready only after hide is dropped.
        activity.showBanner();
        activity.hideBanner();
        idle();
        assertEquals(0, container.getChildCount());

        // A show replaces the banner of the show before.
        activity.showBanner();
        activity.showBanner();
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void littleBannerShowsAndHides() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        initSdk(activity, "native0");
        activity.showLittleBanner();
        idle();
        // The little banner was given the same id for both turns.
        TextView ad = findText(content(activity), "AD little");
        assertNotNull(ad);
        ViewGroup container = (ViewGroup) ad.getParent();
        activity.hideLittleBanner();
        activity.showLittleBanner();
        // A hide that follows a show before the ad is ready still leaves the container empty.
        activity.hideLittleBanner();
        idle();
        assertEquals(0, container.getChildCount());

        activity.showLittleBanner();
        // Two quick shows leave just one little banner in the container.
        activity.showLittleBanner();
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void floatIconUsesTheIdTheGameSets() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        initSdk(activity, "native0");
        // Setup has no icon id: a show before the game sets one fails.
        activity.showIcon();
        idle();
        assertTrue(logs("SDKInitIcon").stream().anyMatch(m -> m.startsWith("onAdFailed")));

        // With an id set, the next show loads and displays the icon.
        activity.reSetIconPosId("icon7");
        activity.showIcon();
        idle();
        assertNotNull(findText(content(activity), "AD icon7"));
        assertTrue(logs("SDKInitIcon").contains("onAdShow"));
        activity.hideIcon();
        idle();
        // hideIcon removes the icon's view from the window.
        assertNull(findText(content(activity), "AD icon7"));
    }

    @Test
    public void nativeOverlaysShowAndCloseToUnity() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        initSdk(activity, "native0");
        activity.showTempView();
        activity.showTempView1();
        idle();
        // TempAd starts with the first id, Temp1Ad with the second.
        TextView ad = findText(content(activity), "AD native0");
        assertNotNull(findText(content(activity), "AD native1"));
        // The ad's parent is the overlay that closing hides.
        View overlay = (View) ad.getParent();
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Clicking the ad sends the close message to the game and sets the overlay to GONE rather
        // than removing it.
        ad.performClick();
        assertTrue(logs("Unity").contains(CLOSE_NATIVE));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void nativeOverlayFailureClosesToUnity() throws Exception {
        UnityPlayerActivity activity = launchConsented();
        // An empty native id makes the load fail, so no "AD " view appears and the game is told
        // the overlay has closed.
        initSdk(activity, "");
        activity.showTempView();
        idle();
        assertTrue(logs("Unity").contains(CLOSE_NATIVE));
        assertNull(findText(content(activity), "AD "));
    }

    @Test
    public void attachBaseContextRunsTheEarlyHook() {
        launch();
        // The hook runs while the activity attaches its base context, before create, and logs the
        // package name.
        assertTrue(logs("HookUtil").contains("attachContext com.welrivex.jywzl.vivo"));
    }
}
