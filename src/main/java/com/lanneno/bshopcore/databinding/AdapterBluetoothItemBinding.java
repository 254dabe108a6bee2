/*
 * Gives typed access to the views of the adapter_bluetooth_item layout and to its two bindable
 * variables, an item and a click listener. The static inflate and bind methods pass the work to
 * ViewDataBinding with that layout id. ViewDataBinding returns the concrete subclass, which
 * implements the abstract setters and pushes values into the views.
 */
package com.lanneno.bshopcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.components.bluetooth.BluetoothItemView;
import com.lanneno.bshopcore.components.bluetooth.OnBluetoothItemClickListener;

public abstract class AdapterBluetoothItemBinding extends ViewDataBinding {
  /**
   * Read through getItem and changed only through setItem, which the subclass implements so that a
   * change also marks the binding for a rebind.
   */
  @Bindable
  protected BluetoothItemView mItem;

  @Bindable
  protected OnBluetoothItemClickListener mListener;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to.
   */
  protected AdapterBluetoothItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView148, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView148 = textView148;
    this.textView2 = textView2;
  }

  public abstract void setItem(@Nullable BluetoothItemView item);

  @Nullable
  public BluetoothItemView getItem() {
    return mItem;
  }

  public abstract void setListener(
      @Nullable OnBluetoothItemClickListener listener);

  @Nullable
  public OnBluetoothItemClickListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static AdapterBluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBluetoothItemBinding>inflateInternal(inflater, R.layout.adapter_bluetooth_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBluetoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBluetoothItemBinding>inflateInternal(inflater, R.layout.adapter_bluetooth_item, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static AdapterBluetoothItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBluetoothItemBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<AdapterBluetoothItemBinding>bind(component, view, R.layout.adapter_bluetooth_item);
  }
}
