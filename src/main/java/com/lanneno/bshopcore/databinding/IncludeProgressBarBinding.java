/*
 * Gives callers a typed handle on the progress layout and exposes its spinner as progressBar2.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.include_progress_bar, and overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). A subclass implements setVm and stores the model in mVm,
 * which getVm returns.
 */
package com.lanneno.bshopcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.abstractions.base.IViewModel;

/**
 * Binding for R.layout.include_progress_bar. It holds the spinner and the view model given to
 * setVm.
 */
public abstract class IncludeProgressBarBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass mapped out of the inflated layout, so
   * callers can reach the spinner without findViewById.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @Bindable
  protected IViewModel mVm;

  /**
   * The subclass passes the spinner it found in the layout; _localFieldCount is the number of
   * observables it watches.
   */
  protected IncludeProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar2 = progressBar2;
  }

  public abstract void setVm(@Nullable IViewModel vm);

  @Nullable
  public IViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root comes back detached; root then only lends layout
    // parameters.
    return ViewDataBinding.<IncludeProgressBarBinding>inflateInternal(inflater, R.layout.include_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no layout parameters come from a container.
    return ViewDataBinding.<IncludeProgressBarBinding>inflateInternal(inflater, R.layout.include_progress_bar, null, false, component);
  }

  public static IncludeProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from include_progress_bar rather than inflating a new one.
    return ViewDataBinding.<IncludeProgressBarBinding>bind(component, view, R.layout.include_progress_bar);
  }
}
