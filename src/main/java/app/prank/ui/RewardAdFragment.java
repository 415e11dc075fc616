/*
 * Shows a banner ad and a watch button for the rewarded ad object held by MainActivity.
 * onCreateView does all the wiring. It inflates the layout and attaches a banner listener whose
 * e() callback requests a fresh banner. It then loads the first banner and changes the description
 * when SoundGridAdapter.isUnlocked is set. The button reads MainActivity.rewardedAd and takes its
 * c lock. Depending on T(), it either calls Z() or shows an error dialog and asks the activity to
 * load another rewarded ad. The banner is resumed and destroyed along with the fragment.
 */
package app.prank.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import b.s.z;

import app.ui.sounds.SoundGridAdapter;

import c.b.b.a.e.a.lh;
import c.b.b.a.e.a.vh;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlavel.fartyprank.MainActivity;
import com.fenlavel.fartyprank.R;

/**
 * Page with a banner ad and a button that shows the rewarded ad held by MainActivity. The click
 * handler casts getActivity() to MainActivity, so this fragment only works inside that activity.
 */
public class RewardAdFragment extends Fragment {

    /**
     * Set only in onCreateView. loadAd dereferences it without a check, so loadAd must not run
     * before the view is created.
     */
    public AdView adView;

    /**
     * Builds a request with an AdMob extras bundle. The bundle stays empty unless the consent SDK
     * reports NON_PERSONALIZED, in which case "npa"="1" asks for non-personalized ads. Needs an
     * attached activity for ConsentInformation.
     */
    public void loadAd(){
        Bundle extras = new Bundle();
        if (ConsentInformation.getInstance(getActivity()).getConsentStatus()
                .equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.frag_viewpager_rewardad, viewGroup, false);
        TextView description = view.findViewById(R.id.rewardDiscp);
        adView = view.findViewById(R.id.banner_250_adview);
        // The empty overrides do nothing. Only e() acts, by calling loadAd again, so each e()
        // event starts a new banner request.
        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void e() {
                loadAd();
            }

            @Override
            public void f() {
            }

            @Override
            public void g() {
            }
        });
        loadAd();

        // Only the text changes; the watch button stays active whether or not sounds are unlocked.
        if (SoundGridAdapter.isUnlocked)
            description.setText("You have already unlocked the sounds but you can still support us by watching video :)");
        FloatingActionButton watchBtn = view.findViewById(R.id.reawrdWatchBtn);
        watchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vh rewardedAd = (vh) ((MainActivity) getActivity()).rewardedAd;
                // This flag decides the branch below. It starts false and stays false when a is
                // null or the remote call throws, and either case leads to the error dialog.
                boolean loaded;
                // Reading a inside the c lock means the null check and the T() call act on the
                // same object.
                synchronized (rewardedAd.c) {
                    lh remoteAd = rewardedAd.a;
                    loaded = false;
                    if (remoteAd != null) {
                        try {
                            loaded = rewardedAd.a.T();
                        } catch (RemoteException e) {
                            z.o3("#007 Could not call remote method.", e);
                        }
                    }
                }
                if (loaded){
                    // rewardedAd is read again here, so if the activity replaced it between the
                    // two blocks, Z() goes to the newer object.
                    vh adToShow = (vh) ((MainActivity) getActivity()).rewardedAd;
                    synchronized (adToShow.c) {
                        if (adToShow.a != null) {
                            try {
                                adToShow.a.Z();
                            } catch (RemoteException e) {
                                z.o3("#007 Could not call remote method.", e);
                            }
                        }
                    }
                }
                else{
                    // On this path the dialog is shown first, and then MainActivity.loadRewardedAd
                    // is called without waiting for the dialog to close.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Something Went wrong");
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setMessage("There was a problem, try again another time");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    ((MainActivity) getActivity()).loadRewardedAd();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // adView is null if onCreateView never ran.
        if (adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (adView != null){
            adView.resume();
        }
        super.onResume();
    }
}
