package app.prank.ui;

import android.content.DialogInterface;

import com.fenlavel.fartyprank.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Only closes the dialog; the host argument is not kept.
     */
    public DismissClickListener(MainActivity.UnlockHandler host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
