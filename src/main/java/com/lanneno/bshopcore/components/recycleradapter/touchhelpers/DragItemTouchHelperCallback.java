/*
 * Lets a RecyclerView reorder items by long-press drag and report horizontal swipes, passing each
 * gesture on to an IDraggableAdapter. ItemTouchHelper asks getMovementFlags for the allowed
 * directions. It then calls onMove as a dragged item passes another, and onSwiped when a swipe
 * ends. One flag turns both gestures on or off together.
 */
package com.lanneno.bshopcore.components.recycleradapter.touchhelpers;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Held weakly, so this callback does not keep the adapter alive; getAdapter returns null once
     * the adapter has been collected.
     */
    private WeakReference<IDraggableAdapter> mMenuMainAdapter;
    private boolean mHabilitado;

    public DragItemTouchHelperCallback(IDraggableAdapter adapter,
                                       boolean habilitado) {
        setAdapter(adapter);
        setHabilitado(habilitado);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isHabilitado();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isHabilitado();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // START and END follow the layout direction, so swipes stay horizontal in both
        // left-to-right and right-to-left layouts.
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        getAdapter().onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the move was accepted.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        getAdapter().onItemSwiped(viewHolder, i);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float width = viewHolder.itemView.getWidth();
            // Alpha falls linearly with distance: for an item 400 px wide swiped to dX = -100,
            // alpha is 1 - 100/400 = 0.75, and it reaches 0 at a full width.
            float alpha = 1.0f - Math.abs(dX) / width;
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public IDraggableAdapter getAdapter() {
        return mMenuMainAdapter.get();
    }

    public void setAdapter(IDraggableAdapter mMenuMainAdapter) {
        this.mMenuMainAdapter = new WeakReference<>(mMenuMainAdapter);
    }

    public boolean isHabilitado() {
        return mHabilitado;
    }

    public void setHabilitado(boolean mHabilitado) {
        this.mHabilitado = mHabilitado;
    }
}
