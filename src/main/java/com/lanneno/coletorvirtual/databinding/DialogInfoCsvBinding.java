/*
 * Declares the view fields and vm property of the CSV info dialog's binding, plus the inflate and
 * bind entry points that build it from the dialog_arquivo_padrao_csv layout. Each overload without
 * a component passes DataBindingUtil.getDefaultComponent() to the deprecated form that takes one.
 * Those forms call ViewDataBinding.inflateInternal or bind and cast the result to this type. setVm
 * is implemented by DialogInfoCsvBindingImpl, which stores the model in mVm and schedules a
 * rebind; getVm returns mVm.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCsvViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class DialogInfoCsvBinding extends ViewDataBinding {

    @NonNull
    public final Button button3;
    @NonNull
    public final Button button4;
    @NonNull
    public final android.widget.TextView textView13;
    @NonNull
    public final android.widget.TextView textView15;
    @NonNull
    public final android.widget.TextView textView16;
    @NonNull
    public final android.widget.TextView textView17;
    @NonNull
    public final android.widget.TextView textView18;

    /**
     * Holds the model. It stays null until setVm is called, and getVm returns it unchanged.
     */
    @Bindable
    protected DialogInfoCsvViewModel mVm;

    /**
     * Keeps the view references the subclass casts out of the mapped layout. _localFieldCount is
     * the number of observable fields the subclass watches, which DialogInfoCsvBindingImpl sets to
     * 0.
     */
    protected DialogInfoCsvBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button button3,
        Button button4, android.widget.TextView textView13,
        android.widget.TextView textView15, android.widget.TextView textView16,
        android.widget.TextView textView17, android.widget.TextView textView18
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button3 = button3;
        this.button4 = button4;
        this.textView13 = textView13;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
    }

    //region - inflate / bind
    @NonNull
    public static DialogInfoCsvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInfoCsvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated view only takes layout parameters from root and is
        // not added to it.
        return (DialogInfoCsvBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_arquivo_padrao_csv, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInfoCsvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInfoCsvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without parent layout
        // parameters.
        return (DialogInfoCsvBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_arquivo_padrao_csv, null, false, component);
    }

    public static DialogInfoCsvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInfoCsvBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return (DialogInfoCsvBinding) bind(component, view, R.layout.dialog_arquivo_padrao_csv);
    }
    //endregion

    //region - setVm
    public abstract void setVm(@Nullable DialogInfoCsvViewModel Vm);

    public DialogInfoCsvViewModel getVm() {
        return mVm;
    }
    //endregion
}
