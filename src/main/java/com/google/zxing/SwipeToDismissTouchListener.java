/*
 * Turns touches on a list into swipe-to-dismiss. onTouch passes each event by type: onDown picks
 * the row under the finger and asks canDismiss; onMove starts a swipe once the finger moves mostly
 * sideways past the touch slop, then drags and fades the row's content; onUp chooses dismiss or
 * return by distance or fling. A dismissed row becomes the single pending row after its slide-out
 * animation, and a posted runnable commits it later. The scroll listener pauses swipes while the
 * user drags the list.
 */
package com.google.zxing;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.AbsListView;

/**
 * Swipe a row sideways to dismiss it. The swiped row's content slides out (the row keeps its place,
 * so a tap there still reaches it) and waits dismissDelay ms as a pending dismiss, which
 * undoPendingDismiss brings back; then onDismiss reports its position.
 * A negative delay reports it at once. Set it on the list (or on each row) as the touch listener.
 */
public class SwipeToDismissTouchListener<T extends ViewAdapter> implements View.OnTouchListener {

    /**
     * canDismiss is checked when a touch goes down, onPendingDismiss runs once the content has
     * slid out, and onDismiss runs when the pending row is committed.
     */
    public interface DismissCallbacks<T> {
        boolean canDismiss(int position);

        void onDismiss(T view, int position);

        void onPendingDismiss(T view, int position);
    }

    private static final long DEFAULT_DISMISS_DELAY = 2500;

    private final T mViewAdapter;
    private final DismissCallbacks<T> mCallbacks;
    private final int mSlop;
    /**
     * Sixteen times the platform's minimum fling speed, in pixels per second (onUp computes
     * velocity with units of 1000 ms). A platform minimum of 50 would give 800.
     */
    private final int mMinFlingVelocity;
    private final long mAnimationTime;
    private long mDismissDelay = DEFAULT_DISMISS_DELAY;

    /**
     * True only while the list is being scrolled by touch, so no swipe starts during a scroll.
     */
    private boolean mPaused;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    /**
     * Null when no gesture is tracked, and then onMove and onUp ignore the event.
     */
    private View mDownView;
    private int mDownPosition;
    private VelocityTracker mVelocityTracker;

    /**
     * At most one row waits at a time, because onDown commits the waiting row before a swipe on
     * another row can start.
     */
    private View mPendingView;
    private int mPendingPosition;
    /**
     * Held in a field so the same instance can be removed from the view's queue by
     * removeCallbacks.
     */
    private final Runnable mDismissRunnable = this::processPendingDismisses;

    public SwipeToDismissTouchListener(T viewAdapter, DismissCallbacks<T> callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(viewAdapter.getContext());
        mSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mAnimationTime = viewAdapter.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        mViewAdapter = viewAdapter;
        mCallbacks = callbacks;
    }

    public void setDismissDelay(long dismissDelay) {
        mDismissDelay = dismissDelay;
    }

    public boolean existPendingDismisses() {
        return mPendingView != null;
    }

    /**
     * Brings the pending row back; its dismiss is not reported.
     */
    public boolean undoPendingDismiss() {
        if (mPendingView == null) {
            return false;
        }
        // Cancels the posted commit first, so onDismiss does not fire after the row is brought
        // back.
        mPendingView.removeCallbacks(mDismissRunnable);
        animateContent(mPendingView, 0, 1, null);
        mPendingView = null;
        return true;
    }

    /**
     * Reports the pending dismiss now. The row is put back in place first, so the callback decides
     * whether it leaves the list.
     */
    public void processPendingDismisses() {
        if (mPendingView == null) {
            return;
        }
        View view = mPendingView;
        int position = mPendingPosition;
        // Cleared before the callback, so anything the callback calls sees no pending row.
        // setContent puts the content back at once, cancelling any running animation.
        mPendingView = null;
        view.removeCallbacks(mDismissRunnable);
        setContent(view, 0, 1);
        mCallbacks.onDismiss(mViewAdapter, position);
    }

