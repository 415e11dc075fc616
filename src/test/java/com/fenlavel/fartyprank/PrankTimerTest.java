/*
 * Drives the prank timer page: choosing a sound through the chooser, starting and stopping an
 * alarm with the round button, the alarm firing and playing the chosen sound, and the input checks
 * before a start. The fields build a fresh activity for every test, since JUnit makes a new
 * instance per test method, and the timer fragment is taken from the pager at position 1.
 */
package com.fenlavel.fartyprank;

import android.app.AlarmManager;
import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.prank.ui.ScheduleFragment;
import app.prank.ui.SoundChooserFragment;
import app.sound.SoundPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrankTimerTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final ScheduleFragment timer = (ScheduleFragment) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(1);
    /**
     * A shadow over the activity's AlarmManager, used to inspect and fire the alarms the timer
     * sets.
     */
    private final ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenSoundPlaysWhenTheAlarmFires() {
        activity.viewPager.setCurrentItem(1);
        idle();
        ScheduleFragment.chooseSoundButton.performClick();
        idle();
        // The chooser is added under the tag "TAG"; its list holds all 48 sounds, though the grid
        // is still locked.
        SoundChooserFragment chooser = (SoundChooserFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        RecyclerView rows = chooser.getView().findViewById(R.id.choser_recycler_view);
        assertEquals(48, rows.getAdapter().getItemCount());
        // Row 1's play button plays fart_2, and row 4 later gives fart_5: each row's raw sound is
        // numbered one above its position.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.choser_image_button).performClick();
        assertTrue(shadowOf(SoundPlayer.pool).wasResourcePlayed(R.raw.fart_2));
        // Selecting row 4 names the button "Thin Fart", closes the chooser and, as the firing
        // below shows, makes fart_5 the alarm's sound.
        rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.select_btn).performClick();
        idle();
        assertEquals("Thin Fart", ScheduleFragment.chooseSoundButton.getText().toString());
        assertFalse(chooser.isAdded());

        timer.timerInput.setText("5");
        timer.fab.performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 5 seconds become a wake-up alarm 5000 ms ahead; the 1000 ms tolerance covers the time
        // between scheduling and this check.
        assertEquals(System.currentTimeMillis() + 5000, alarm.getTriggerAtMs(), 1000);
        assertEquals("Stop", timer.fabLabel.getText().toString());
        // The same button toggles: a second click cancels the alarm and resets the label.
        timer.fab.performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("Start", timer.fabLabel.getText().toString());

        timer.fab.performClick();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        assertTrue(shadowOf(SoundPlayer.pool).wasResourcePlayed(R.raw.fart_5));
        // Advancing the clock 5 seconds lets the delayed reset of the label run after the alarm
        // has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Start", timer.fabLabel.getText().toString());

        timer.fab.performClick();
        // A pending alarm does not survive the activity's destruction.
        controller.pause().stop().destroy();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    /**
     * Input is checked in order, time before sound, and a failed check leaves no alarm and the
     * label at Start.
     */
    @Test
    public void startNeedsSecondsAndASound() {
        timer.fab.performClick();
        assertEquals("Please Enter time before proceeding", ShadowToast.getTextOfLatestToast());
        timer.timerInput.setText("5");
        timer.fab.performClick();
        assertEquals("Please select a sound", ShadowToast.getTextOfLatestToast());
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("Start", timer.fabLabel.getText().toString());
    }
}
