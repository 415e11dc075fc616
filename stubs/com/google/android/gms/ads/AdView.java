// Stand-in for the ads SDK's banner view (no ad service here): a plain box with the word "Ad".
// It keeps its listener and the last request; nothing goes over the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdListener adListener;
    public AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public void destroy() {
        adListener = null;
        lastRequest = null;
    }

    // nothing is paused here
    public void resume() {
    }
}
