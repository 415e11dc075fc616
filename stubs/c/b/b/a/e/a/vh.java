// Stand-in for the ads SDK's rewarded ad (no ad service here): c is its lock, a the loaded ad or
// null. Loading succeeds at once.
package c.b.b.a.e.a;

public class vh {
    public final Object c = new Object();
    public lh a;

    // rewardCallback runs when the user has earned the reward
    public void load(Runnable rewardCallback) {
        synchronized (c) {
            a = new lh(rewardCallback);
        }
    }
}
