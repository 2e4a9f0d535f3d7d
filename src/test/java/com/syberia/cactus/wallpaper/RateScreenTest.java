/*
 * Robolectric tests of moses, whose layout and buttons depend on settings read from the
 * preferences file named by R.string.socialism. Each test writes settings with open, which builds
 * a new moses, and the values pile up across the opens of one test, so each later open only
 * changes what it names. Helpers read the star image's resource, a view's visibility and the next
 * started activity. A shown ad is found through the "show " log lines of the stub SDKs, and
 * marriott's static state is reset before each test.
 */
package com.syberia.cactus.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The rate screen (moses): what it shows, and where each of its three buttons leads. */
@RunWith(RobolectricTestRunner.class)
public class RateScreenTest {
    private static final String APP = "com.syberia.cactus.wallpaper";
    private SharedPreferences prefs;
    private ActivityController<moses> controller;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The file name comes from a string resource, so it matches whatever moses reads.
        prefs = app.getSharedPreferences(app.getString(R.string.socialism), Context.MODE_PRIVATE);
        // marriott's ad and counts are static and would otherwise carry over from earlier tests.
        marriott.resetAdCount();
    }

    /** Writes the settings (key, value pairs; a Long or a String) and opens the rate screen. */
    private moses open(Object... settings) {
        SharedPreferences.Editor editor = prefs.edit();
        // Arguments come in pairs. An odd count runs past the array, and a value that is neither
        // Long nor String fails the String cast.
        for (int i = 0; i < settings.length; i += 2) {
            if (settings[i + 1] instanceof Long) {
                editor.putLong((String) settings[i], (Long) settings[i + 1]);
            } else {
                editor.putString((String) settings[i], (String) settings[i + 1]);
            }
        }
        // commit writes at once, so onCreate during setup() sees the values.
        editor.commit();
        // The controller is kept so that tests can reach the latest screen and drive its lifecycle
        // to destroy.
        controller = Robolectric.buildActivity(moses.class).setup();
        return controller.get();
    }

    private static int image(Activity screen) {
        // Robolectric's shadow records which resource a drawable was loaded from, so the result
        // compares directly with R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Lets the Play Store app handle this package's market:// link. */
    static void playStore(String pkg) {
        // Registers an activity in the Play Store package for this exact market link, so code that
        // resolves the link finds it and binds the intent to that package.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "com.android.vending.Details";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)), info);
    }

    private static boolean adShown() {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("show "));
    }

    @Test
    public void firstVisitShowsValuationAndMessageLaterVisitsReaders() {
        moses screen = open();
        assertEquals(R.drawable.valuation, image(screen));
        assertEquals("Enjoying the app? Please rate it.", ((TextView) screen.findViewById(R.id.slave)).getText().toString());
        assertTrue(shown(screen, R.id.mission));
        assertFalse(shown(screen, R.id.jukebox));

        // A later visit, "albert" 1, swaps in the readers image; so does "albert" 0 with
        // "divyendu" 3.
        assertEquals(R.drawable.readers, image(open("albert", 1L)));
        assertEquals(R.drawable.readers, image(open("albert", 0L, "divyendu", 3L)));
    }

    @Test
    public void rateRuleOrEngagementRuleCentresRateAndShowsExit() {
        // "iraqi" 1 is above the unset "computed", and "arindam" is RATE, so the rate rule holds.
        moses screen = open("iraqi", 1L, "arindam", "RATE");
        assertFalse(shown(screen, R.id.mission));
        assertTrue(shown(screen, R.id.jukebox));
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.christy).getLayoutParams()).getRules();
        // Rate loses its right alignment and is centred in the parent.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        // Opening with a rule met raises "divyendu" from 0 to 1.
        assertEquals(1, prefs.getLong("divyendu", 0));

        // The RATE rule needs "arindam" RATE and "iraqi" above "computed".
        assertTrue(shown(open("arindam", "AD"), R.id.mission));
        // "iraqi" is still 1 from the first open, so "computed" 1 makes them equal and the rule
        // fails.
        assertTrue(shown(open("arindam", "RATE", "computed", 1L), R.id.mission));

        // The engagement rule: "sameen"+"aruba" above 10 and "iraqi"+"elevation" above 1.
        screen = open("arindam", "AD", "sameen", 6L, "aruba", 5L, "elevation", 1L);
        // "sameen" 6 plus "aruba" 5 is 11, above 10, and "iraqi" 1 plus "elevation" 1 is 2, above
        // 1, so the engagement rule holds even with "arindam" AD.
        assertFalse(shown(screen, R.id.mission));
        assertTrue(shown(screen, R.id.jukebox));
        // This second qualifying open raises "divyendu" to 2, since the opens that failed their
        // rules added nothing.
        assertEquals(2, prefs.getLong("divyendu", 0));
        // "aruba" 4 gives 6 plus 4, which is 10 and not above 10.
        assertTrue(shown(open("aruba", 4L), R.id.mission));
    }

    @Test
    public void rateOnFirstVisitOpensStorePage() {
        // On a first visit with no Play Store registered, rate opens the https page with no
        // component, sets "ogden" to 1 and closes.
        Intent page = tap(open(), R.id.christy);
        assertEquals("https://play.google.com/store/apps/details?id=" + APP, page.getDataString());
        assertNull(page.getComponent());
        assertEquals(1, prefs.getLong("ogden", 0));
        assertTrue(controller.get().isFinishing());

        playStore(APP);
        // "ogden" is cleared so that this open also counts as a first visit.
        page = tap(open("ogden", 0L), R.id.christy);
        assertEquals("market://details?id=" + APP, page.getDataString());
        assertEquals("com.android.vending", page.getComponent().getPackageName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // All three flags must be set; the mask ignores any others.
        assertEquals(flags, page.getFlags() & flags);
        assertEquals(1, prefs.getLong("ogden", 0));
    }

    @Test
    public void rateWithNoStoreJustCloses() {
        // With this on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the store link fails. The test expects no exception, so
        // the failure is absorbed: nothing is recorded as started, the screen still closes and
        // "ogden" stays 0.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        moses screen = open();
        assertNull(tap(screen, R.id.christy));
        assertTrue(screen.isFinishing());
        assertEquals(0, prefs.getLong("ogden", 0));
    }

    @Test
    public void rateOnLaterVisitOpensDeveloperPageOrMoreApps() {
        // "albert" 1 with "congrats" publisher opens the developer page.
        Intent page = tap(open("albert", 1L, "congrats", "publisher"), R.id.christy);
        assertEquals("https://play.google.com/store/apps/developer?id=placeholder", page.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        assertEquals(flags, page.getFlags() & flags);
        assertTrue(controller.get().isFinishing());

        // "both": an even "iraqi"+"elevation" opens the developer page, an odd one more apps.
        page = tap(open("congrats", "both", "iraqi", 3L, "elevation", 1L), R.id.christy);
        // "iraqi" 3 plus "elevation" 1 is 4, even, so the developer page opens.
        assertEquals("https://play.google.com/store/apps/developer?id=placeholder", page.getDataString());
        // "elevation" 0 gives 3 plus 0, which is 3, odd, so uninsured opens.
        page = tap(open("elevation", 0L), R.id.christy);
        assertEquals(uninsured.class.getName(), page.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void secondButtonWaitsThenShowsAdOrShowsAtOnce() {
        // The settings are: "otto" picks the network, "decide" gives the unit id, "kinetics" 5 is
        // above "adapt" 0, "housewives" 1 meets the AD rule, and the number after the comma in
        // "embedded" sets the wait.
        moses screen = open("otto", "admob", "decide", "unit", "kinetics", 5L, "housewives", 1L, "embedded", "x,300");
        screen.findViewById(R.id.mission).performClick();
        // The click raises both "adapt" and "harshad" to 1 before the wait starts.
        assertEquals(1, prefs.getLong("adapt", 0));
        assertEquals(1, prefs.getLong("harshad", 0));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The wait screen is started for result with code 789, the one code onAdResult acts on in
        // AdManagerTest.
        assertEquals(789, started.requestCode);
        Intent wait = started.intent;
        assertEquals(spoon.class.getName(), wait.getComponent().getClassName());
        // The 300 after the comma in "x,300" becomes the "grin" wait.
        assertEquals(300, wait.getLongExtra("grin", 0));
        assertFalse(adShown());
        assertFalse(screen.isFinishing());
        // Delivering RESULT_OK for the wait screen is what finally shows the ad, and moses stays
        // open until then.
        shadowOf(screen).receiveResult(wait, Activity.RESULT_OK, new Intent());
        assertTrue(adShown());

        ShadowLog.clear();
        // With a wait of 0 and every other setting kept, the ad shows at once and no wait screen
        // starts; "adapt" reaches 2.
        screen = open("embedded", "x,0");
        screen.findViewById(R.id.mission).performClick();
        assertTrue(adShown());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(2, prefs.getLong("adapt", 0));
    }

    @Test
    public void secondButtonClosesWithoutAd() {
        // No ad is ready: "decide" is empty, so none was loaded.
        assertClosesWithoutAd(open("kinetics", 5L, "housewives", 1L, "otto", "admob"));
        // "kinetics" not above "adapt".
        assertClosesWithoutAd(open("kinetics", 0L, "decide", "unit"));
        // Neither the AD rule nor a cluster count.
        assertClosesWithoutAd(open("kinetics", 5L, "housewives", 0L, "iraqi", 1L, "arindam", "RATE", "computed", 1L));
        // Five clicks today.
        SharedPreferences clicks = RuntimeEnvironment.getApplication().getSharedPreferences("abjayoni", Context.MODE_PRIVATE);
        // The settings now meet the AD rule, but five clicks today stop the ad.
        clicks.edit().putLong(AdManagerTest.todayKey(), 5).commit();
        assertClosesWithoutAd(open("housewives", 1L));
        // Back to four clicks, so only "ogden" blocks the next open.
        clicks.edit().putLong(AdManagerTest.todayKey(), 4).commit();
        // The store was visited.
        assertClosesWithoutAd(open("ogden", 1L));
        // No ad was shown, so the one loaded from "decide" stays ready.
        assertTrue(marriott.isAdReady());
    }

    private void assertClosesWithoutAd(moses screen) {
        screen.findViewById(R.id.mission).performClick();
        assertTrue(screen.isFinishing());
        // "adapt" stays 0, which shows that none of these clicks got as far as the ad.
        assertEquals(0, prefs.getLong("adapt", 0));
        assertFalse(adShown());
    }

    @Test
    public void exitButtonCloses() {
        moses screen = open();
        screen.findViewById(R.id.jukebox).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void preloadsAdFromSettingsAndDestroysItOnClose() {
        // With no "decide" unit id, nothing is loaded, whatever network "otto" names.
        open("otto", "Facebook", "kinetics", 1L, "housewives", 1L);
        assertFalse(marriott.isAdReady());

        // "otto" Facebook is kept, and with "decide" now set, the open preloads an ad.
        open("decide", "placement");
        assertTrue(marriott.isAdReady());
        // Running the lifecycle to destroy makes moses drop the ad.
        controller.pause().stop().destroy();
        assertFalse(marriott.isAdReady());
    }
}
