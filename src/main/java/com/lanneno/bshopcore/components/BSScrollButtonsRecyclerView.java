/*
 * Stores the RecyclerView given to its constructor and has no other behavior.
 */
package com.lanneno.bshopcore.components;

import androidx.recyclerview.widget.RecyclerView;

public class BSScrollButtonsRecyclerView {
    private RecyclerView mRecyclerView;

    public BSScrollButtonsRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }
}
