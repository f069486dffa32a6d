/*
 * Produces a GetStoreUseCase on each get call by taking a StoreRepository from the injected
 * provider and passing it to StoreUseCaseModule's provider method. A null return is turned into an
 * exception. Each create call builds a new factory, unlike the shared instance used for
 * dependency-free bindings.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.StoreRepository;
import com.peldato.imagedatacollector.domain.usecase.GetStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreUseCaseModule_ProvideGetStoreUseCaseFactory implements Factory<GetStoreUseCase> {
  private final Provider<StoreRepository> repositoryProvider;

  public StoreUseCaseModule_ProvideGetStoreUseCaseFactory(
      Provider<StoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStoreUseCase get() {
    // The repository is fetched anew per call, so whether it is shared depends on that provider's
    // scoping.
    return provideGetStoreUseCase(repositoryProvider.get());
  }

  public static StoreUseCaseModule_ProvideGetStoreUseCaseFactory create(
      Provider<StoreRepository> repositoryProvider) {
    return new StoreUseCaseModule_ProvideGetStoreUseCaseFactory(repositoryProvider);
  }

  public static GetStoreUseCase provideGetStoreUseCase(StoreRepository repository) {
    return Preconditions.checkNotNullFromProvides(StoreUseCaseModule.INSTANCE.provideGetStoreUseCase(repository));
  }
}
