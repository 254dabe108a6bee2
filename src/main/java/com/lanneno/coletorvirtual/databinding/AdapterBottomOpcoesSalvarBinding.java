/*
 * Binds one row of the adapter_bottom_opcoes_salvar layout to an OpcoesSalvarView item and an
 * OnBottomItemClickListener. Both variables sit in protected @Bindable fields with plain getters.
 * Their setters are abstract, so the subclass can mark what changed and schedule a rebind. The
 * inflate and bind factories reach the layout through ViewDataBinding, using the default component
 * unless one is given.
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

import com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView;
import com.lanneno.bshopcore.interfaces.OnBottomItemClickListener;
import com.lanneno.coletorvirtual.R;

public abstract class AdapterBottomOpcoesSalvarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView148;

  @Bindable
  protected OpcoesSalvarView mItem;

  @Bindable
  protected OnBottomItemClickListener mListener;

  protected AdapterBottomOpcoesSalvarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView15, TextView textView148) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView15 = imageView15;
    this.textView148 = textView148;
  }

  /**
   * Implementations must store the value in mItem, since getItem reads that field, and then
   * schedule a rebind.
   */
  public abstract void setItem(@Nullable OpcoesSalvarView item);

  @Nullable
  public OpcoesSalvarView getItem() {
    return mItem;
  }

  /**
   * Implementations must store the value in mListener, which getListener returns.
   */
  public abstract void setListener(@Nullable OnBottomItemClickListener listener);

  @Nullable
  public OnBottomItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static AdapterBottomOpcoesSalvarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBottomOpcoesSalvarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_bottom_opcoes_salvar and returns its binding; attachToRoot follows
    // LayoutInflater rules.
    return ViewDataBinding.<AdapterBottomOpcoesSalvarBinding>inflateInternal(inflater, R.layout.adapter_bottom_opcoes_salvar, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBottomOpcoesSalvarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBottomOpcoesSalvarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is left unattached and the caller adds it later.
    return ViewDataBinding.<AdapterBottomOpcoesSalvarBinding>inflateInternal(inflater, R.layout.adapter_bottom_opcoes_salvar, null, false, component);
  }

  public static AdapterBottomOpcoesSalvarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBottomOpcoesSalvarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding to this type; the view must have been inflated from this
    // layout.
    return (AdapterBottomOpcoesSalvarBinding)bind(component, view, R.layout.adapter_bottom_opcoes_salvar);
  }
}
