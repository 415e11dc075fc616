package app.prank.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.fenlavel.fartyprank.MainActivity;

/**
 * Consent form callbacks; only the display callback does anything.
 */
public class ConsentDialogListener extends ConsentFormListener {
    public final MainActivity activity;
    public ConsentDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    // Shows the loaded consent form full screen, reporting an error when it cannot be shown
    @Override
    public void onConsentFormLoaded() {
        // The form is read from the activity at call time, so it must be set before this runs.
        ConsentForm form = activity.consentForm;
        ConsentFormListener listener;
        String errorDescription;
        // Errors go to the form's own listener, not to this empty one.
        if (form.loadState != ConsentForm.LoadState.LOADED) {
            listener = form.listener;
            errorDescription = "Consent form is not ready to be displayed.";
        } else {
            ConsentInformation information = ConsentInformation.getInstance(form.context);
            boolean underAgeOfConsent;
            // The flag is read while holding the shared ConsentInformation instance's lock.
            synchronized (information) {
                underAgeOfConsent = information.loadConsentData().underAgeOfConsent;
            }
            // A user tagged as under the age of consent never sees the form; an error is reported
            // instead.
            if (underAgeOfConsent) {
                listener = form.listener;
                errorDescription = "Error: tagged for under age of consent";
            } else {
                // Full screen, on a transparent background.
                form.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                form.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                form.dialog.setOnShowListener(new ConsentForm$3(form));
                form.dialog.show();
                // show() can return without the dialog showing, and that case is reported as an
                // error.
                if (form.dialog.isShowing()) {
                    return;
                }
                listener = form.listener;
                errorDescription = "Consent form could not be displayed.";
            }
        }
        listener.onConsentFormError(errorDescription);
    }
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
    @Override
    public void onConsentFormError(String errorDescription) {
    }
    @Override
    public void onConsentFormOpened() {
    }
}
