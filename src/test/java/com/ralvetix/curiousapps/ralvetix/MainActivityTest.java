/*
 * Checks how MainActivity behaves after Robolectric builds it through create, start and resume.
 * The tests cover the hidden action bar, two ad banners that each make one request, one sound per
 * button that keeps playing beside the others, the restart of a finished sound, the release of
 * players on recreation, and an empty options menu. A shared Start instance gives Robolectric's
 * players their media lengths and records every player made, and each test reads playback state
 * from that record.
 */
package com.ralvetix.curiousapps.ralvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The screen's jobs, through MainActivity as Robolectric launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each button and the sound it plays. */
    private static final int[][] PAIRS = {
        {R.id.scream, R.raw.animatronics_scream}, {R.id.bHello, R.raw.ballon_boy_hello},
        {R.id.bbHi, R.raw.ballon_boy_hi}, {R.id.bbLaugh, R.raw.ballon_boy_laugh},
        {R.id.bbreath, R.raw.breathign}, {R.id.chimes, R.raw.chimes}, {R.id.honk, R.raw.honk},
        {R.id.kidsCheering, R.raw.kids_cheering}, {R.id.camera_s, R.raw.camera_static},
        {R.id.fan, R.raw.fan}, {R.id.nightStart, R.raw.night_start}, {R.id.rebooting, R.raw.rebooting},
        {R.id.glitching, R.raw.glitching}, {R.id.gameOver, R.raw.game_over},
        {R.id.deathScreen, R.raw.death_s}, {R.id.phantommangle, R.raw.phantom_mangle},
        {R.id.phantomPuppet, R.raw.phatom_puppet}, {R.id.alarm, R.raw.alarm}, {R.id.vent, R.raw.vent},
        {R.id.ring, R.raw.ring}, {R.id.nightOne, R.raw.night1}, {R.id.nightTwo, R.raw.night2},
        {R.id.nightThree, R.raw.night3}, {R.id.nightFour, R.raw.night4}, {R.id.nightFive, R.raw.night5},
        {R.id.nightSix, R.raw.night6}, {R.id.crush, R.raw.crush}, {R.id.end, R.raw.end},
        {R.id.jump, R.raw.jump}, {R.id.scare, R.raw.scare}, {R.id.get, R.raw.get},
        {R.id.collect, R.raw.collect}, {R.id.feed, R.raw.feed}, {R.id.glitch, R.raw.glitch_minigame},
        {R.id.inSuit, R.raw.in_suit}, {R.id.land, R.raw.land}, {R.id.laugh, R.raw.laugh}, {R.id.run, R.raw.run},
    };

    /**
     * Its create listener fills host.players, so every player the activity makes, including those
     * of a recreated screen, ends up in this one list.
     */
    private final Start host = new Start();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Must run before setup(), or the players the activity creates while being set up would be
        // missing from host.players.
        host.tellMedia();
        // setup() drives the activity through create, start, resume and visible, so its views are
        // laid out and shown before any test runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startOpensTheScreenWithTheActionBarHidden() {
        assertTrue(activity.findViewById(R.id.scream).isShown());
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void eachBannerRequestsItsOwnAd() {
        // isLoading on both banners shows each asked for an ad at least once, and a total of
        // exactly two log lines then leaves one request each.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        assertTrue(((AdView) activity.findViewById(R.id.adView2)).isLoading());
        int requests = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            requests += "Starting ad request.".equals(item.msg) ? 1 : 0;
        }
        assertEquals(2, requests);
    }

    @Test
    public void eachButtonStartsItsOwnSoundBesideTheOthers() {
        // Grows by one expected resource name per click, in click order.
        List<String> playing = new ArrayList<>();
        // No main-looper time passes between clicks, so none of the 500 ms sounds can finish
        // during the loop.
        for (int[] pair : PAIRS) {
            activity.findViewById(pair[0]).performClick();
            playing.add(activity.getResources().getResourceEntryName(pair[1]));
            // host.playing lists sounds in player creation order, not click order, so the check
            // compares size and membership instead of the lists themselves; equal size with
            // containsAll means the click started exactly one new sound and stopped none.
            List<String> now = host.playing(activity);
            assertEquals(playing.size(), now.size());
            // The button's resource name is the failure message, naming the button whose click
            // broke the count.
            assertTrue(activity.getResources().getResourceEntryName(pair[0]), now.containsAll(playing));
        }
    }

    @Test
    public void aPlayingSoundCarriesOnAndAFinishedOneStartsAgain() {
        MediaPlayer scream = null;
        // Finds the player already made during setup for the scream sound, so the assertions below
        // check that the click plays that same player.
        for (MediaPlayer player : host.players) {
            scream = shadowOf(player).getSourceResId() == R.raw.animatronics_scream ? player : scream;
        }
        activity.findViewById(R.id.scream).performClick();
        // 200 ms is less than the 500 ms length Start gives every source, so the sound is still
        // mid-play when it is clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // Robolectric's player restarts its clock on a second start(), so no position shows that
        // it carried on; a stop or pause would show.
        activity.findViewById(R.id.scream).performClick();
        assertTrue(scream.isPlaying());

        // The second start() reset the player's clock, so 500 more milliseconds reach exactly the
        // end of the 500 ms sound, at 700 ms after the first click.
        shadowOf(Looper.getMainLooper()).idleFor(Start.SOUND_MS, TimeUnit.MILLISECONDS);
        assertFalse(scream.isPlaying());
        activity.findViewById(R.id.scream).performClick();
        assertTrue(scream.isPlaying());
        // A position of 0 shows that the finished sound starts again from its beginning.
        assertEquals(0, scream.getCurrentPosition());
    }

    @Test
    public void aRecreatedScreenReleasesTheOldPlayers() {
        // Copied before recreate(), because the create listener appends the new screen's players
        // to the same list, and those must not be checked for END.
        List<MediaPlayer> old = new ArrayList<>(host.players);
        controller.recreate();
        for (MediaPlayer player : old) {
            // END is the state a player reaches once it is released.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        controller.get().findViewById(R.id.scream).performClick();
        // host.players still holds the released old players, but they report not playing, so only
        // the new screen's scream player shows up.
        assertEquals(Collections.singletonList("animatronics_scream"), host.playing(controller.get()));
    }

    @Test
    public void optionsMenuIsEmptyAndSelectionsGoToTheSuperclass() {
        RoboMenu menu = new RoboMenu(activity);
        // Returning true lets the menu be shown, yet nothing is added to it.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(0, menu.size());
        // An id the menu does not hold falls through to Activity's default handling, which returns
        // false.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.scream)));
    }
}
