/*
 * Tests the unlock page. The reward button stores the unlock flag, and the offer's Show me button
 * returns to the grid, which lists 48 sounds and scrolls to its end; a restart keeps the unlock
 * and shows a thank-you text. With no loaded ad, the same button shows an error alert, loads a new
 * ad and leaves the flag unset.
 */
package com.fenlavel.fartyprank;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private static MainActivity startOnUnlockPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The page is selected before idling, so the unlock fragment's view exists when the test
        // looks it up.
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment unlockPage(MainActivity activity) {
        return ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(2);
    }

    @Test
    public void theRewardUnlocksAll48Sounds() throws InterruptedException {
        MainActivity activity = startOnUnlockPage();
        // The assertion right after expects the flag to be written by the click alone; here
        // showing the ad earns the reward at once.
        unlockPage(activity).getView().findViewById(R.id.reawrdWatchBtn).performClick();
        assertEquals(1, activity.getSharedPreferences("SOUNDS", Context.MODE_PRIVATE).getInt("isUnlocked", 0));

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Show me moves the pager to page 0, lists all 48 sounds and closes the offer; the grid
        // can still scroll down until the delayed scroll arrives.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.fartItemsFragment.recyclerView;
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(48, grid.getAdapter().getItemCount());
        assertFalse(offer.isShowing());
        assertTrue(grid.canScrollVertically(1));
        // the scroll to the grid's end comes half a second later, from another thread
        for (int wait = 0; wait < 50 && grid.canScrollVertically(1); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(grid.canScrollVertically(1));

        // A new activity in the same test reads the stored flag: 48 sounds and the thank-you text.
        MainActivity restarted = startOnUnlockPage();
        assertEquals(48, restarted.fartItemsFragment.recyclerView.getAdapter().getItemCount());
        assertEquals("You have already unlocked the sounds but you can still support us by watching video :)",
                ((TextView) unlockPage(restarted).getView().findViewById(R.id.rewardDiscp)).getText().toString());
    }

    @Test
    public void withNoAdLoadedAnAlertAndANewAd() {
        MainActivity activity = startOnUnlockPage();
        // Clearing the ad's a field leaves rewardedAd without a loaded ad, so the click takes the
        // failure path.
        activity.rewardedAd.a = null;
        unlockPage(activity).getView().findViewById(R.id.reawrdWatchBtn).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Something Went wrong",
                ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The failure path loads a new ad, so a later click can succeed, and stores no unlock.
        assertNotNull(activity.rewardedAd.a);
        assertEquals(0, activity.getSharedPreferences("SOUNDS", Context.MODE_PRIVATE).getInt("isUnlocked", 0));
    }
}
