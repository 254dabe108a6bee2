package com.lanneno.bshopcore.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages shown at the bottom of the screen.
 */
public class MessageUtils {

    /**
     * Shows the text in a Snackbar over the activity's content. A null or collected activity shows
     * nothing.
     */
    public static void showMessage(Activity activity, String message) {
        if (activity == null) {
            return;
        }

        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            Snackbar.make(content, message, Snackbar.LENGTH_LONG).show();
        }
    }
}
