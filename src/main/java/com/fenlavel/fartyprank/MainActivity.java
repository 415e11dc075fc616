/*
 * Sets up the app's single screen. onCreate makes the shared SoundPlayer, puts the sound grid,
 * prank timer and unlock page into a ViewPager, lets RateAppDialogFragment count the launch, loads
 * a rewarded ad and asks for ad consent while no choice is stored. The rewarded ad carries an
 * UnlockHandler, whose run writes the unlock flag to the SOUNDS preferences and offers to show the
 * new sounds; a grid built after that lists all of them.
 */
package com.fenlavel.fartyprank;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.prank.ui.ConsentDialogListener;
import app.prank.ui.DismissClickListener;
import app.prank.ui.FartItemsFragment;
import app.prank.ui.RateAppDialogFragment;
import app.prank.ui.RefreshClickListener;
import app.prank.ui.RewardAdFragment;
import app.prank.ui.ScheduleFragment;
import app.sound.SoundPlayer;

import c.b.b.a.e.a.vh;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Three pages: the sound grid, the prank timer and the unlock page. Holds the sound player and the
 * alarm's sound for MyBroadCastReciever, and the rewarded ad for RewardAdFragment.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so code without an activity reference can reach it; each onCreate replaces it with a
     * player bound to the new activity.
     */
    public static SoundPlayer soundPlayer;
    public static int alarmSound;

    public ViewPager viewPager;
    public FartItemsFragment fartItemsFragment;
    public ConsentForm consentForm;
    public vh rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        soundPlayer = new SoundPlayer(this);

        fartItemsFragment = new FartItemsFragment();
        // FragmentPagerAdapter calls getItem only for a position whose fragment the fragment
        // manager does not already hold, so these instances are the ones shown after a fresh
        // start; getCount fixes the pager at three pages.
        final Fragment[] pages = {fartItemsFragment, new ScheduleFragment(), new RewardAdFragment()};
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });

        // counts this launch, and offers the rate prompt when it is due
        RateAppDialogFragment.showIfDue(this, getSupportFragmentManager());
        // A rewarded ad is loaded at every start so the unlock page has one ready.
        loadRewardedAd();

        // The form is built only while no choice is stored; once the user has picked, later starts
        // skip it and consentForm stays null.
        if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.UNKNOWN) {
            consentForm = new ConsentForm(this, new ConsentDialogListener(this));
            consentForm.load();
        }
    }

    public void loadRewardedAd() {
        // Each call makes a new ad object with a new UnlockHandler, so a retry after a failed show
        // starts from a fresh ad rather than the old one.
        rewardedAd = new vh();
        rewardedAd.load(new UnlockHandler(this));
    }

    /**
     * Runs when the rewarded ad's reward is earned: stores the unlock and offers to show the
     * unlocked sounds.
     */
    public static class UnlockHandler implements Runnable {
        public final MainActivity activity;

        public UnlockHandler(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // commit writes synchronously, so the flag (1 under isUnlocked) is stored before the
            // dialog opens; a grid built after this shows all 48 sounds instead of 43.
            activity.getSharedPreferences("SOUNDS", Context.MODE_PRIVATE).edit().putInt("isUnlocked", 1).commit();
            // Both buttons get the handler rather than the activity, so their listeners reach the
            // activity through its field.
            new AlertDialog.Builder(activity)
                    .setTitle("Sounds unlocked")
                    .setMessage("Thanks for watching! 5 new sounds are waiting at the end of the list.")
                    .setPositiveButton("Show me", new RefreshClickListener(this))
                    .setNegativeButton("Close", new DismissClickListener(this))
                    .show();
        }
    }
}
