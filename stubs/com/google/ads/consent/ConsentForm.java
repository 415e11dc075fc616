// Stand-in for the consent SDK's consent form (no consent service here): a dialog that offers
// personalized or non-personalized ads, stores the choice and reports it to the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class ConsentForm {
    public enum LoadState {
        NOT_READY, LOADED
    }

    public final Context context;
    public final ConsentFormListener listener;
    public final Dialog dialog;
    public LoadState loadState = LoadState.NOT_READY;

    public ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new AlertDialog.Builder(context)
                .setTitle("Ads in this app")
                .setMessage("May our ad partners use your data to show you personalized ads?")
                .setPositiveButton("Personalized ads", (d, which) -> close(ConsentStatus.PERSONALIZED))
                .setNegativeButton("Non-personalized ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED))
                .setCancelable(false)
                .create();
    }

    public void load() {
        loadState = LoadState.LOADED;
        listener.onConsentFormLoaded();
    }

    private void close(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        listener.onConsentFormClosed(status, false);
    }
}
