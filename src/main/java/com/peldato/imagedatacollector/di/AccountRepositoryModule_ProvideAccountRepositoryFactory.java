/*
 * Supplies an AccountRepository for injection. get takes a Preferences from its provider and
 * passes it to AccountRepositoryModule's provideAccountRepository, and the result is checked for
 * null before it is returned.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.data.cache.preference.Preferences;
import com.peldato.imagedatacollector.domain.repository.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountRepositoryModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  /**
   * The Preferences is resolved only inside get, so constructing this factory does not create it.
   */
  private final Provider<Preferences> preferencesProvider;

  public AccountRepositoryModule_ProvideAccountRepositoryFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountRepository get() {
    // Each call fetches Preferences again and calls the module again, because this class keeps no
    // instance.
    return provideAccountRepository(preferencesProvider.get());
  }

  public static AccountRepositoryModule_ProvideAccountRepositoryFactory create(
      Provider<Preferences> preferencesProvider) {
    return new AccountRepositoryModule_ProvideAccountRepositoryFactory(preferencesProvider);
  }

  public static AccountRepository provideAccountRepository(Preferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure shows up at injection time.
    return Preconditions.checkNotNullFromProvides(AccountRepositoryModule.INSTANCE.provideAccountRepository(preferences));
  }
}
