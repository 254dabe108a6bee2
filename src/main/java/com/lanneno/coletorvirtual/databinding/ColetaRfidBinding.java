/*
 * Declares the data-binding contract for the activity_coleta_rfid layout: it exposes the nested
 * scan-controls binding and the expandable item list as fields, and holds the ColetaRfidViewModel
 * in a bindable field. Subclasses fill that field through the abstract setViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.coletarfid.ColetaRfidViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class ColetaRfidBinding extends ViewDataBinding {
    /**
     * Binding of the included scan-controls layout; the concrete binding feeds it the view model's
     * scanRfidViewModel and runs its bindings inside its own pass.
     */
    @NonNull
    public final IncludeScanRfidControlesBinding include;
    @NonNull
    public final ExpandableListView lvItemsrfid;
    /**
     * Only the subclass's setViewModel writes this field; the getter below just returns it, so it
     * is null until a view model is set.
     */
    @Bindable
    protected ColetaRfidViewModel mViewModel;
    protected ColetaRfidBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeScanRfidControlesBinding include, ExpandableListView lvItemsrfid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.lvItemsrfid = lvItemsrfid;
    }
    /**
     * Implementations store the model, mark it dirty and schedule a rebind rather than updating
     * views immediately.
     */
    public abstract void setViewModel(@Nullable ColetaRfidViewModel viewModel);
    @Nullable
    public ColetaRfidViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ColetaRfidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, so callers need no binding component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ColetaRfidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ColetaRfidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding the library built for it,
        // cast to this type.
        return ViewDataBinding.<ColetaRfidBinding>inflateInternal(inflater, R.layout.activity_coleta_rfid, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ColetaRfidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ColetaRfidBinding>inflateInternal(inflater, R.layout.activity_coleta_rfid, null, false, component);
    }
    public static ColetaRfidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ColetaRfidBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_coleta_rfid hierarchy.
        return (ColetaRfidBinding)bind(component, view, R.layout.activity_coleta_rfid);
    }
}
