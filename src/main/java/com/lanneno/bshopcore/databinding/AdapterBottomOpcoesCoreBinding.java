/*
 * Gives typed access to the icon and text views of the adapter_bottom_opcoes_core layout, and to
 * its bindable option item and click listener. Every static inflate or bind overload ends in
 * ViewDataBinding with this layout id. ViewDataBinding returns the concrete subclass, which
 * implements setItem and setListener so that each assignment also schedules a rebind.
 */
package com.lanneno.bshopcore.databinding;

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

import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.components.bottomsheet.AbstractBottomSheetView;
import com.lanneno.bshopcore.interfaces.OnBottomItemClickListener;

public abstract class AdapterBottomOpcoesCoreBinding extends ViewDataBinding {
  /**
   * Holds the AbstractBottomSheetView whose fields fill the row; it is set only through the
   * subclass's setItem.
   */
  @Bindable
  protected AbstractBottomSheetView mItem;

  @Bindable
  protected OnBottomItemClickListener mListener;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView148;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the two views come
   * from the mapped layout.
   */
  protected AdapterBottomOpcoesCoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView15, TextView textView148) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView15 = imageView15;
    this.textView148 = textView148;
  }

  public abstract void setItem(@Nullable AbstractBottomSheetView item);

  @Nullable
  public AbstractBottomSheetView getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnBottomItemClickListener listener);

  @Nullable
  public OnBottomItemClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static AdapterBottomOpcoesCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBottomOpcoesCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBottomOpcoesCoreBinding>inflateInternal(inflater, R.layout.adapter_bottom_opcoes_core, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBottomOpcoesCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view receives no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBottomOpcoesCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBottomOpcoesCoreBinding>inflateInternal(inflater, R.layout.adapter_bottom_opcoes_core, null, false, component);
  }

  /**
   * Binds a view of this layout that already exists instead of inflating a new one.
   */
  public static AdapterBottomOpcoesCoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBottomOpcoesCoreBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<AdapterBottomOpcoesCoreBinding>bind(component, view, R.layout.adapter_bottom_opcoes_core);
  }
}
