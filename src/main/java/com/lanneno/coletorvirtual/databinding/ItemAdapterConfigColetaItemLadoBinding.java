/*
 * Declares the binding contract for a row used with DialogLadoViewModel: a text view, a horizontal
 * line view, and bindable item and listener fields. The abstract setters leave it to a subclass to
 * store values and refresh the views, while the getters only return the stored fields. All inflate
 * and bind factories go through ViewDataBinding with the item_adapter_config_coleta_item_lado
 * layout, and the overloads without a component use the default one.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel;
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class ItemAdapterConfigColetaItemLadoBinding extends ViewDataBinding {
    @NonNull
    public final View linhaHorizontal;
    @NonNull
    public final TextView text;

    /**
     * Protected so a subclass setter can assign them directly; the getters return these same
     * fields.
     */
    @Bindable
    protected DialogItemModel mItem;
    @Bindable
    protected DialogLadoViewModel.OnItemClickListener mListener;

    /**
     * The field count is the number of observable slots a subclass may register and is forwarded
     * unchanged.
     */
    protected ItemAdapterConfigColetaItemLadoBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull View linhaHorizontal
        , @NonNull TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linhaHorizontal = linhaHorizontal;
        this.text = text;
    }
    /**
     * The implementation keeps the argument in mItem, so getItem reflects the last call, null
     * included.
     */
    public abstract void setItem(@Nullable DialogItemModel Item);

    @Nullable
    public DialogItemModel getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable DialogLadoViewModel.OnItemClickListener Listener);

    @Nullable
    public DialogLadoViewModel.OnItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemAdapterConfigColetaItemLadoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, LayoutInflater adds the inflated row to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAdapterConfigColetaItemLadoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate path uses this one layout resource, so the binding type always matches the
        // row layout.
        return ViewDataBinding.<ItemAdapterConfigColetaItemLadoBinding>inflateInternal(inflater, R.layout.item_adapter_config_coleta_item_lado, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdapterConfigColetaItemLadoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAdapterConfigColetaItemLadoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching here, so the caller must place the row in a container.
        return ViewDataBinding.<ItemAdapterConfigColetaItemLadoBinding>inflateInternal(inflater, R.layout.item_adapter_config_coleta_item_lado, null, false, component);
    }

    public static ItemAdapterConfigColetaItemLadoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdapterConfigColetaItemLadoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Works on a view already inflated from this layout; the result is cast to this binding
        // type.
        return (ItemAdapterConfigColetaItemLadoBinding)bind(component, view, R.layout.item_adapter_config_coleta_item_lado);
    }
}
