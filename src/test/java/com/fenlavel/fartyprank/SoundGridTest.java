/*
 * Tests the sound grid and the rate prompt. Each launch builds a new MainActivity one second of
 * looper time after the previous one, and RateAppDialogFragment counts launches and grid taps to
 * decide when to offer its prompt. ratePrompt returns that prompt's dialog if one is showing.
 * Robolectric gives each test a fresh application, so counts and stored choices start empty in
 * every test.
 */
package com.fenlavel.fartyprank;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prank.ui.RateAppDialogFragment;
import app.sound.SoundPlayer;
import app.ui.sounds.SoundGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundGridTest {
    private static MainActivity launch() {
        // time passes between two launches
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SoundGridAdapter.GridViewHolder card(MainActivity activity, int position) {
        RecyclerView grid = activity.fartItemsFragment.recyclerView;
        return (SoundGridAdapter.GridViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Idles first so a prompt added by a fragment transaction is present, then returns the first
     * showing RateAppDialogFragment's dialog, or null if none shows.
     */
    private static AlertDialog ratePrompt(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateAppDialogFragment && ((RateAppDialogFragment) fragment).getDialog().isShowing()) {
                return (AlertDialog) ((RateAppDialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    @Test
    public void aTapPlaysThatCardsSoundAndTheUnlockShowsAll48() {
        MainActivity activity = launch();
        SoundGridAdapter.GridViewHolder card = card(activity, 2);
        // Card 2 is titled Fat Fart and plays fart_3, not its neighbour's fart_2, so each card
        // plays its own sound.
        assertEquals("Fat Fart", card.titleView.getText());
        card.cardView.performClick();
        assertTrue(shadowOf(SoundPlayer.pool).wasResourcePlayed(R.raw.fart_3));
        assertFalse(shadowOf(SoundPlayer.pool).wasResourcePlayed(R.raw.fart_2));

        // Writing the unlock flag by hand makes the next launch's grid list all 48 sounds.
        activity.getSharedPreferences("SOUNDS", Context.MODE_PRIVATE).edit().putInt("isUnlocked", 1).commit();
        assertEquals(48, launch().fartItemsFragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void thePromptComesOnTheSecondLaunchUntilNoThanks() {
        // Launch 1 offers nothing and launch 2 offers the prompt; after No thanks, launches 3 and
        // 4 offer nothing.
        assertNull(ratePrompt(launch()));
        AlertDialog prompt = ratePrompt(launch());
        assertNotNull(prompt);
        assertEquals("Did you laugh? Then Please let us know :)",
                ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(ratePrompt(launch()));
        assertNull(ratePrompt(launch()));
    }

    @Test
    public void laterOnlyClosesAndRateAppOpensTheStore() {
        launch();
        // Later closes the prompt without turning it off: launch 3 shows none, and launch 4 shows
        // it again.
        ratePrompt(launch()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertNull(ratePrompt(launch()));
        MainActivity fourth = launch();
        // Rate App opens this package's store page with ACTION_VIEW, closes the prompt and turns
        // it off, so launches 5 and 6 offer nothing.
        ratePrompt(fourth).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(fourth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.fenlavel.fartyprank", intent.getDataString());
        assertNull(ratePrompt(fourth));
        launch();
        assertNull(ratePrompt(launch()));
    }

    @Test
    public void rateAppWithNoStoreAppStillTurnsThePromptOff() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // can take an intent, so the store intent fails; the prompt must still be turned off.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launch();
        ratePrompt(launch()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        launch();
        assertNull(ratePrompt(launch()));
    }

    @Test
    public void theFourthTapOffersThePrompt() {
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On the first launch, taps 1 to 3 offer nothing; the fourth tap does.
        for (int tap = 1; tap <= 3; tap++) {
            card(activity, 0).cardView.performClick();
            assertNull(ratePrompt(activity));
        }
        card(activity, 0).cardView.performClick();
        assertNotNull(ratePrompt(activity));
    }
}
