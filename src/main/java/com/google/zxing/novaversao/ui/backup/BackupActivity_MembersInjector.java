/*
 * Dagger members injector for BackupActivity. It holds a provider of BSPrefsColetor and, on
 * injectMembers, fetches a value from it and assigns it to the activity's package-visible
 * mPrefsColetor field. The static helper does the same assignment with a value that is already in
 * hand.
 */
package com.google.zxing.novaversao.ui.backup;

import com.google.zxing.novaversao.utils.BSPrefsColetor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupActivity_MembersInjector implements MembersInjector<BackupActivity> {
  private final Provider<BSPrefsColetor> mPrefsColetorProvider;

  public BackupActivity_MembersInjector(Provider<BSPrefsColetor> mPrefsColetorProvider) {
    this.mPrefsColetorProvider = mPrefsColetorProvider;
  }

  public static MembersInjector<BackupActivity> create(
      Provider<BSPrefsColetor> mPrefsColetorProvider) {
    return new BackupActivity_MembersInjector(mPrefsColetorProvider);
  }

  @Override
  public void injectMembers(BackupActivity instance) {
    injectMPrefsColetor(instance, mPrefsColetorProvider.get());
  }

  public static void injectMPrefsColetor(BackupActivity instance, BSPrefsColetor mPrefsColetor) {
    instance.mPrefsColetor = mPrefsColetor;
  }
}
