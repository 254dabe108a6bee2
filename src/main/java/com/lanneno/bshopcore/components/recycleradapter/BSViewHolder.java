/*
 * View holder that wraps a data binding. Extras from the BSItemView are set once when the holder
 * is created, and the item itself is set under the item binding id each time the holder is bound.
 */
package com.lanneno.bshopcore.components.recycleradapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BSViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;
    private BSItemView mBsItemView;

    public BSViewHolder(BSItemView bsItemView, ViewDataBinding binding) {
        super(binding.getRoot());
        // Binding and item view must be stored before setExtrasBinding, which reads both.
        setBinding(binding);
        setBsItemView(bsItemView);
        setExtrasBinding();
    }

    private void setExtrasBinding() {
        int extrasIdx = 0;

        while (extrasIdx < getBsItemView().getBindingObjects().size()){
            Object extrasObj = getBsItemView().getBindingObjects().valueAt(extrasIdx);
            int key = getBsItemView().getBindingObjects().keyAt(extrasIdx);
            getBinding().setVariable(key, extrasObj);
            extrasIdx++;
        }

        getBinding().executePendingBindings();
    }

    public void putBindingVariable(Object object) {
        getBinding().setVariable(getBsItemView().getBindingId(), object);
        // Applies the change now instead of on the next frame, so a reused row does not briefly
        // show its previous item.
        getBinding().executePendingBindings();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public BSItemView getBsItemView() {
        return mBsItemView;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public void setBsItemView(BSItemView bsItemView) {
        this.mBsItemView = bsItemView;
    }
}
