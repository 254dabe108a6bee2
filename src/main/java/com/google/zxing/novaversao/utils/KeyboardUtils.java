package com.google.zxing.novaversao.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * The core KeyboardUtils with the two calls the collection editor tabs use.
 */
public class KeyboardUtils extends com.lanneno.bshopcore.components.KeyboardUtils {

    public KeyboardUtils(Activity activity) {
        super(activity);
    }

    public void openKeyboard() {
        showKeyboard();
    }

    /**
     * A touch listener for a screen's background: touching it hides the keyboard. The touch is not
     * consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener onTouchOutsideKeyboard() {
        return (view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard(view);
            }
            return false;
        };
    }
}
