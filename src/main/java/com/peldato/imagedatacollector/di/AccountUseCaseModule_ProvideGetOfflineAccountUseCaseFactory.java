/*
 * Produces a GetOfflineAccountUseCase by taking the AccountRepository from its provider and
 * delegating construction to AccountUseCaseModule, with a non-null check on the module's return.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.AccountRepository;
import com.peldato.imagedatacollector.domain.usecase.GetOfflineAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountUseCaseModule_ProvideGetOfflineAccountUseCaseFactory implements Factory<GetOfflineAccountUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public AccountUseCaseModule_ProvideGetOfflineAccountUseCaseFactory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOfflineAccountUseCase get() {
    // Nothing is cached, so two calls to get mean two repository lookups and two module calls. Any
    // sharing of one instance must come from whatever wraps this factory.
    return provideGetOfflineAccountUseCase(repositoryProvider.get());
  }

  public static AccountUseCaseModule_ProvideGetOfflineAccountUseCaseFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AccountUseCaseModule_ProvideGetOfflineAccountUseCaseFactory(repositoryProvider);
  }

  public static GetOfflineAccountUseCase provideGetOfflineAccountUseCase(
      AccountRepository repository) {
    // If the module returns null, Preconditions throws NullPointerException here instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(AccountUseCaseModule.INSTANCE.provideGetOfflineAccountUseCase(repository));
  }
}
