/*
 * Declares what a swipe-to-dismiss touch listener needs from a list: children by index and
 * position, width, screen location, touch interception, touch events and a scroll listener.
 */
package com.google.zxing;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

public interface ViewAdapter {
    int getChildCount();
    int getChildPosition(View view);
    View getChildAt(int i);
    void requestDisallowInterceptTouchEvent(boolean b);
    Object makeScrollListener(AbsListView.OnScrollListener mCallbacks);
    void onTouchEvent(MotionEvent ev);
    int getWidth();
    Context getContext();
    void getLocationOnScreen(int[] mLastTouchedLocation);
}
