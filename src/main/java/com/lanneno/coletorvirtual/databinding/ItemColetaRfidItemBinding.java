/*
 * Declares the typed binding for the item_coleta_rfid_item layout, with a ColetaRfidItemView, a
 * ColetaRfidGrupoView and an OnClickRfid listener as bindable variables. It also exposes four
 * views as public final fields, set once from the constructor, so callers can reach them without a
 * lookup. Setters are abstract and left to a subclass, while getters return the stored fields.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind with it; the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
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

import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView;
import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView;
import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter;
import com.lanneno.coletorvirtual.R;

public abstract class ItemColetaRfidItemBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected ColetaRfidItemView mItem;

  @Nullable
  @Bindable
  protected ColetaRfidGrupoView mGrupo;

  @Nullable
  @Bindable
  protected ColetaRfidItensAdapter.OnClickRfid mListener;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  /**
   * The four views arrive already looked up by the subclass and are stored as given;
   * _localFieldCount is the number of observable fields that subclass watches.
   */
  protected ItemColetaRfidItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView7, TextView textView30, TextView textView33, TextView textView34) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.textView30 = textView30;
    this.textView33 = textView33;
    this.textView34 = textView34;
  }

  public abstract void setItem(@Nullable ColetaRfidItemView item);

  @Nullable
  public ColetaRfidItemView getItem() {
    return mItem;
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
  public static ItemColetaRfidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColetaRfidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColetaRfidItemBinding>inflateInternal(inflater, R.layout.item_coleta_rfid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColetaRfidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColetaRfidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view has no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemColetaRfidItemBinding>inflateInternal(inflater, R.layout.item_coleta_rfid_item, null, false, component);
  }

  public static ItemColetaRfidItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColetaRfidItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast holds only for a view built from
    // R.layout.item_coleta_rfid_item.
    return (ItemColetaRfidItemBinding)bind(component, view, R.layout.item_coleta_rfid_item);
  }
}
