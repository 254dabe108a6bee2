/*
 * Typed binding for the dialog_config_coleta_item_caracter layout that exposes no view fields,
 * only the model held in mVm. Every inflate overload ends in the library's inflateInternal, and
 * every bind overload ends in the library's bind, each with that layout id and the default
 * component when none is passed.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class DialogCaracterBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setVm stores a model; getVm returns it as is.
   */
  @Bindable
  protected DialogCaracterViewModel mVm;

  /**
   * No views are passed in; DialogCaracterBindingImpl passes 1 as the count of observable slots.
   */
  protected DialogCaracterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DialogCaracterViewModel vm);

  @Nullable
  public DialogCaracterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogCaracterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCaracterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogCaracterBinding>inflateInternal(inflater, R.layout.dialog_config_coleta_item_caracter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCaracterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCaracterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCaracterBinding>inflateInternal(inflater, R.layout.dialog_config_coleta_item_caracter, null, false, component);
  }

  public static DialogCaracterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCaracterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base result is cast to this type.
    return (DialogCaracterBinding)bind(component, view, R.layout.dialog_config_coleta_item_caracter);
  }
}
