/*
 * Checks ad consent end to end: the first start shows the consent form, the non-personalized
 * choice is stored and marks later banner requests with npa "1", and a restart asks no more. A
 * second test calls ConsentDialogListener by hand to show that its errors reach the listener of
 * the form held in activity.consentForm, and that the form's dialog then stays closed.
 */
package com.fenlavel.fartyprank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;

import app.prank.ui.ConsentDialogListener;
import app.prank.ui.RewardAdFragment;
import app.prank.ui.ScheduleFragment;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * setup runs create, start and resume; idling the main looper then runs posted work, such as
     * showing the consent dialog.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the npa extra from the request's AdMob bundle; Bundle.getString gives null when the
     * key is absent, as before any choice.
     */
    private static String npa(AdRequest request) {
        return request.networkExtras.get(AdMobAdapter.class).getString("npa");
    }

    @Test
    public void theFirstStartAsksAndTheChoiceDecidesTheBannersNpa() {
        MainActivity activity = start();
        ScheduleFragment timer = (ScheduleFragment) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(1);
        assertNull(npa(timer.bannerAd.lastRequest));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());

        // The negative button picks non-personalized ads; its handler stores that status and
        // closes the form.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowing());
        // The banner's request is checked again only after its listener's e() has run, since the
        // request made before the choice had no npa extra.
        timer.bannerAd.adListener.e();
        assertEquals("1", npa(timer.bannerAd.lastRequest));

        // A second activity in the same test shares the stored status, which is no longer UNKNOWN,
        // so onCreate builds no form.
        MainActivity restarted = start();
        assertNull(restarted.consentForm);
        // Moving to page 2 and idling creates the unlock page's view, which loads its own banner
        // with the stored choice.
        restarted.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RewardAdFragment unlockPage = (RewardAdFragment) ((FragmentPagerAdapter) restarted.viewPager.getAdapter()).getItem(2);
        assertEquals("1", npa(unlockPage.adView.lastRequest));
    }

    @Test
    public void errorsGoToTheFormsOwnListener() {
        MainActivity activity = start();
        final List<String> errors = new ArrayList<>();
        // Swaps in a form whose listener records error texts, so the test sees what
        // ConsentDialogListener reports.
        activity.consentForm = new ConsentForm(activity, new ConsentFormListener() {
            @Override
            public void onConsentFormError(String errorDescription) {
                errors.add(errorDescription);
            }
        });
        // Called before load, while the form is not ready: this gives the first recorded error.
        new ConsentDialogListener(activity).onConsentFormLoaded();
        activity.consentForm.load();
        // The flag is set on the one shared consent data object, so the listener sees it on its
        // next call.
        ConsentInformation.getInstance(activity).loadConsentData().underAgeOfConsent = true;
        new ConsentDialogListener(activity).onConsentFormLoaded();
        assertEquals("Consent form is not ready to be displayed.", errors.get(0));
        assertEquals("Error: tagged for under age of consent", errors.get(1));
        // Neither error path shows the dialog.
        assertFalse(activity.consentForm.dialog.isShowing());
    }
}
