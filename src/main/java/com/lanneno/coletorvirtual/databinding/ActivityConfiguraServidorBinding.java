/*
 * Declares the typed view holder for the server-configuration layout: it keeps final references to
 * the button, the three text fields, the three images, the two radio buttons, the radio group and
 * the switch, plus one bindable view-model slot. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_configura_servidor, so the
 * concrete subclass chosen for that layout builds the instance. The view model is assigned only
 * through the abstract setVm, which the subclass implements to schedule a rebind, while getVm just
 * reads the stored field.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class ActivityConfiguraServidorBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RadioButton rbOffline;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioGroup rgModoValidacao;

  @NonNull
  public final Switch switchValidaEan;

  @Bindable
  protected ConfiguraServidorViewModel mVm;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observable slots to track, and the subclass passes 5, one per watched ObservableField.
   */
  protected ActivityConfiguraServidorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, EditText editText3, EditText editText4,
      EditText editText5, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      RadioButton rbOffline, RadioButton rbOnline, RadioGroup rgModoValidacao,
      Switch switchValidaEan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.rbOffline = rbOffline;
    this.rbOnline = rbOnline;
    this.rgModoValidacao = rgModoValidacao;
    this.switchValidaEan = switchValidaEan;
  }

  /**
   * Implementations store the model and request a rebind; with null, later bindings find no model
   * and fill views with null or false values.
   */
  public abstract void setVm(@Nullable ConfiguraServidorViewModel vm);

  @Nullable
  public ConfiguraServidorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityConfiguraServidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfiguraServidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityConfiguraServidorBinding>inflateInternal(inflater, R.layout.activity_configura_servidor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityConfiguraServidorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfiguraServidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityConfiguraServidorBinding>inflateInternal(inflater, R.layout.activity_configura_servidor, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view; the cast holds only if that view was inflated from
   * activity_configura_servidor.
   */
  public static ActivityConfiguraServidorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfiguraServidorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityConfiguraServidorBinding)bind(bindingComponent, view, R.layout.activity_configura_servidor);
  }
}
