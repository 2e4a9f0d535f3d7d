/*
 * Robolectric tests of uninsured, built fresh for each test. They check that each of the eight
 * rows shows its title and that its image opens that app's store page: a web link when nothing
 * handles market links, and a market link bound to the Play Store package once
 * RateScreenTest.playStore registers one. They also cover the share menu item and the close
 * control.
 */
package com.syberia.cactus.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The more-apps screen (uninsured): eight apps, share and close. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private uninsured screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(uninsured.class).setup().get();
    }

    @Test
    public void eachImageOpensTheStorePageOfItsApp() {
        // Each row holds the title's view id, the clickable image's id, the expected title string
        // and the package string used in the link.
        int[][] apps = {
                {R.id.adverts, R.id.homestead, R.string.wheeled, R.string.organized},
                {R.id.rajanya, R.id.morales, R.string.tolkien, R.string.feasible},
                {R.id.storage, R.id.shame, R.string.addressing, R.string.climb},
                {R.id.denny, R.id.nazis, R.string.nancy, R.string.markandeya},
                {R.id.sata, R.id.spying, R.string.ravens, R.string.antibiotic},
                {R.id.baridbaran, R.id.pilots, R.string.exercising, R.string.attain},
                {R.id.earnings, R.id.understood, R.string.remotely, R.string.defensive},
                {R.id.william, R.id.everything, R.string.friendly, R.string.traffic}};
        for (int[] app : apps) {
            assertEquals(screen.getString(app[2]), ((TextView) screen.findViewById(app[0])).getText().toString());
            screen.findViewById(app[1]).performClick();
            // With no Play Store registered in Robolectric's package manager, the click falls back
            // to the https store URL.
            assertEquals("https://play.google.com/store/apps/details?id=" + screen.getString(app[3]),
                    shadowOf(screen).getNextStartedActivity().getDataString());
        }

        // Only the last row's package gets a handler for its market link, so only that row is
        // clicked again.
        RateScreenTest.playStore(screen.getString(R.string.traffic));
        screen.findViewById(R.id.everything).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + screen.getString(R.string.traffic), store.getDataString());
        // The market intent is bound to the Play Store package rather than left for a chooser.
        assertEquals("com.android.vending", store.getComponent().getPackageName());
    }

    @Test
    public void shareSendsTheStoreLink() {
        // The shadow's options menu is the one inflated while setup() created the activity.
        MenuItem share = shadowOf(screen).getOptionsMenu().findItem(R.id.action_share);
        assertEquals("Share", share.getTitle().toString());
        // True means uninsured handled the item itself.
        assertTrue(screen.onOptionsItemSelected(share));
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text uses http and this fixed package, unlike the rows' https links.
        assertEquals("http://play.google.com/store/apps/details?id=com.syberia.cactus.wallpaper",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeControlCloses() {
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }
}
