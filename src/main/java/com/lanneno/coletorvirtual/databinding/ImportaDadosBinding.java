/*
 * Declares the base binding for the activity_importa_dados layout. It keeps final references to
 * that layout's buttons, text views, input field, card, guidelines and progress bar, plus the
 * ImportaDadosViewModel that a concrete subclass receives through setVm. The static inflate and
 * bind methods are the entry points. Each resolves to ViewDataBinding.inflateInternal or bind with
 * that layout's resource id, using DataBindingUtil's default component when none is given.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel;
import com.lanneno.coletorvirtual.R;

/**
 * Abstract because setVm has no body here, so the instances returned by the factories below are
 * always of a subclass.
 */
public abstract class ImportaDadosBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and annotated non-null, so code holding
   * the binding can read them directly.
   */
  @NonNull
  public final Button button10;

  @NonNull
  public final Button button121;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final CardView cardImportarCsvservidor;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ConstraintLayout layoutImportaDados;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected ImportaDadosViewModel mVm;

  protected ImportaDadosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button10, Button button121, Button button2, Button button6, Button button7,
      CardView cardImportarCsvservidor, EditText editText2, Guideline guideline2,
      Guideline guideline5, ConstraintLayout layoutImportaDados, ProgressBar progressBar,
      TextView textView10, TextView textView11, TextView textView112, TextView textView12,
      TextView textView14, TextView textView23, TextView textView24, TextView textView25,
      TextView textView26, TextView textView27, TextView textView4) {
    // _localFieldCount sizes the parent's table of observable registrations, which the subclass
    // uses to watch fields of the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.button10 = button10;
    this.button121 = button121;
    this.button2 = button2;
    this.button6 = button6;
    this.button7 = button7;
    this.cardImportarCsvservidor = cardImportarCsvservidor;
    this.editText2 = editText2;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.layoutImportaDados = layoutImportaDados;
    this.progressBar = progressBar;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView112 = textView112;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView4 = textView4;
  }

  public abstract void setVm(@Nullable ImportaDadosViewModel vm);

  @Nullable
  public ImportaDadosViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ImportaDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The root and attachToRoot values pass straight through, so with
    // attachToRoot false the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_importa_dados, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ImportaDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImportaDadosBinding>inflateInternal(inflater, R.layout.activity_importa_dados, root, attachToRoot, component);
  }

  @NonNull
  public static ImportaDadosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached, with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_importa_dados, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ImportaDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImportaDadosBinding>inflateInternal(inflater, R.layout.activity_importa_dados, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_importa_dados, because the two-argument
   * overload casts the result to this class.
   */
  public static ImportaDadosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ImportaDadosBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImportaDadosBinding)bind(component, view, R.layout.activity_importa_dados);
  }
}
