/*
 * Creates a SignOutUseCase when asked. get obtains the AccountRepository from the provider, and
 * the static method passes it to AccountUseCaseModule and null-checks the result.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.AccountRepository;
import com.peldato.imagedatacollector.domain.usecase.SignOutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountUseCaseModule_ProvideSignOutUseCaseFactory implements Factory<SignOutUseCase> {
  /**
   * A provider is held instead of a repository so that the repository is resolved only when a use
   * case is actually requested.
   */
  private final Provider<AccountRepository> repositoryProvider;

  public AccountUseCaseModule_ProvideSignOutUseCaseFactory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignOutUseCase get() {
    return provideSignOutUseCase(repositoryProvider.get());
  }

  public static AccountUseCaseModule_ProvideSignOutUseCaseFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AccountUseCaseModule_ProvideSignOutUseCaseFactory(repositoryProvider);
  }

  public static SignOutUseCase provideSignOutUseCase(AccountRepository repository) {
    // Preconditions turns a null from the module into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AccountUseCaseModule.INSTANCE.provideSignOutUseCase(repository));
  }
}
