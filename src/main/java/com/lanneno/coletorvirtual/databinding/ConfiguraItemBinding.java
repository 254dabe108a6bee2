/*
 * Declares the data-binding contract for the activity_configura_item layout: every view with an id
 * is kept as a public final non-null field, set once in the constructor. The
 * ConfiguraItemViewModel is kept in the bindable field mVm, which subclasses set through the
 * abstract setVm. The static inflate and bind overloads all resolve to inflateInternal or bind
 * with this layout id. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class ConfiguraItemBinding extends ViewDataBinding {
    /**
     * Some of these fields, such as textView6, textView7, textView8, textView19 and hsvItemColeta,
     * have no expressions and are only reached by id; the rest are driven by the view model.
     */
    @NonNull
    public final Button button5;
    @NonNull
    public final EditText editText;
    @NonNull
    public final HorizontalScrollView hsvItemColeta;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView txtExemploQtd;
    /**
     * Written only by the subclass's setVm; stays null until a view model is supplied, and the
     * bindings then treat every model value as absent.
     */
    @Bindable
    protected ConfiguraItemViewModel mVm;
    protected ConfiguraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button5, EditText editText, HorizontalScrollView hsvItemColeta, TextView textView19,
        TextView textView5, TextView textView6, TextView textView7, TextView textView8,
        TextView textView9, TextView txtExemploQtd) {
        // _localFieldCount is the number of observables the subclass watches; the concrete binding
        // passes 5, one per observable field of the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.button5 = button5;
        this.editText = editText;
        this.hsvItemColeta = hsvItemColeta;
        this.textView19 = textView19;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.txtExemploQtd = txtExemploQtd;
    }
    /**
     * Implementations store the model, flag it dirty and schedule a rebind instead of updating
     * views in this call.
     */
    public abstract void setVm(@Nullable ConfiguraItemViewModel vm);
    @Nullable
    public ConfiguraItemViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ConfiguraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need no binding component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfiguraItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfiguraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding the library built for it.
        return ViewDataBinding.<ConfiguraItemBinding>inflateInternal(inflater, R.layout.activity_configura_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ConfiguraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ConfiguraItemBinding>inflateInternal(inflater, R.layout.activity_configura_item, null, false, component);
    }
    public static ConfiguraItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConfiguraItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_configura_item hierarchy.
        return (ConfiguraItemBinding)bind(component, view, R.layout.activity_configura_item);
    }
}
