/*
 * Robolectric tests that drive marriott's static ad state through setAdNetwork, loadAd, isAdReady,
 * showAd, destroyAd and onAdResult, with a moses activity standing in as the context. The stub
 * SDKs make no network calls, so each test checks readiness flags, and checks a show through the
 * log line that the stub writes. Reflection reaches private static fields to set up cases that the
 * public calls cannot produce. Because marriott keeps its state in statics across tests, setUp
 * resets it before each test.
 */
package com.syberia.cactus.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The ad manager (marriott) over each network, and the wait screen (spoon) before an ad. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        marriott.resetAdCount();
        // moses is built only to hand loadAd an Activity and to give access to its preference
        // files.
        activity = Robolectric.buildActivity(moses.class).setup().get();
    }

    @Test
    public void eachNetworkLoadsShowsAndDestroys() {
        // Nine names, and each one must lead to a loaded ad that is ready at once with the stub
        // SDKs.
        String[] networks = {"admob", "facebook", "leadbolt_reward", "startapp", "startapp_reward",
                "mopub", "ironsource", "ironsource_reward", "ironsource_offer"};
        for (String network : networks) {
            marriott.setAdNetwork(network);
            marriott.loadAd("unit-" + network, activity);
            assertTrue(network, marriott.isAdReady());
            // Clearing the log first means the check below sees only the line this show writes.
            // Each stub logs the id it was given, so the unit id must reach that SDK as its unit,
            // key or app id.
            ShadowLog.clear();
            marriott.showAd();
            assertTrue(network, ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("unit-" + network)));
            marriott.destroyAd();
        }
    }

    @Test
    public void unknownNetworkAndResetMakeNothingReady() {
        // A name outside the known networks loads nothing, so isAdReady stays false.
        marriott.setAdNetwork("unknown");
        marriott.loadAd("unit", activity);
        assertFalse(marriott.isAdReady());

        marriott.setAdNetwork("admob");
        marriott.loadAd("unit", activity);
        assertTrue(marriott.isAdReady());
        // Besides the count, resetAdCount drops the ready ad.
        marriott.resetAdCount();
        assertFalse(marriott.isAdReady());
    }

    @Test
    public void destroyBeforeAnyStartAppLoadDoesNotThrow() throws Exception {
        // Nulling the private static StartApp ad sets up the case where no StartApp ad was ever
        // loaded, whatever earlier tests left behind; destroyAd must cope with it in both StartApp
        // modes.
        Field ad = marriott.class.getDeclaredField("startAppAd");
        ad.setAccessible(true);
        ad.set(null, null);
        marriott.setAdNetwork("startapp");
        marriott.destroyAd();
        marriott.setAdNetwork("startapp_reward");
        marriott.destroyAd();
    }

    @Test
    public void clickRaisesTodaysCount() throws Exception {
        marriott.setAdNetwork("leadbolt_reward");
        marriott.loadAd("unit", activity);
        // The stub AppTracker keeps the listener that marriott registered during loadAd in a
        // private static field, so reading it lets the test fire a click without the SDK.
        Field listener = AppTracker.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((AppModuleListener) listener.get(null)).onModuleClicked("reward");

        // One click makes today's count 1, and it is stored in the "abjayoni" preferences under
        // todayKey.
        assertEquals(1, marriott.getDailyCount(activity));
        assertEquals(1, activity.getSharedPreferences("abjayoni", Activity.MODE_PRIVATE).getLong(todayKey(), 0));
    }

    /** The key of today's click count: "kings" and the local date as yyyyMMdd. */
    static String todayKey() {
        // SimpleDateFormat uses the default time zone, so the key follows the device's local day,
        // as eight digits with the year first.
        return "kings" + new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    @Test
    public void onlyRequest789WithOkShowsTheAd() {
        marriott.setAdNetwork("admob");
        marriott.loadAd("unit", activity);
        // Request 788 with OK and request 789 with CANCELED both leave the ad loaded; only 789
        // with RESULT_OK shows it, which uses up the stub ad and turns isAdReady false.
        marriott.onAdResult(788, Activity.RESULT_OK, null);
        marriott.onAdResult(789, Activity.RESULT_CANCELED, null);
        assertTrue(marriott.isAdReady());
        marriott.onAdResult(789, Activity.RESULT_OK, null);
        assertFalse(marriott.isAdReady());
    }

    @Test
    public void waitScreenFinishesOkAfterInterval() {
        // The "grin" extra carries the wait in milliseconds, here 500.
        spoon screen = Robolectric.buildActivity(spoon.class, new Intent().putExtra("grin", 500L)).setup().get();
        // The first child of the content view is the layout spoon builds in code, and its first
        // child is the message.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) layout.getChildAt(0);
        assertEquals("Please wait, ad is loading...", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(screen.isFinishing());
        // Advancing the main looper by exactly the interval runs the delayed finish.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result intent carries an empty "result" string.
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("result"));

        // Without a "grin" extra, the screen finishes during setup, also with RESULT_OK.
        screen = Robolectric.buildActivity(spoon.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
