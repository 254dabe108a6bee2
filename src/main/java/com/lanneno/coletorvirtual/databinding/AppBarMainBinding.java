/*
 * Gives typed access to the views of the app_bar_main layout and to the MainViewModel bound to it.
 * The constructor stores each view from an inflated layout once in a public final field, and
 * mViewModel is held for the subclass that implements setViewModel. The static inflate and bind
 * methods pass R.layout.app_bar_main to ViewDataBinding and return the binding it produces. The
 * shorter overloads forward DataBindingUtil's default component to the deprecated overloads that
 * take a component.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.novaversao.ui.main.MainViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class AppBarMainBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout activityMain;

    @NonNull
    public final FrameLayout adViewMainActivity;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnRemoveAds;

    @NonNull
    public final Button button13;

    @NonNull
    public final Button button14;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ListView lvColetas;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass registers, four in
     * AppBarMainBindingImpl. The views arrive already cast from the mapped layout and are only
     * stored here.
     */
    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activityMain, FrameLayout adViewMainActivity, AppBarLayout appBarLayout,
        Button btnRemoveAds, Button button13, Button button14, ConstraintLayout constraintLayout,
        FloatingActionButton fab, ListView lvColetas, TextView textView40, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.adViewMainActivity = adViewMainActivity;
        this.appBarLayout = appBarLayout;
        this.btnRemoveAds = btnRemoveAds;
        this.button13 = button13;
        this.button14 = button14;
        this.constraintLayout = constraintLayout;
        this.fab = fab;
        this.lvColetas = lvColetas;
        this.textView40 = textView40;
        this.toolbar = toolbar;
    }

    /**
     * AppBarMainBindingImpl stores the view model, marks it dirty and schedules a rebind. Null is
     * accepted and clears what the bound views show.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated views are not added to any parent,
        // so the caller must attach the returned root itself.
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
    }

    /**
     * Use this for a view hierarchy already inflated from app_bar_main; it binds with the default
     * component.
     */
    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
    }
}
