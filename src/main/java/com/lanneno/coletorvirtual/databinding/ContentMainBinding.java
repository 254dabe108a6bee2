/*
 * Wraps the views of the content_main layout and the MainViewModel bound to it, so callers get
 * typed view fields instead of looking views up by id. Every inflate overload ends in the
 * library's inflateInternal, and every bind overload ends in the library's bind, each with the
 * content_main layout id and the default component when none is given. mViewModel is filled only
 * by a subclass's setViewModel, and getViewModel reads it back.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.main.MainViewModel;
import com.lanneno.coletorvirtual.R;

public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final Button button13;

  @NonNull
  public final Button button14;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final ListView lvColetas;

  @NonNull
  public final TextView textView40;

  /**
   * Null until a subclass's setViewModel stores a model; inflating or binding does not set it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views arrive already resolved and stay in final fields for the binding's life;
   * _localFieldCount is the number of observable slots the base class tracks, and
   * ContentMainBindingImpl passes 3.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button13, Button button14, ConstraintLayout constraintLayout,
      ConstraintLayout contentMain, ListView lvColetas, TextView textView40) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button13 = button13;
    this.button14 = button14;
    this.constraintLayout = constraintLayout;
    this.contentMain = contentMain;
    this.lvColetas = lvColetas;
    this.textView40 = textView40;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a content_main hierarchy; the base result is cast to this type.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
