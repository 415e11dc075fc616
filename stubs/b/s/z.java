// Stand-in for the ads SDK's logging helper (no ad service here), under the name the app calls.
package b.s;

import android.util.Log;

public class z {
    public static void o3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
