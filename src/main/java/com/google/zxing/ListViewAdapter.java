/*
 * Lets the swipe-to-dismiss touch logic drive a plain ListView. Each method passes straight
 * through to the wrapped list, so child indices, width and screen location all come from the
 * list's current layout.
 */
package com.google.zxing;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ViewAdapter over a ListView, for SwipeToDismissTouchListener. Positions are the adapter
 * positions of the list's rows.
 */
public class ListViewAdapter implements ViewAdapter {

    /**
     * Set once in the constructor; every call reads the list's live state, and this class caches
     * nothing.
     */
    private final ListView mListView;

    public ListViewAdapter(ListView listView) {
        mListView = listView;
    }

    @Override
    public int getChildCount() {
        return mListView.getChildCount();
    }

    @Override
    public int getChildPosition(View view) {
        // Maps a visible row view to its adapter position, unlike getChildAt, which takes an index
        // among only the rows now on screen.
        return mListView.getPositionForView(view);
    }

    @Override
    public View getChildAt(int i) {
        return mListView.getChildAt(i);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        mListView.requestDisallowInterceptTouchEvent(b);
    }

    /**
     * A ListView takes the scroll callbacks as they are.
     */
    @Override
    public Object makeScrollListener(AbsListView.OnScrollListener mCallbacks) {
        return mCallbacks;
    }

    @Override
    public void onTouchEvent(MotionEvent ev) {
        mListView.onTouchEvent(ev);
    }

    @Override
    public int getWidth() {
        return mListView.getWidth();
    }

    @Override
    public Context getContext() {
        return mListView.getContext();
    }

    @Override
    public void getLocationOnScreen(int[] mLastTouchedLocation) {
        mListView.getLocationOnScreen(mLastTouchedLocation);
    }
}
