/*
 * Base type for the quantity dialog's binding. It keeps a direct reference to the quantity
 * EditText and offers static inflate and bind factories for R.layout.dialog_quantidade_custom. The
 * short overloads pass DataBindingUtil's default component to the deprecated ones, which hand the
 * layout id to ViewDataBinding's inflateInternal or bind. The implementation supplies the EditText
 * through the constructor.
 */
package com.lanneno.bshopcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.R;

/**
 * Binding for R.layout.dialog_quantidade_custom. It has no variables; it only exposes the
 * quantity field.
 */
public abstract class DialogQuantidadeCustomBinding extends ViewDataBinding {
  @NonNull
  public final EditText dialogQuantidadeEdt;

  protected DialogQuantidadeCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText dialogQuantidadeEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogQuantidadeEdt = dialogQuantidadeEdt;
  }

  @NonNull
  public static DialogQuantidadeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuantidadeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuantidadeCustomBinding>inflateInternal(inflater, R.layout.dialog_quantidade_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuantidadeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuantidadeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached; the caller places the root itself.
    return ViewDataBinding.<DialogQuantidadeCustomBinding>inflateInternal(inflater, R.layout.dialog_quantidade_custom, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogQuantidadeCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuantidadeCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<DialogQuantidadeCustomBinding>bind(component, view, R.layout.dialog_quantidade_custom);
  }
}
