/*
 * Abstract binding for the dialog_config_coleta_item_lado layout. It exposes no view fields, only
 * the bindable DialogLadoViewModel held in mVm. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. Storing the model and
 * scheduling a rebind are left to the subclass's setVm; getVm returns mVm, which is null until
 * set.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class DialogLadoBinding extends ViewDataBinding {

    @Bindable
    protected DialogLadoViewModel mVm;

    /**
     * Takes only the root and the count of observable fields, since this layout hands no views to
     * the superclass.
     */
    protected DialogLadoBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    //region - inflate / bind
    @NonNull
    public static DialogLadoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLadoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the new view is not added to root.
        return (DialogLadoBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_config_coleta_item_lado, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLadoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLadoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and has no parent layout parameters.
        return (DialogLadoBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_config_coleta_item_lado, null, false, component);
    }

    public static DialogLadoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLadoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (DialogLadoBinding) bind(component, view, R.layout.dialog_config_coleta_item_lado);
    }
    //endregion

    //region - setVm
    public abstract void setVm(@Nullable DialogLadoViewModel Vm);

    public DialogLadoViewModel getVm() {
        return mVm;
    }
    //endregion
}
