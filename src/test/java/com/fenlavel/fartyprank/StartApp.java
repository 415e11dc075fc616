/*
 * Prints a text picture of the started app: the activity's title, the current page as "page 1 of
 * 3", every shown text on the sound grid page and, when the latest dialog still shows, its texts
 * too. It asserts nothing and fails only if starting or printing throws.
 */
package com.fenlavel.fartyprank;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, and prints what its screen shows:
 * mvn -q test -Dtest=StartApp (the default test run leaves this class out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getCurrentItem counts from 0, hence the +1.
        System.out.println("Started " + activity.getTitle() + ", page " + (activity.viewPager.getCurrentItem() + 1)
                + " of " + activity.viewPager.getAdapter().getCount() + ":");
        print(activity.fartItemsFragment.getView());
        // Only the latest dialog is printed, such as the consent form on a first start, and only
        // while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Over it, a dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks the view tree depth first, printing each shown TextView's text on its own indented
     * line; views that are neither texts nor groups print nothing.
     */
    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts are left
        // out.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
