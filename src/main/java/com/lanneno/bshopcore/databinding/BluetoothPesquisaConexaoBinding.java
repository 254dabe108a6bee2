/*
 * Gives typed access to the button of the activity_bluetooth_pesquisa_conexao layout and to its
 * one bindable variable, a BluetoothPesquisaConexaoViewModel. All static inflate and bind calls
 * end in ViewDataBinding with that layout id. ViewDataBinding builds the concrete subclass, which
 * implements setViewModel.
 */
package com.lanneno.bshopcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.components.bluetooth.BluetoothPesquisaConexaoViewModel;

public abstract class BluetoothPesquisaConexaoBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Holds the view model read by the layout's expressions; it changes only through the subclass's
   * setViewModel.
   */
  @Bindable
  protected BluetoothPesquisaConexaoViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected BluetoothPesquisaConexaoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(@Nullable BluetoothPesquisaConexaoViewModel viewModel);

  @Nullable
  public BluetoothPesquisaConexaoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is false, root only provides layout parameters and the inflated view is not
   * added.
   */
  @NonNull
  public static BluetoothPesquisaConexaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothPesquisaConexaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BluetoothPesquisaConexaoBinding>inflateInternal(inflater, R.layout.activity_bluetooth_pesquisa_conexao, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothPesquisaConexaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothPesquisaConexaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BluetoothPesquisaConexaoBinding>inflateInternal(inflater, R.layout.activity_bluetooth_pesquisa_conexao, null, false, component);
  }

  /**
   * Uses the default binding component to wrap a view of this layout that already exists.
   */
  public static BluetoothPesquisaConexaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up the binding for this layout id on the given view.
   */
  @Deprecated
  public static BluetoothPesquisaConexaoBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<BluetoothPesquisaConexaoBinding>bind(component, view, R.layout.activity_bluetooth_pesquisa_conexao);
  }
}
