/*
 * Declares the typed binding for the bottom_sheet_opcoes_salvar layout. It exposes the content
 * ConstraintLayout and the rcvOpcoesSalvar RecyclerView as public final views, with an
 * OpcoesSalvarBottomSheetViewModel as its one bindable variable. setViewModel is abstract, so how
 * a new view model refreshes the views is up to a subclass, and getViewModel returns the stored
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding.bind with it; the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarBottomSheetViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class OpcoesSalvarBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected OpcoesSalvarBottomSheetViewModel mViewModel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rcvOpcoesSalvar;

  /**
   * Both views come already looked up by the subclass and are stored as given; _localFieldCount is
   * the number of observable fields that subclass watches.
   */
  protected OpcoesSalvarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, RecyclerView rcvOpcoesSalvar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.rcvOpcoesSalvar = rcvOpcoesSalvar;
  }

  public abstract void setViewModel(@Nullable OpcoesSalvarBottomSheetViewModel viewModel);

  @Nullable
  public OpcoesSalvarBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OpcoesSalvarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpcoesSalvarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpcoesSalvarBinding>inflateInternal(inflater, R.layout.bottom_sheet_opcoes_salvar, root, attachToRoot, component);
  }

  @NonNull
  public static OpcoesSalvarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpcoesSalvarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params, leaving the caller to place the view.
    return ViewDataBinding.<OpcoesSalvarBinding>inflateInternal(inflater, R.layout.bottom_sheet_opcoes_salvar, null, false, component);
  }

  public static OpcoesSalvarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpcoesSalvarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating; the cast holds only for a view built
    // from R.layout.bottom_sheet_opcoes_salvar.
    return (OpcoesSalvarBinding)bind(component, view, R.layout.bottom_sheet_opcoes_salvar);
  }
}
