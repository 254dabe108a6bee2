/*
 * Declares the abstract binding for the include_scan_rfid_controles layout. It exposes seven views
 * with ids as final fields and holds a bindable ScanRfidViewModel that subclasses assign through
 * setViewModel. The static inflate and bind helpers pass this layout's id to ViewDataBinding, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.scanrfid.ScanRfidViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class IncludeScanRfidControlesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  /**
   * Returned by getViewModel; it stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected ScanRfidViewModel mViewModel;

  protected IncludeScanRfidControlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView6, TextView textView28, TextView textView29,
      TextView textView35, TextView textView36, TextView textView37, TextView textView39) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView39 = textView39;
  }

  public abstract void setViewModel(@Nullable ScanRfidViewModel viewModel);

  @Nullable
  public ScanRfidViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeScanRfidControlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeScanRfidControlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<IncludeScanRfidControlesBinding>inflateInternal(inflater, R.layout.include_scan_rfid_controles, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeScanRfidControlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeScanRfidControlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a hierarchy.
    return ViewDataBinding.<IncludeScanRfidControlesBinding>inflateInternal(inflater, R.layout.include_scan_rfid_controles, null, false, component);
  }

  public static IncludeScanRfidControlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeScanRfidControlesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The component argument is passed through as
    // given, and the result is cast to this type.
    return (IncludeScanRfidControlesBinding)bind(component, view, R.layout.include_scan_rfid_controles);
  }
}
