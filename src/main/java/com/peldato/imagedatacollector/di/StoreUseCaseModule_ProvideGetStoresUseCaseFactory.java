/*
 * Produces a GetStoresUseCase on each get call by taking a StoreRepository from the injected
 * provider and passing it to StoreUseCaseModule's provider method. A null return is turned into an
 * exception. A new factory is built for every create call.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.StoreRepository;
import com.peldato.imagedatacollector.domain.usecase.GetStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreUseCaseModule_ProvideGetStoresUseCaseFactory implements Factory<GetStoresUseCase> {
  private final Provider<StoreRepository> repositoryProvider;

  public StoreUseCaseModule_ProvideGetStoresUseCaseFactory(
      Provider<StoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStoresUseCase get() {
    // The repository is requested on every call, so sharing across use cases depends on how that
    // provider is scoped.
    return provideGetStoresUseCase(repositoryProvider.get());
  }

  public static StoreUseCaseModule_ProvideGetStoresUseCaseFactory create(
      Provider<StoreRepository> repositoryProvider) {
    return new StoreUseCaseModule_ProvideGetStoresUseCaseFactory(repositoryProvider);
  }

  public static GetStoresUseCase provideGetStoresUseCase(StoreRepository repository) {
    return Preconditions.checkNotNullFromProvides(StoreUseCaseModule.INSTANCE.provideGetStoresUseCase(repository));
  }
}
