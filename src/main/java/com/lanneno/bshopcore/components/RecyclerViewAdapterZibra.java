/*
 * Extends the data-binding RecyclerView adapter to paint rows in alternating background colors by
 * position, leaving inflation and binding to the base class.
 */
package com.lanneno.bshopcore.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The Class RecyclerViewAdapterZibra.
 *
 * @param <T> the generic type
 */
public class RecyclerViewAdapterZibra<T>  extends BindingRecyclerViewAdapter<T> {

    /* (non-Javadoc)
     * @see me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter#onCreateBinding(android.view.LayoutInflater, int, android.view.ViewGroup)
     */
    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup) {
        return super.onCreateBinding(inflater, layoutId, viewGroup);
    }

    /* (non-Javadoc)
     * @see me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter#onBindBinding(androidx.databinding.ViewDataBinding, int, int, int, T)
     */
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, T item) {
        // The base binding runs first, so the item is bound before the row's background is set.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        View view = binding.getRoot();

        // The color is set on every bind, in both branches, because rows are recycled and a reused
        // view would otherwise keep the color of its previous position. Even positions take
        // background_zibra_odd and odd ones take recycle_zibra_impar; for example, position 3
        // gives 3 % 2 = 1 and so the second color.
        if (position % 2 == 0)  {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.background_zibra_odd));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.recycle_zibra_impar));

        }
    }
}
