/*
 * Base type for the header row's binding. It holds the item variable and offers static inflate and
 * bind factories for R.layout.bsadapter_header_list, and leaves setItem to the implementation,
 * which also refreshes the view. The short overloads pass DataBindingUtil's default component to
 * the deprecated overloads that take a component. Every overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id.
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
import com.lanneno.bshopcore.components.recycleradapter.IBSBaseModelAdapter;

/**
 * Binding for R.layout.bsadapter_header_list, the header row of BSBaseAdapter. The item variable
 * supplies the header text.
 */
public abstract class BsadapterHeaderListBinding extends ViewDataBinding {
  @Bindable
  protected IBSBaseModelAdapter mItem;

  protected BsadapterHeaderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable IBSBaseModelAdapter item);

  @Nullable
  public IBSBaseModelAdapter getItem() {
    return mItem;
  }

  @NonNull
  public static BsadapterHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsadapterHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsadapterHeaderListBinding>inflateInternal(inflater, R.layout.bsadapter_header_list, root, attachToRoot, component);
  }

  @NonNull
  public static BsadapterHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsadapterHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached; the caller places the root itself.
    return ViewDataBinding.<BsadapterHeaderListBinding>inflateInternal(inflater, R.layout.bsadapter_header_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static BsadapterHeaderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsadapterHeaderListBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<BsadapterHeaderListBinding>bind(component, view, R.layout.bsadapter_header_list);
  }
}
