/*
 * Dagger MembersInjector that copies a BSPrefsColetor from its provider into the activity's field.
 * create wraps the provider. injectMembers calls get on each injection and hands the value to the
 * static injectMPrefsColetor, which can also be called directly with a ready instance.
 */
package com.google.zxing.novaversao.ui.subscription;

import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<BSPrefsColetor> mPrefsColetorProvider;

  public SubscriptionActivity_MembersInjector(Provider<BSPrefsColetor> mPrefsColetorProvider) {
    this.mPrefsColetorProvider = mPrefsColetorProvider;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    return new SubscriptionActivity_MembersInjector(mPrefsColetorProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // Whether get returns a shared or a fresh instance depends on how the provider is bound.
    injectMPrefsColetor(instance, mPrefsColetorProvider.get());
  }

  public static void injectMPrefsColetor(SubscriptionActivity instance, BSPrefsColetor mPrefsColetor) {
    // Writes the field directly, so mPrefsColetor must stay non-private and the activity must stay
    // in this package.
    instance.mPrefsColetor = mPrefsColetor;
  }
}
