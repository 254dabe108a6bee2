/*
 * Receives the moves and swipes reported by DragItemTouchHelperCallback, as adapter positions or
 * the swiped holder.
 */
package com.lanneno.bshopcore.components.recycleradapter.touchhelpers;

import androidx.recyclerview.widget.RecyclerView;

public interface IDraggableAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i);
}
