/*
 * Gives typed access to the views of the activity_backup layout and to the BackupViewModel bound
 * to it. The constructor stores each view once in a public final field. The inflate and bind
 * methods pass R.layout.activity_backup to ViewDataBinding, and the shorter overloads forward
 * DataBindingUtil's default component.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.backup.BackupViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class BackupBinding extends ViewDataBinding {
    @NonNull
    public final Button button11;

    @NonNull
    public final Button button12;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView38;

    @Bindable
    protected BackupViewModel mViewModel;

    /**
     * _localFieldCount is three in BackupBindingImpl, one per observable field it registers. The
     * views are only stored here.
     */
    protected BackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button11, Button button12, CardView cardView, TextView textView20, TextView textView21,
        TextView textView38) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button11 = button11;
        this.button12 = button12;
        this.cardView = cardView;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView38 = textView38;
    }

    /**
     * BackupBindingImpl stores the view model, marks it dirty and schedules a rebind. Null clears
     * what the bound views show.
     */
    public abstract void setViewModel(@Nullable BackupViewModel viewModel);

    @Nullable
    public BackupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BackupBinding>inflateInternal(inflater, R.layout.activity_backup, root, attachToRoot, component);
    }

    @NonNull
    public static BackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false leave the inflated views without a parent until the
        // caller attaches the returned root.
        return ViewDataBinding.<BackupBinding>inflateInternal(inflater, R.layout.activity_backup, null, false, component);
    }

    /**
     * Use this for a view already inflated from activity_backup; it binds with the default
     * component.
     */
    public static BackupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackupBinding bind(@NonNull View view, @Nullable Object component) {
        return (BackupBinding)bind(component, view, R.layout.activity_backup);
    }
}
