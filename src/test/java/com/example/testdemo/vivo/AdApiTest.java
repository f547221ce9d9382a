/*
 * Tests the ad classes directly on a plain Robolectric activity, without going through the game's
 * activity or setup. An ad counts as shown when its text view reads "AD " followed by its position
 * id, which adView finds in the window. Log counts under the "native1111" tag tell which native
 * rendering path ran. Ad callbacks are posted to the main looper, so each test calls idle before
 * it checks the result.
 */
package com.example.testdemo.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.testdemo.R;
import com.welrivex.jywzl.vivo.UnityPlayerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The ad classes' own API, as a game screen or a subclass uses it. */
@RunWith(RobolectricTestRunner.class)
public class AdApiTest {
    /**
     * setup() moves the activity through create, start and resume, so it has a window that ad
     * views can be added to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Advances the main looper's clock by one second, which runs every ad callback posted within
     * that time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private TextView adView(String positionId) {
        // Searches the whole decor view by exact text, so it finds an ad wherever the ad class
        // attached it.
        return UnityPlayerActivityTest.findText(activity.getWindow().getDecorView(), "AD " + positionId);
    }

    private static long logCount(String tag, String msg) {
        // Counts only messages that are exactly equal, so a log line that just contains the text
        // is not counted.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> msg.equals(item.msg)).count();
    }

    @Test
    public void tempBannerShowsAtTheBottomAndHides() {
        // Without InitAd it uses its built-in position id, as the asserted text shows.
        TempBannerAd ad = new TempBannerAd();
        ad.loadAd(activity);
        ad.showAd();
        idle();
        TextView view = adView("YOUR_BANNER_POS_ID");
        assertNotNull(view);
        // The parent is kept so the test can check that hideAd empties it rather than only hiding
        // the view.
        ViewGroup container = (ViewGroup) view.getParent();
        ad.hideAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeAdRendersEachResponseByItsMaterialMode() {
        // An empty anonymous subclass, used the way a subclass would use the class.
        NativeAd ad = new NativeAd() {
        };
        ad.initAdParams(activity, "native-x");
        ad.loadAd();
        idle();
        ad.showAd();
        // No count in the field: 3 responses, modes -1, 0 and 1.
        assertEquals("组图样式", ((TextView) activity.findViewById(R.id.tv_material_type)).getText().toString());
        // The none-image and multi-image paths each log once, one for each recognised response.
        assertEquals(1, logCount("native1111", "-------------showNoneImageAd------------"));
        assertEquals(1, logCount("native1111", "-------------showMultiImageAd------------"));
    }

    @Test
    public void nativeAdCountComesFromItsFieldAndUnknownModesAreSkipped() {
        NativeAd ad = new NativeAd() {
        };
        ad.initAdParams(activity, "native-x");
        ((EditText) activity.findViewById(R.id.et_ad_count)).setText("2");
        ad.loadAd();
        idle();
        ad.showAd();
        // Modes -1 and 0: the 0 is skipped, so the label stays at the first.
        assertEquals("无法识别样式", ((TextView) activity.findViewById(R.id.tv_material_type)).getText().toString());
        assertEquals(0, logCount("native1111", "-------------showMultiImageAd------------"));
    }

    /**
     * One full round for the three alternating classes. BannerAd.showAd is static, so it is called
     * on the class after the instance's loadAd. A single idle at the end lets all three ads
     * render.
     */
    private void loadAndShow(TempAd tempAd, Temp1Ad temp1Ad, BannerAd bannerAd) {
        tempAd.loadAd(activity);
        tempAd.showAd();
        temp1Ad.loadAd(activity);
        temp1Ad.showAd();
        bannerAd.loadAd(activity);
        BannerAd.showAd();
        idle();
    }

    /**
     * TempAd and BannerAd begin with their first id, Temp1Ad with its second. So the first round
     * shows a, d and e, and the second round swaps to b, c and f.
     */
    @Test
    public void positionIdsAreTakenInTurn() {
        TempAd tempAd = new TempAd();
        tempAd.InitAd("a", "b");
        Temp1Ad temp1Ad = new Temp1Ad();
        temp1Ad.InitAd("c", "d");
        BannerAd bannerAd = new BannerAd();
        bannerAd.InitAd("e", "f");

        loadAndShow(tempAd, temp1Ad, bannerAd);
        assertNotNull(adView("a"));
        assertNotNull(adView("d"));
        assertNotNull(adView("e"));
        // b and c belong to the other turn, so they must not appear after the first round.
        assertNull(adView("b"));
        assertNull(adView("c"));

        loadAndShow(tempAd, temp1Ad, bannerAd);
        assertNotNull(adView("b"));
        assertNotNull(adView("c"));
        assertNotNull(adView("f"));
    }
}
