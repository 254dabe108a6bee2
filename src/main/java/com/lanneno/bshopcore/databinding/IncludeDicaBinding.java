/*
 * Gives callers a typed handle on the tip layout: every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.include_dica, and the
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies setVm and writes mVm, which getVm reads back.
 */
package com.lanneno.bshopcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.abstractions.base.IViewModel;

/**
 * Binding for R.layout.include_dica, the tip panel. It holds the view model given to setVm.
 */
public abstract class IncludeDicaBinding extends ViewDataBinding {
  @Bindable
  protected IViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass watches; IncludeDicaBindingImpl passes
   * 1.
   */
  protected IncludeDicaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable IViewModel vm);

  @Nullable
  public IViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeDicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<IncludeDicaBinding>inflateInternal(inflater, R.layout.include_dica, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the layout is inflated without layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<IncludeDicaBinding>inflateInternal(inflater, R.layout.include_dica, null, false, component);
  }

  public static IncludeDicaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDicaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from include_dica instead of inflating a new one.
    return ViewDataBinding.<IncludeDicaBinding>bind(component, view, R.layout.include_dica);
  }
}
