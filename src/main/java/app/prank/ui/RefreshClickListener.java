package app.prank.ui;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.sounds.SoundGridAdapter;

import com.fenlavel.fartyprank.MainActivity;

public class RefreshClickListener implements DialogInterface.OnClickListener {
    public final MainActivity.UnlockHandler host;
    public RefreshClickListener(MainActivity.UnlockHandler host) {
        this.host = host;
    }

    // Unlocks the sounds, refreshes the grid and scrolls it to its end
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The static flag is set before the grid is refreshed so rebinding items sees the unlock.
        SoundGridAdapter.isUnlocked = true;
        host.activity.fartItemsFragment.adapter.notifyDataSetChanged();
        host.activity.viewPager.setCurrentItem(0, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A 500 ms wait off the UI thread lets the page switch and relayout finish.
                    // The scroll itself must then run on the UI thread.
                    Thread.sleep(500);
                    host.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView recyclerView = host.activity.fartItemsFragment.recyclerView;
                            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount());
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
