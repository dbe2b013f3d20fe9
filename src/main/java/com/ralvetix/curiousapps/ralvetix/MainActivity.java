/*
 * Shows one screen of sound buttons with two banner ads. onCreate hides the action bar, starts
 * both ad loads and prepares 46 MediaPlayer objects up front. It then binds each of 38 buttons to
 * its own player. Each player is a final local that the click listeners capture, and the same
 * objects are also stored in the players field so that onDestroy can release all of them. Players
 * are built once per activity instance, so a tap only calls start. The options-menu callbacks add
 * no items and defer to the base class.
 */
package com.ralvetix.curiousapps.ralvetix;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity {

    /** The sound players, released when the screen is destroyed. */
    private MediaPlayer[] players;



    /**
     * Runs once per activity instance, including again after a configuration change recreates the
     * screen. Every view lookup, player and listener is set up here, so anything a button needs
     * must exist before this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below: until the layout is inflated those
        // lookups return null, and the first setOnClickListener or loadAd would then throw.
        setContentView(R.layout.activity_main);

        // Hides the compat action bar so the layout fills the screen. This is also why the options
        // menu below never appears in a bar.
        getSupportActionBar().hide();

        // Each banner view needs its own loadAd call; a view that never gets one stays empty. The
        // request carries no targeting or test-device settings, only the builder defaults.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A second, independent banner with its own request, so the two load and fail separately.
        AdView mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        // MediaPlayer.create both sets the data source and prepares the player, so each one is
        // ready for start() as soon as it returns. Every clip's setup cost is therefore paid here,
        // before the first tap. Each variable is final so the anonymous listeners below can
        // capture it.
        final MediaPlayer screamPlayer = MediaPlayer.create(this, R.raw.animatronics_scream);
        final MediaPlayer ambiencePlayer = MediaPlayer.create(this, R.raw.ambinece);
        final MediaPlayer alarmPlayer = MediaPlayer.create(this, R.raw.alarm);
        final MediaPlayer ballonBoyHelloPlayer = MediaPlayer.create(this, R.raw.ballon_boy_hello);
        final MediaPlayer ballonBoyHiPlayer = MediaPlayer.create(this, R.raw.ballon_boy_hi);
        final MediaPlayer ballonBoyLaughPlayer = MediaPlayer.create(this, R.raw.ballon_boy_laugh);
        final MediaPlayer breathPlayer = MediaPlayer.create(this, R.raw.breathign);
        final MediaPlayer cameraPlayer = MediaPlayer.create(this, R.raw.camera_static);
        final MediaPlayer camera2Player = MediaPlayer.create(this, R.raw.camera);
        final MediaPlayer chimesPlayer = MediaPlayer.create(this, R.raw.chimes);
        final MediaPlayer collectPlayer = MediaPlayer.create(this, R.raw.collect);
        final MediaPlayer crushPlayer = MediaPlayer.create(this, R.raw.crush);
        final MediaPlayer deathScreenPlayer = MediaPlayer.create(this, R.raw.death_s);
        final MediaPlayer endPlayer = MediaPlayer.create(this, R.raw.end);
        final MediaPlayer fanPlayer = MediaPlayer.create(this, R.raw.fan);
        final MediaPlayer feedPlayer = MediaPlayer.create(this, R.raw.feed);
        final MediaPlayer gameOverPlayer = MediaPlayer.create(this, R.raw.game_over);
        final MediaPlayer getPlayer = MediaPlayer.create(this, R.raw.get);
        final MediaPlayer glitchPlayer = MediaPlayer.create(this, R.raw.glitch_minigame);
        final MediaPlayer glitchingPlayer = MediaPlayer.create(this, R.raw.glitching);
        final MediaPlayer honkPlayer = MediaPlayer.create(this, R.raw.honk);
        final MediaPlayer inSuitPlayer = MediaPlayer.create(this, R.raw.in_suit);
        final MediaPlayer jumpPlayer = MediaPlayer.create(this, R.raw.jump);
        final MediaPlayer kidsCheeringPlayer = MediaPlayer.create(this, R.raw.kids_cheering);
        final MediaPlayer landPlayer = MediaPlayer.create(this, R.raw.land);
        final MediaPlayer laughPlayer = MediaPlayer.create(this, R.raw.laugh);
        final MediaPlayer minigameBackgroundPlayer = MediaPlayer.create(this, R.raw.minigame_background);
        final MediaPlayer nightStartPlayer = MediaPlayer.create(this, R.raw.night_start);
        final MediaPlayer nightOnePlayer = MediaPlayer.create(this, R.raw.night1);
        final MediaPlayer nightTwoPlayer = MediaPlayer.create(this, R.raw.night2);
        final MediaPlayer nightThreePlayer = MediaPlayer.create(this, R.raw.night3);
        final MediaPlayer nightFourPlayer = MediaPlayer.create(this, R.raw.night4);
        final MediaPlayer nightFivePlayer = MediaPlayer.create(this, R.raw.night5);
        final MediaPlayer nightSixPlayer = MediaPlayer.create(this, R.raw.night6);
        final MediaPlayer phantomManglePlayer = MediaPlayer.create(this, R.raw.phantom_mangle);
        final MediaPlayer phantomPuppetPlayer = MediaPlayer.create(this, R.raw.phatom_puppet);
        final MediaPlayer rebootingPlayer = MediaPlayer.create(this, R.raw.rebooting);
        final MediaPlayer ringPlayer = MediaPlayer.create(this, R.raw.ring);
        final MediaPlayer runPlayer = MediaPlayer.create(this, R.raw.run);
        final MediaPlayer scannerPlayer = MediaPlayer.create(this, R.raw.scanner);
        final MediaPlayer scarePlayer = MediaPlayer.create(this, R.raw.scare);
        final MediaPlayer somethingLurkingPlayer = MediaPlayer.create(this, R.raw.something_lurking);
        final MediaPlayer theyreFreePlayer = MediaPlayer.create(this, R.raw.theyre_free);
        final MediaPlayer titleScreenPlayer = MediaPlayer.create(this, R.raw.title_screen);
        // Opens the same clip as the line above in a separate player. The two keep their own
        // playback position and can sound at the same time.
        final MediaPlayer titleScreen2Player = MediaPlayer.create(this, R.raw.title_screen);
        final MediaPlayer ventPlayer = MediaPlayer.create(this, R.raw.vent);
        // Kept for onDestroy: a recreated screen makes new players, so the old ones must go.
        players = new MediaPlayer[] {screamPlayer, ambiencePlayer, alarmPlayer, ballonBoyHelloPlayer,
                ballonBoyHiPlayer, ballonBoyLaughPlayer, breathPlayer, cameraPlayer, camera2Player,
                chimesPlayer, collectPlayer, crushPlayer, deathScreenPlayer, endPlayer, fanPlayer,
                feedPlayer, gameOverPlayer, getPlayer, glitchPlayer, glitchingPlayer, honkPlayer,
                inSuitPlayer, jumpPlayer, kidsCheeringPlayer, landPlayer, laughPlayer,
                minigameBackgroundPlayer, nightStartPlayer, nightOnePlayer, nightTwoPlayer,
                nightThreePlayer, nightFourPlayer, nightFivePlayer, nightSixPlayer, phantomManglePlayer,
                phantomPuppetPlayer, rebootingPlayer, ringPlayer, runPlayer, scannerPlayer, scarePlayer,
                somethingLurkingPlayer, theyreFreePlayer, titleScreenPlayer, titleScreen2Player,
                ventPlayer};







        // The layout must define each id below.
        Button screamButton = (Button) findViewById(R.id.scream);
        // The cast needs each view to be a Button or a subclass of it; any other widget type under
        // one of these ids throws ClassCastException here, before any listener is set.
        Button ballonBoyHelloButton = (Button) findViewById(R.id.bHello);
        Button ballonBoyHiButton = (Button) findViewById(R.id.bbHi);
        Button ballonBoyLaughButton = (Button) findViewById(R.id.bbLaugh);
        Button breathButton = (Button) findViewById(R.id.bbreath);
        Button chimesButton = (Button) findViewById(R.id.chimes);
        Button honkButton = (Button) findViewById(R.id.honk);
        Button kidsCheeringButton = (Button) findViewById(R.id.kidsCheering);
        Button cameraButton = (Button) findViewById(R.id.camera_s);
        Button fanButton = (Button) findViewById(R.id.fan);
        Button nightStartButton = (Button) findViewById(R.id.nightStart);
        Button rebootingButton = (Button) findViewById(R.id.rebooting);
        Button glitchingButton = (Button) findViewById(R.id.glitching);
        Button gameOverButton = (Button) findViewById(R.id.gameOver);
        Button deathScreenButton = (Button) findViewById(R.id.deathScreen);
        Button phantomMangleButton = (Button) findViewById(R.id.phantommangle);
        Button phantomPuppetButton = (Button) findViewById(R.id.phantomPuppet);
        Button alarmButton = (Button) findViewById(R.id.alarm);
        Button ventButton = (Button) findViewById(R.id.vent);
        Button ringButton = (Button) findViewById(R.id.ring);
        Button nightOneButton = (Button) findViewById(R.id.nightOne);
        Button nightTwoButton = (Button) findViewById(R.id.nightTwo);
        Button nightThreeButton = (Button) findViewById(R.id.nightThree);
        Button nightFourButton = (Button) findViewById(R.id.nightFour);
        Button nightFiveButton = (Button) findViewById(R.id.nightFive);
        Button nightSixButton = (Button) findViewById(R.id.nightSix);
        Button crushButton = (Button) findViewById(R.id.crush);
        Button endButton = (Button) findViewById(R.id.end);
        Button jumpButton = (Button) findViewById(R.id.jump);
        Button scareButton = (Button) findViewById(R.id.scare);
        Button getButton = (Button) findViewById(R.id.get);
        Button collectButton = (Button) findViewById(R.id.collect);
        Button feedButton = (Button) findViewById(R.id.feed);
        Button glitchButton = (Button) findViewById(R.id.glitch);
        Button inSuitButton = (Button) findViewById(R.id.inSuit);
        Button landButton = (Button) findViewById(R.id.land);
        Button laughButton = (Button) findViewById(R.id.laugh);
        Button runButton = (Button) findViewById(R.id.run);


        // Every listener below follows this pattern: one button, one player, one start() call. On
        // a prepared or finished player, start() plays from the beginning; on one that is already
        // playing, it has no effect. For example, two quick taps on this button give one scream,
        // not two overlapping ones. Taps on different buttons do overlap, because each button owns
        // its own player.
        screamButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                screamPlayer.start();
            }
        });

        ballonBoyHelloButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ballonBoyHelloPlayer.start();
            }
        });

        ballonBoyHiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ballonBoyHiPlayer.start();
            }
        });

        ballonBoyLaughButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ballonBoyLaughPlayer.start();
            }
        });

        breathButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                breathPlayer.start();
            }
        });

        chimesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chimesPlayer.start();
            }
        });

        honkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                honkPlayer.start();
            }
        });

        kidsCheeringButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                kidsCheeringPlayer.start();
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cameraPlayer.start();
            }
        });

        fanButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fanPlayer.start();
            }
        });

        nightStartButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nightStartPlayer.start();
            }
        });

        rebootingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rebootingPlayer.start();
            }
        });

        glitchingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                glitchingPlayer.start();
            }
        });

        gameOverButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameOverPlayer.start();
            }
        });

        deathScreenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deathScreenPlayer.start();
            }
        });

        phantomMangleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                phantomManglePlayer.start();
            }
        });

        phantomPuppetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                phantomPuppetPlayer.start();
            }
        });

        alarmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alarmPlayer.start();
            }
        });

        ventButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ventPlayer.start();
            }
        });

        ringButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ringPlayer.start();
            }
        });

        // The six night buttons each drive a separate player. Tapping night one and then night two
        // plays both clips together rather than switching from one to the other.
        nightOneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nightOnePlayer.start();
            }
        });

        nightTwoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nightTwoPlayer.start();
            }
        });

        nightThreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nightThreePlayer.start();
            }
        });

        nightFourButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nightFourPlayer.start();
            }
        });

        nightFiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nightFivePlayer.start();
            }
        });

        nightSixButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nightSixPlayer.start();
            }
        });

        crushButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                crushPlayer.start();
            }
        });

        // A tap after this clip has run to the end replays it from the start, because a player in
        // the completed state restarts from the beginning when start() is called.
        endButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                endPlayer.start();
            }
        });
        jumpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                jumpPlayer.start();
            }
        });

        scareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scarePlayer.start();
            }
        });

        getButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getPlayer.start();
            }
        });

        collectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                collectPlayer.start();
            }
        });

        feedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                feedPlayer.start();
            }
        });

        glitchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                glitchPlayer.start();
            }
        });

        inSuitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inSuitPlayer.start();
            }
        });

        // Same pattern as the others: no seek or stop comes first, so a tap in mid-play neither
        // restarts nor cuts the clip.
        landButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                landPlayer.start();

            }
        });

        laughButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                laughPlayer.start();
            }
        });

        // The last binding. Once this method returns, a player is reached only through its own
        // listener and through the players field, and both routes lead to the same object.
        runButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                runPlayer.start();
            }
        });

    }

    /**
     * Relies on onCreate having filled players; the array holds the very objects the listeners
     * captured. Releasing frees each player's native decoder resources, and a released player can
     * no longer be started. That is acceptable here because the buttons holding those listeners
     * are discarded with the activity.
     */
    @Override
    protected void onDestroy() {
        // Walks all 46 entries in the order they were listed. A recreated screen gets a fresh
        // array from its own onCreate, so each instance frees only its own players.
        for (MediaPlayer player : players) {
            player.release();
        }
        super.onDestroy();
    }


    /**
     * Returning true lets the menu be shown, but no items are inflated or added, so it stays
     * empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * No items of its own are handled; every selection goes straight to the base class, which
     * returns false unless it consumes the item itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
