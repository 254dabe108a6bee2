/*
 * Base RecyclerView adapter that takes both its layout and its items from a BSItemView.
 * getItemViewType returns a layout resource id, onCreateViewHolder inflates that id with data
 * binding, and onBindViewHolder passes the item at the position to the holder. Subclasses supply
 * getItemCount.
 */
package com.lanneno.bshopcore.components.recycleradapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanneno.bshopcore.R;

public abstract class BSBaseAdapter extends RecyclerView.Adapter<BSViewHolder> {

    private BSItemView mBsItemView;
    private ViewDataBinding binding;

    public BSBaseAdapter(BSItemView bsItemView) {
        mBsItemView = bsItemView;
    }

    @Override
    public BSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is a layout id from getItemViewType, so it can be inflated directly. The field
        // keeps only the most recent binding; each holder keeps its own.
        binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new BSViewHolder(getBsItemView(), binding);
    }

    @Override
    public void onBindViewHolder(BSViewHolder holder, int position) {
        holder.putBindingVariable(getObjForPosition(position));

    }

    // O tipo de view retornado é o próprio id do layout a ser inflado
    @Override
    public int getItemViewType(int position) {
        Object obj = getObjForPosition(position);

        if (obj instanceof IBSBaseModelAdapter) {
            IBSBaseModelAdapter modelAdapter = (IBSBaseModelAdapter)obj;

            // Type 0 uses the item layout. Types 1 and 2 both map to the header layout, so a grid
            // header (2) looks the same as a plain header. Any other value falls through to the
            // item layout below.
            if (modelAdapter.getTipoDeElemento() == BSBaseModelAdapter.ADAPTER_VIEW_TYPE_NORMAL){
                return getBsItemView().getLayout();
            } else
            if (modelAdapter.getTipoDeElemento() == BSBaseModelAdapter.ADAPTER_VIEW_TYPE_HEADER){
                return R.layout.bsadapter_header_list;
            }else
            if (modelAdapter.getTipoDeElemento() == BSBaseModelAdapter.ADAPTER_VIEW_TYPE_GRID_HEADER){
                return R.layout.bsadapter_header_list;
            }
        }

        return getBsItemView().getLayout();
    }

    private Object getObjForPosition(int position) {
        return getBsItemView().getBindingObjectsList().get(position);
    }

    public boolean isHeader(int position) {
        Object obj = getObjForPosition(position);

        if (obj instanceof IBSBaseModelAdapter) {
            IBSBaseModelAdapter modelAdapter = (IBSBaseModelAdapter)obj;
            // Any type other than normal counts as a header here, including values outside the
            // three constants, even though getItemViewType gives those the item layout.
            return modelAdapter.getTipoDeElemento() != BSBaseModelAdapter.ADAPTER_VIEW_TYPE_NORMAL;
        }

        return false;
    }

    public BSItemView getBsItemView() {
        return mBsItemView;
    }
}
