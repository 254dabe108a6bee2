/*
 * Declares the binding contract for a list row with a text view and a horizontal line view. It
 * holds a DialogItemModel and a DialogCaracterViewModel click listener as bindable properties. The
 * setters are abstract, so a subclass decides how new values reach the views, while the getters
 * just return the stored fields. Every static inflate and bind method ends in ViewDataBinding with
 * the item_adapter_config_coleta_item_caracter layout, and the shorter overloads pass the default
 * DataBindingComponent.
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
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class ItemAdapterConfigColetaItemCaracterBinding extends ViewDataBinding {
    @NonNull
    public final View linhaHorizontal;
    @NonNull
    public final TextView text;

    /**
     * Protected so the subclass setters can store into them; the getters below read the same
     * fields.
     */
    @Bindable
    protected DialogItemModel mItem;
    @Bindable
    protected DialogCaracterViewModel.OnItemClickListener mListener;

    /**
     * _localFieldCount is the number of observable slots a subclass may register, passed straight
     * to ViewDataBinding.
     */
    protected ItemAdapterConfigColetaItemCaracterBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull View linhaHorizontal
        , @NonNull TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linhaHorizontal = linhaHorizontal;
        this.text = text;
    }
    /**
     * The implementation stores the argument in mItem, so getItem returns whatever was last set,
     * including null.
     */
    public abstract void setItem(@Nullable DialogItemModel Item);

    @Nullable
    public DialogItemModel getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable DialogCaracterViewModel.OnItemClickListener Listener);

    @Nullable
    public DialogCaracterViewModel.OnItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemAdapterConfigColetaItemCaracterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true the row is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAdapterConfigColetaItemCaracterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path names the same layout resource, so the returned binding always
        // matches this row layout.
        return ViewDataBinding.<ItemAdapterConfigColetaItemCaracterBinding>inflateInternal(inflater, R.layout.item_adapter_config_coleta_item_caracter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdapterConfigColetaItemCaracterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAdapterConfigColetaItemCaracterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the row to a
        // container itself.
        return ViewDataBinding.<ItemAdapterConfigColetaItemCaracterBinding>inflateInternal(inflater, R.layout.item_adapter_config_coleta_item_caracter, null, false, component);
    }

    public static ItemAdapterConfigColetaItemCaracterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdapterConfigColetaItemCaracterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds to a view already inflated from this layout and casts the result to this type.
        return (ItemAdapterConfigColetaItemCaracterBinding)bind(component, view, R.layout.item_adapter_config_coleta_item_caracter);
    }
}
