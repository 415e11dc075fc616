package app.prank.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlavel.fartyprank.MainActivity;
import com.fenlavel.fartyprank.MyBroadCastReciever;
import com.fenlavel.fartyprank.R;

/**
 * Schedules one alarm broadcast after a number of seconds typed by the user and toggles one button
 * between start and stop.
 */
public class ScheduleFragment extends Fragment {
    /**
     * Static, so every instance shares the chosen sound and the button whose text marks whether
     * one was picked.
     */
    public static Button chooseSoundButton;
    public static int selectedSound;
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;
    public AdView bannerAd;
    public FloatingActionButton fab;
    public TextView fabLabel;
    public EditText timerInput;

    public int timerSeconds;

    public boolean running = false;

    /** The pending reset of the button to Start, taken back when the user stops the timer. */
    public Runnable resetButton;

    @Override
    public void onDestroy() {
        // Any pending alarm is cancelled first; an exception while cancelling is swallowed so the
        // super.onDestroy() below still runs.
        try {
            if (alarmManager != null && alarmIntent != null) {
                alarmManager.cancel(alarmIntent);
            }
        }
        catch (Exception ignore) {

        }
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.frag_viewpager_schedule_prank, container, false);
        fab = view.findViewById(R.id.fab);
        timerInput = view.findViewById(R.id.timer_input);

        bannerAd = view.findViewById(R.id.banner_250_adviewTimer);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void e() {
                loadBannerAd();
            }

            @Override
            public void f() {

            }

            @Override
            public void g() {

            }
        });
        // The first load comes after the listener is attached, so the listener receives this
        // request's events too.
        loadBannerAd();

        chooseSoundButton = view.findViewById(R.id.chose_sound_button);
        fabLabel = view.findViewById(R.id.fab_indicator);
        fabLabel.setText("Start");
        // This text doubles as the "no sound chosen" marker and must match the comparison in the
        // start handler exactly.
        chooseSoundButton.setText("CHOSE SOUND");
        chooseSoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundChooserFragment().show(getFragmentManager(), "TAG");
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While running, a tap resets the button to Start, drops the pending reset and
                // cancels the alarm kept by scheduleAlarm.
                if(running) {
                    running = false;
                    fab.setImageResource(android.R.drawable.ic_media_play);
                    fabLabel.setText("Start");
                    fab.removeCallbacks(resetButton);
                    if(alarmManager != null && alarmIntent != null) {
                        alarmManager.cancel(alarmIntent);
                    }
                }
                else {
                    try {

                        // parseInt throws NumberFormatException on empty, non-numeric or
                        // out-of-int-range input, which the handler below turns into the "enter
                        // time" toast.
                        timerSeconds = Integer.parseInt(String.valueOf(timerInput.getText()));
                        if (chooseSoundButton.getText().equals("CHOSE SOUND")) {
                            // Thrown on purpose so the NullPointerException handler shows "Please
                            // select a sound"; any other NullPointerException in this block ends
                            // there too.
                            throw new NullPointerException();
                        }
                        MainActivity.alarmSound = selectedSound;

                        if (!timerInput.getText().toString().equals("")) {
                            if (fabLabel.getText().equals("Start")) {
                                //start alarm manager
                                scheduleAlarm(timerSeconds * 1000L);
                                running = true;
                                fabLabel.setText("Stop");
                                fab.setImageResource(R.drawable.ic_stop);
                                // Sets the button back to Start after the same delay, when the
                                // one-shot alarm is due.
                                fab.postDelayed(resetButton = new Runnable() {
                                    @Override
                                    public void run() {
                                        fabLabel.setText("Start");
                                        fab.setImageResource(android.R.drawable.ic_media_play);
                                        running = false;
                                    }
                                }, timerSeconds * 1000L);
                            }
                        } else {
                            Toast.makeText(getActivity(), "Please Enter time before proceeding", Toast.LENGTH_SHORT).show();
                        }
                    } catch (NullPointerException ne) {
                        Toast.makeText(getActivity(), "Please select a sound", Toast.LENGTH_SHORT).show();
                    } catch (NumberFormatException ne) {
                        Toast.makeText(getActivity(), "Please Enter time before proceeding", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return view;
    }

    public void loadBannerAd() {
        Bundle extras = new Bundle();
        // With non-personalized consent the request carries "npa"="1", which asks AdMob for
        // non-personalized ads.
        if(ConsentInformation.getInstance(getActivity()).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        bannerAd.loadAd(request);
    }


    /**
     * Sets one RTC_WAKEUP alarm at wall-clock now plus time milliseconds. The fixed request code
     * yields an equal PendingIntent on every call, so a new alarm replaces the previous one.
     */
    public void scheduleAlarm(long time){
        Intent alarmIntent = new Intent(getActivity(), MyBroadCastReciever.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity().getApplicationContext(), 234332423, alarmIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, pendingIntent);

        // Kept so the stop button and the cancelling method can cancel this same alarm.
        this.alarmIntent = pendingIntent;
        this.alarmManager = alarmManager;
    }
}
