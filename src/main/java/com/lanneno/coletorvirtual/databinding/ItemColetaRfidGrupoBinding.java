/*
 * Declares the typed binding for the item_coleta_rfid_grupo layout, with a ColetaRfidGrupoView and
 * an OnClickRfid listener as its two bindable variables. The setters are abstract, so a subclass
 * decides how a change marks views for refresh, while the getters return the stored fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind with it; the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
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

import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView;
import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter;
import com.lanneno.coletorvirtual.R;

public abstract class ItemColetaRfidGrupoBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected ColetaRfidGrupoView mGrupo;

  @Nullable
  @Bindable
  protected ColetaRfidItensAdapter.OnClickRfid mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, handed unchanged to
   * ViewDataBinding.
   */
  protected ItemColetaRfidGrupoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGrupo(@Nullable ColetaRfidGrupoView grupo);

  @Nullable
  public ColetaRfidGrupoView getGrupo() {
    return mGrupo;
  }

  public abstract void setListener(@Nullable ColetaRfidItensAdapter.OnClickRfid listener);

  @Nullable
  public ColetaRfidItensAdapter.OnClickRfid getListener() {
    return mListener;
  }

  @NonNull
  public static ItemColetaRfidGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case it also becomes
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColetaRfidGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColetaRfidGrupoBinding>inflateInternal(inflater, R.layout.item_coleta_rfid_grupo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColetaRfidGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColetaRfidGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemColetaRfidGrupoBinding>inflateInternal(inflater, R.layout.item_coleta_rfid_grupo, null, false, component);
  }

  public static ItemColetaRfidGrupoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColetaRfidGrupoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating; the cast holds only for a view built
    // from R.layout.item_coleta_rfid_grupo.
    return (ItemColetaRfidGrupoBinding)bind(component, view, R.layout.item_coleta_rfid_grupo);
  }
}