    /**
     * The scroll listener for the list: swipes are off while the list scrolls.
     */
    public Object makeScrollListener() {
        return mViewAdapter.makeScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Fling and idle states clear the pause again.
                mPaused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView absListView, int first, int visible, int total) {
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(ev);
            case MotionEvent.ACTION_MOVE:
                return onMove(v, ev);
            case MotionEvent.ACTION_UP:
                return onUp(ev);
            case MotionEvent.ACTION_CANCEL:
                // Only a row that was actually dragged needs to animate back.
                if (mDownView != null && mSwiping) {
                    animateContent(mDownView, 0, 1, null);
                }
                reset();
                return false;
            default:
                return false;
        }
    }

    private boolean onDown(MotionEvent ev) {
        if (mPaused) {
            return false;
        }
        View child = findChildAt(ev.getRawX(), ev.getRawY());
        // Touching another row confirms the one that waits.
        if (mPendingView != null && child != mPendingView) {
            processPendingDismisses();
        }
        // A touch on the waiting row itself leaves it pending and starts no swipe, so a tap there
        // still reaches the row.
        if (child == null || child == mPendingView) {
            return false;
        }
        int position = mViewAdapter.getChildPosition(child);
        if (position < 0 || !mCallbacks.canDismiss(position)) {
            return false;
        }
        mDownView = child;
        mDownPosition = position;
        mDownX = ev.getRawX();
        mDownY = ev.getRawY();
        mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        // Returns false so the list still gets the down event for clicks and scrolling.
        return false;
    }

    private boolean onMove(View v, MotionEvent ev) {
        if (mDownView == null || mPaused) {
            return false;
        }
        mVelocityTracker.addMovement(ev);
        float deltaX = ev.getRawX() - mDownX;
        float deltaY = ev.getRawY() - mDownY;
        // Sideways movement must pass the slop and be more than twice the vertical. With a slop of
        // 16, deltaX 30 and deltaY 10 start a swipe (10 < 15), but deltaY 20 does not.
        if (!mSwiping && Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
            mSwiping = true;
            // The parent stops intercepting, and a cancel sent to the touched view drops its
            // pressed or click state.
            mViewAdapter.requestDisallowInterceptTouchEvent(true);
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            v.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSwiping) {
            return false;
        }
        int width = Math.max(mViewAdapter.getWidth(), 1);
        // Alpha falls linearly to 0 at half the width. With width 400 and deltaX 100, alpha is 1 -
        // 200/400 = 0.5. The width floor of 1 avoids a division by zero.
        setContent(mDownView, deltaX, Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / width)));
        return true;
    }

    private boolean onUp(MotionEvent ev) {
        if (mDownView == null) {
            return false;
        }
        boolean swiping = mSwiping;
        if (swiping) {
            mVelocityTracker.addMovement(ev);
            mVelocityTracker.computeCurrentVelocity(1000);
            float deltaX = ev.getRawX() - mDownX;
            float velocityX = mVelocityTracker.getXVelocity();
            int width = mViewAdapter.getWidth();
            // Dismisses when dragged past half the width, or flung fast enough in the direction of
            // the drag. With width 400, deltaX -120 and velocityX -1000 against a minimum of 800,
            // the row goes left.
            boolean dismiss = Math.abs(deltaX) > width / 2f
                    || (Math.abs(velocityX) >= mMinFlingVelocity && (velocityX < 0) == (deltaX < 0));
            final View view = mDownView;
            final int position = mDownPosition;
            if (dismiss) {
                // The content slides a full width off to the side of the drag while fading out.
                // onSwipedOut runs when that animation ends.
                animateContent(view, deltaX < 0 ? -width : width, 0, () -> onSwipedOut(view, position));
            } else {
                animateContent(view, 0, 1, null);
            }
        }
        reset();
        // Consumes the up event only when it ended a swipe, so a plain tap still clicks.
        return swiping;
    }

    private void onSwipedOut(View view, int position) {
        mPendingView = view;
        mPendingPosition = position;
        mCallbacks.onPendingDismiss(mViewAdapter, position);
        // A negative delay commits at once. Otherwise the commit is posted on the row, which is
        // why the other methods remove it from that row.
        if (mDismissDelay < 0) {
            processPendingDismisses();
        } else {
            view.postDelayed(mDismissRunnable, mDismissDelay);
        }
    }

    /**
     * The views that slide: the row's children, or the row itself when it has none.
     */
    private static View[] content(View row) {
        // A row with no children slides as a whole.
        int count = row instanceof ViewGroup ? ((ViewGroup) row).getChildCount() : 0;
        if (count == 0) {
            return new View[]{row};
        }
        View[] children = new View[count];
        for (int i = 0; i < count; i++) {
            children[i] = ((ViewGroup) row).getChildAt(i);
        }
        return children;
    }

    private void animateContent(View row, float translationX, float alpha, Runnable endAction) {
        View[] content = content(row);
        for (int i = 0; i < content.length; i++) {
            ViewPropertyAnimator animator = content[i].animate().translationX(translationX).alpha(alpha)
                    .setDuration(mAnimationTime).setListener(null);
            // The end action goes on the first view only, so onSwipedOut runs once per row.
            if (i == 0 && endAction != null) {
                animator.withEndAction(endAction);
            }
        }
    }

    private static void setContent(View row, float translationX, float alpha) {
        for (View view : content(row)) {
            // Any running animation is cancelled first so it cannot overwrite the values set here.
            view.animate().cancel();
            view.setTranslationX(translationX);
            view.setAlpha(alpha);
        }
    }

    private View findChildAt(float rawX, float rawY) {
        int[] location = new int[2];
        mViewAdapter.getLocationOnScreen(location);
        // Raw screen coordinates are made relative to the list, because getHitRect gives each
        // child's bounds in its parent's coordinates.
        int x = (int) rawX - location[0];
        int y = (int) rawY - location[1];
        Rect rect = new Rect();
        for (int i = 0; i < mViewAdapter.getChildCount(); i++) {
            View child = mViewAdapter.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    private void reset() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        // Releases the interception only if onMove requested it.
        if (mSwiping) {
            mViewAdapter.requestDisallowInterceptTouchEvent(false);
        }
        mDownView = null;
        mDownPosition = -1;
        mSwiping = false;
    }
}
