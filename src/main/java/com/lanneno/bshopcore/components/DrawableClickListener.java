package com.lanneno.bshopcore.components;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listeners that react to a tap on one of a TextView's compound drawables.
 */
public class DrawableClickListener {

    /**
     * Calls onDrawableClick when a touch is lifted over the right drawable. Other touches go on to
     * the view as usual.
     */
    public static abstract class RightDrawableClickListener implements View.OnTouchListener {

        private static final int DRAWABLE_RIGHT = 2;

        private final TextView mView;

        public RightDrawableClickListener(TextView view) {
            mView = view;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Drawable drawable = mView.getCompoundDrawables()[DRAWABLE_RIGHT];
                if (drawable != null
                        && event.getX() >= mView.getWidth() - mView.getPaddingRight() - drawable.getBounds().width()) {
                    return onDrawableClick();
                }
            }
            return false;
        }

        public abstract boolean onDrawableClick();
    }
}
