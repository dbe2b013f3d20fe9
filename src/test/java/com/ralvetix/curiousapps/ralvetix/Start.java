/*
 * Runs MainActivity under Robolectric as a manual entry point and provides the media setup that
 * MainActivityTest borrows. tellMedia must run before any activity is built, and playing() then
 * reads the players it recorded to report which raw sounds are running. start() clicks the buttons
 * listed in a system property and prints the sounds playing after each click.
 */
package com.ralvetix.curiousapps.ralvetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start here: Robolectric, standing in for the device, launches MainActivity as Android
 * would and presses the buttons named by -Dpress (see the README). Its name keeps it out of the
 * plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Length of each placeholder sound in src/main/res/raw. */
    static final int SOUND_MS = 500;

    /**
     * Filled in creation order by the listener set in tellMedia; released players stay in it.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    /** The decoder's part: Robolectric's MediaPlayer decodes nothing, so tell it the media. */
    @Before
    public void tellMedia() {
        // MediaInfo(SOUND_MS, 0) gives every source a 500 ms duration with no preparation delay,
        // so a sound can start at once and ends after 500 ms pass on the main looper.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        // The listener captures this instance's list, so a test holding this Start sees the
        // players its own activity creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The raw sounds now playing, by resource name. */
    List<String> playing(Activity activity) {
        List<String> names = new ArrayList<>();
        for (MediaPlayer player : players) {
            // Players that have finished or were released report false here and are left out.
            if (player.isPlaying()) {
                names.add(activity.getResources().getResourceEntryName(shadowOf(player).getSourceResId()));
            }
        }
        return names;
    }

    @Test
    public void start() {
        // Sends log output to standard output, beside the lines printed below.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For example -Dpress=scream,honk clicks scream and then honk; without the property the
        // default "" splits to one empty name, which the check below skips, as it does names left
        // empty by doubled commas.
        for (String id : System.getProperty("press", "").split(",")) {
            if (!id.isEmpty()) {
                // getIdentifier turns the name into a view id inside the app's own package.
                activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()))
                        .performClick();
                System.out.println("pressed " + id + ", playing " + playing(activity));
            }
        }
    }
}
