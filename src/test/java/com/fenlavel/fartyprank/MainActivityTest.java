/*
 * Starts the activity once and checks its pages, the sounds loaded and the grid as it looks before
 * any unlock.
 */
package com.fenlavel.fartyprank;

import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;

import app.prank.ui.FartItemsFragment;
import app.prank.ui.RewardAdFragment;
import app.prank.ui.ScheduleFragment;
import app.sound.SoundPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithTheGridTimerAndUnlockPagesAndTheLockedGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FragmentPagerAdapter pages = (FragmentPagerAdapter) activity.viewPager.getAdapter();
        // Page order matters: other tests fetch the timer by position 1 and the unlock page by
        // position 2.
        assertEquals(3, pages.getCount());
        assertSame(activity.fartItemsFragment, pages.getItem(0));
        assertTrue(pages.getItem(1) instanceof ScheduleFragment);
        assertTrue(pages.getItem(2) instanceof RewardAdFragment);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(48, SoundPlayer.soundIds.size());
        // 48 sounds are loaded in all; the locked grid lists 43, the other 5 being the ones the
        // unlock offer promises.
        assertEquals(43, activity.fartItemsFragment.recyclerView.getAdapter().getItemCount());
        // A child count above zero shows the grid was laid out after the looper idled, not just
        // given an adapter.
        assertTrue(activity.fartItemsFragment.recyclerView.getChildCount() > 0);
    }
}
