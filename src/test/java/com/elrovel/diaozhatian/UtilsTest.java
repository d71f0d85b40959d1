/*
 * Robolectric tests for Utils, run against a freshly created DiaoZhaTian for each test. They check
 * the defaults and round trips of the stored settings, the text put into share intents, and the
 * store links opened for more games and for praise. Started intents are read back from the
 * activity's shadow instead of being launched.
 */
package com.elrovel.diaozhatian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private DiaoZhaTian activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(DiaoZhaTian.class);
    }

    private Intent nextStarted() {
        // Removes the intent from the shadow's queue, so each call returns the next intent started
        // and a second call does not see the same one again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the ACTION_SEND intent inside the chooser that was started last. */
    private String sharedText() {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // share wraps its ACTION_SEND intent in a chooser, so the real intent is pulled from the
        // chooser's EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void soundIsOnUntilSet() {
        assertTrue(Utils.getSoundPreferences(activity));
        Utils.setSoundPreferences(activity, false);
        assertFalse(Utils.getSoundPreferences(activity));
    }

    @Test
    public void levelIsKeptUnderLevelInDoodlePreferences() {
        assertEquals(0, Utils.getGlobePreferences(activity));
        Utils.setGlobePreferences(activity, 7);
        assertEquals(7, Utils.getGlobePreferences(activity));
        // Reads the preferences file directly to pin down the file name and key, with -1 as a
        // default that fails the check if nothing was stored.
        assertEquals(7, activity.getSharedPreferences("doodle_preferences", Context.MODE_PRIVATE).getInt("level", -1));
    }

    @Test
    public void goldIsZeroUntilSet() {
        assertEquals(0, Utils.getGoldPreferences(activity));
        Utils.setGoldPreferences(activity, 350);
        assertEquals(350, Utils.getGoldPreferences(activity));
    }

    @Test
    public void groupIsOneUntilSet() {
        assertEquals(1, Utils.getGroupPreferences(activity));
        Utils.setGroupPreferences(activity, 3);
        assertEquals(3, Utils.getGroupPreferences(activity));
    }

    @Test
    public void flagIsFalseUntilSet() {
        assertFalse(Utils.getPreference(activity, Utils.PRE_FIRST));
        Utils.setPreferences(activity, Utils.PRE_FIRST, true);
        assertTrue(Utils.getPreference(activity, Utils.PRE_FIRST));
    }

    @Test
    public void shareSendsTheGamesText() {
        Utils.share(activity);
        assertEquals("我在《手残屌炸天》游戏中停不下来了，小伙伴们一起来玩手残屌炸天吧!", sharedText());
    }

    @Test
    public void shareOfAResultPutsModeAndResultIntoTheText() {
        Utils.share(activity, "120,hard");
        assertEquals("我在《手残屌炸天-hard》中玩了120，你来试试!", sharedText());
        // The argument is split at its comma, result first and mode second: "120,hard" gives 120
        // and hard. With no comma the mode index is missing, so the call throws.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utils.share(activity, "120"));
    }

    @Test
    public void moreGamesOpensTheStoreAndFailsWithNoStore() {
        Utils.moregame(activity);
        assertEquals("market://details?id=com.elrovel.patch", nextStarted().getDataString());
        // From here on, starting an intent that no installed activity can handle throws, as on a
        // device with no store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertThrows(ActivityNotFoundException.class, () -> Utils.moregame(activity));
    }

    @Test
    public void praiseOpensThisGamesStorePage() {
        Utils.praise(activity);
        assertEquals("market://details?id=com.elrovel.diaozhatian", nextStarted().getDataString());
    }
}
