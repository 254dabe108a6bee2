/*
 * Typed binding for the dialog_editar_coleta layout. It holds direct references to two buttons,
 * the text field dlgColetaEdtCodigo, two TextInputLayouts and two Guidelines, plus the
 * EditaColetaViewModel in mVm. Every inflate overload ends in the library's inflateInternal, and
 * every bind overload ends in the library's bind, each with that layout id and the default
 * component when none is given. No view is read or written here; setVm is left to a subclass.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class DialogEditarColetaBinding extends ViewDataBinding {
  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final TextInputEditText dlgColetaEdtCodigo;

  @NonNull
  public final Guideline fimMargin;

  @NonNull
  public final Guideline incioMargin;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it as is.
   */
  @Bindable
  protected EditaColetaViewModel mVm;

  /**
   * The views arrive already resolved and stay in final fields for the binding's life;
   * _localFieldCount is the number of observables the subclass tracks.
   */
  protected DialogEditarColetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button8, Button button9, TextInputEditText dlgColetaEdtCodigo, Guideline fimMargin,
      Guideline incioMargin, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button8 = button8;
    this.button9 = button9;
    this.dlgColetaEdtCodigo = dlgColetaEdtCodigo;
    this.fimMargin = fimMargin;
    this.incioMargin = incioMargin;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
  }

  public abstract void setVm(@Nullable EditaColetaViewModel vm);

  @Nullable
  public EditaColetaViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogEditarColetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditarColetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogEditarColetaBinding>inflateInternal(inflater, R.layout.dialog_editar_coleta, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditarColetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditarColetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<DialogEditarColetaBinding>inflateInternal(inflater, R.layout.dialog_editar_coleta, null, false, component);
  }

  public static DialogEditarColetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditarColetaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_editar_coleta hierarchy; the base result is cast to
    // this type.
    return (DialogEditarColetaBinding)bind(component, view, R.layout.dialog_editar_coleta);
  }
}
