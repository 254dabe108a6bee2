/*
 * Concrete adapter whose item count is the size of the BSItemView's list, or 0 when that list is
 * null.
 */
package com.lanneno.bshopcore.components.recycleradapter.genericadapter;

import com.lanneno.bshopcore.components.recycleradapter.BSBaseAdapter;
import com.lanneno.bshopcore.components.recycleradapter.BSItemView;

public class BSGenericAdapter extends BSBaseAdapter {

    private BSItemView mBsItemView;

    public BSGenericAdapter(BSItemView bsItemView){
        super(bsItemView);
        mBsItemView = bsItemView;
    }

    @Override
    public int getItemCount() {
        return getBsItemView().getBindingObjectsList() != null ? getBsItemView().getBindingObjectsList().size() : 0;
    }

    /**
     * The base class reads items through this getter, so setBsItemView changes the source for
     * layouts, binding and item count alike.
     */
    @Override
    public BSItemView getBsItemView() {
        return mBsItemView;
    }

    public void setBsItemView(BSItemView bsItemView) {
        this.mBsItemView = bsItemView;
    }


}
