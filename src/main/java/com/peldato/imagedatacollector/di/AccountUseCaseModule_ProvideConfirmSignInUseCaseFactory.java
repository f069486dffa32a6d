/*
 * Builds a ConfirmSignInUseCase on request. get fetches an AccountRepository from the stored
 * provider and hands it to AccountUseCaseModule, and a null result is rejected.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.AccountRepository;
import com.peldato.imagedatacollector.domain.usecase.ConfirmSignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountUseCaseModule_ProvideConfirmSignInUseCaseFactory implements Factory<ConfirmSignInUseCase> {
  /**
   * This is not read until get runs, so the repository is obtained on demand and not when the
   * factory is built.
   */
  private final Provider<AccountRepository> repositoryProvider;

  public AccountUseCaseModule_ProvideConfirmSignInUseCaseFactory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmSignInUseCase get() {
    return provideConfirmSignInUseCase(repositoryProvider.get());
  }

  public static AccountUseCaseModule_ProvideConfirmSignInUseCaseFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AccountUseCaseModule_ProvideConfirmSignInUseCaseFactory(repositoryProvider);
  }

  public static ConfirmSignInUseCase provideConfirmSignInUseCase(AccountRepository repository) {
    // The static form lets a caller that already holds a repository build the use case without a
    // factory instance; a null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AccountUseCaseModule.INSTANCE.provideConfirmSignInUseCase(repository));
  }
}
