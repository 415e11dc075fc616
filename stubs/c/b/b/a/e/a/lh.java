// Stand-in for the ads SDK's loaded rewarded ad (no ad service here, no video): showing it grants
// the reward at once.
package c.b.b.a.e.a;

import android.os.RemoteException;

public class lh {
    private final Runnable rewardCallback;

    public lh(Runnable rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    // is loaded
    public boolean T() throws RemoteException {
        return true;
    }

    // show
    public void Z() throws RemoteException {
        rewardCallback.run();
    }
}
