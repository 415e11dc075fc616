// Stand-in for the ads SDK's banner listener (no ad service here), under the names the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
