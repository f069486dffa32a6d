/*
 * Hands out a SignInUseCase that AccountUseCaseModule builds from the AccountRepository this
 * factory's provider yields, and checks that the module did not return null.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.AccountRepository;
import com.peldato.imagedatacollector.domain.usecase.SignInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountUseCaseModule_ProvideSignInUseCaseFactory implements Factory<SignInUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public AccountUseCaseModule_ProvideSignInUseCaseFactory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignInUseCase get() {
    return provideSignInUseCase(repositoryProvider.get());
  }

  /**
   * This has the same effect as the constructor; it is the static form that wiring code can call.
   */
  public static AccountUseCaseModule_ProvideSignInUseCaseFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AccountUseCaseModule_ProvideSignInUseCaseFactory(repositoryProvider);
  }

  public static SignInUseCase provideSignInUseCase(AccountRepository repository) {
    // Throws NullPointerException if the module yields null, so a broken provider method fails
    // early.
    return Preconditions.checkNotNullFromProvides(AccountUseCaseModule.INSTANCE.provideSignInUseCase(repository));
  }
}
