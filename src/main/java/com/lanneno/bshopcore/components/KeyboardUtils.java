/*
 * Shows and hides the soft keyboard for one activity, fetching the InputMethodManager from it on
 * each call. The activity is held weakly, so every method depends on it still being reachable;
 * once it is collected, getActivity returns null. Hide calls need a window token, taken from a
 * passed view or from the activity's decor view, while the show calls toggle the keyboard with
 * SHOW_FORCED.
 */
package com.lanneno.bshopcore.components;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class KeyboardUtils {

    /**
     * The m activity.
     */
    private WeakReference<Activity> mActivity;

    /**
     * Instantiates a new keyboard utils.
     *
     * @param context the context
     */
    public KeyboardUtils(Activity context) {
        // The weak reference keeps this helper from holding the activity in memory after the
        // activity finishes.
        mActivity = new WeakReference<>(context);
    }

    /**
     * Hide keyboard.
     *
     * @param v the v
     */
    public void hideKeyboard(View v, boolean force) {
        // A NullPointerException here, whether from a collected activity or a null view, is logged
        // through Timber instead of reaching the caller.
        try {
            if (force) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } else {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    /**
     * Hide keyboard.
     *
     * @param view the view
     */
    public void hideKeyboard(View view) {


        // A null view makes this a no-op; unlike the overload above, a collected activity is not
        // caught here.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    /**
     * Show keyboard.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is open
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * Hide keyboard.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so no focused view is needed, but the activity must still
        // have a window.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Show keyboard.
     *
     * @param view the view
     */
    public void showKeyboard(View view) {

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // This is also a toggle, so a second call closes the keyboard; a null view is ignored.
            imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Gets the activity.
     *
     * @return the activity
     */
    private Activity getActivity() {
        // Returns null once the garbage collector has cleared the activity.
        return mActivity.get();
    }
}
