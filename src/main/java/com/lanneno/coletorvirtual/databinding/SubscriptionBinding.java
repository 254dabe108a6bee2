/*
 * Declares the typed handle for the activity_subscription layout: one final field per view of
 * interest, plus mVm, which holds the SubscriptionViewModel the layout reads. The constructor is
 * protected, so instances come from the static factories. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_subscription. A concrete subclass
 * supplies setVm and the binding logic, while getVm only reads the stored field.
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

import com.google.zxing.novaversao.ui.subscription.SubscriptionViewModel;
import com.lanneno.coletorvirtual.R;

  abstract public class SubscriptionBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ativeCardIcon;
  /**
   * button12's visibility follows vm.view.isConnected, and a click calls onClickSubscribe, as
   * wired in SubscriptionBindingImpl.
   */
  @NonNull
  public final android.widget.Button button12;
  /**
   * A click on buttonBack calls the view model's onClickBack when a view model is set.
   */
  @NonNull
  public final android.widget.Button buttonBack;
  @NonNull
  public final android.widget.ImageView cardIcon;
  /**
   * layoutSubscription is the layout's root view, slot 0 of the bindings array in
   * SubscriptionBindingImpl.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSubscription;
  @NonNull
  public final android.widget.TextView statusActiveCard;
  @NonNull
  public final android.widget.TextView statusActiveCardSubtitle;
  @NonNull
  public final android.widget.TextView statusInactiveCard;
  @NonNull
  public final android.widget.TextView statusInactiveCardSubtitle;
  /**
   * Shown when vm.isSubscriptionActive holds true and set to GONE otherwise;
   * subscriptionInactiveCard takes the opposite state.
   */
  @NonNull
  public final androidx.cardview.widget.CardView subscriptionActiveCard;
  @NonNull
  public final androidx.cardview.widget.CardView subscriptionBenefit1Card;
  @NonNull
  public final androidx.cardview.widget.CardView subscriptionBenefit2Card;
  @NonNull
  public final android.widget.TextView subscriptionBenefits;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView subscriptionIcon;
  @NonNull
  public final androidx.cardview.widget.CardView subscriptionInactiveCard;
  @NonNull
  public final android.widget.TextView subscriptionStatusLabel;
  @NonNull
  public final android.widget.TextView subscriptionSubtitle;
  @NonNull
  public final android.widget.TextView subscriptionTitle;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topBackground;
  /**
   * mVm may be null. The subclass's setVm stores it, announces the change and schedules a rebind,
   * and the click handlers skip their call when it is null.
   */
  @Bindable
  protected SubscriptionViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass can register for change events;
   * SubscriptionBindingImpl passes 2. The view arguments must come in this exact order, because
   * the subclass fills them by casting fixed slots of its bindings array.
   */
  protected SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ativeCardIcon, android.widget.Button button12,
      android.widget.Button buttonBack, android.widget.ImageView cardIcon,
      androidx.constraintlayout.widget.ConstraintLayout layoutSubscription,
      android.widget.TextView statusActiveCard,
      android.widget.TextView statusActiveCardSubtitle,
      android.widget.TextView statusInactiveCard,
      android.widget.TextView statusInactiveCardSubtitle,
      androidx.cardview.widget.CardView subscriptionActiveCard,
      androidx.cardview.widget.CardView subscriptionBenefit1Card,
      androidx.cardview.widget.CardView subscriptionBenefit2Card,
      android.widget.TextView subscriptionBenefits,
      com.google.android.material.imageview.ShapeableImageView subscriptionIcon,
      androidx.cardview.widget.CardView subscriptionInactiveCard,
      android.widget.TextView subscriptionStatusLabel,
      android.widget.TextView subscriptionSubtitle, android.widget.TextView subscriptionTitle,
      androidx.constraintlayout.widget.ConstraintLayout topBackground) {
     super(_bindingComponent, _root, _localFieldCount);
    this.ativeCardIcon = ativeCardIcon;
    this.button12 = button12;
    this.buttonBack = buttonBack;
    this.cardIcon = cardIcon;
    this.layoutSubscription = layoutSubscription;
    this.statusActiveCard = statusActiveCard;
    this.statusActiveCardSubtitle = statusActiveCardSubtitle;
    this.statusInactiveCard = statusInactiveCard;
    this.statusInactiveCardSubtitle = statusInactiveCardSubtitle;
    this.subscriptionActiveCard = subscriptionActiveCard;
    this.subscriptionBenefit1Card = subscriptionBenefit1Card;
    this.subscriptionBenefit2Card = subscriptionBenefit2Card;
    this.subscriptionBenefits = subscriptionBenefits;
    this.subscriptionIcon = subscriptionIcon;
    this.subscriptionInactiveCard = subscriptionInactiveCard;
    this.subscriptionStatusLabel = subscriptionStatusLabel;
    this.subscriptionSubtitle = subscriptionSubtitle;
    this.subscriptionTitle = subscriptionTitle;
    this.topBackground = topBackground;
  }

  public abstract void setVm(@Nullable SubscriptionViewModel vm);

  @Nullable
  public SubscriptionViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, also receives the inflated
   * view; a null root is allowed.
   */
  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_subscription, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return the binding for this layout id typed as
    // SubscriptionBinding.
    return ViewDataBinding.<SubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_subscription, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_subscription, using the default
   * component.
   */
  public static SubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
