/*
 * Produces a SaveStoreUseCase on each get call by taking a StoreRepository from the injected
 * provider and passing it to StoreUseCaseModule's provider method. A null return is turned into an
 * exception. A new factory is built for every create call.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.StoreRepository;
import com.peldato.imagedatacollector.domain.usecase.SaveStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreUseCaseModule_ProvideSaveStoreUseCaseFactory implements Factory<SaveStoreUseCase> {
  private final Provider<StoreRepository> repositoryProvider;

  public StoreUseCaseModule_ProvideSaveStoreUseCaseFactory(
      Provider<StoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveStoreUseCase get() {
    // The repository is requested on every call, so sharing across use cases depends on how that
    // provider is scoped.
    return provideSaveStoreUseCase(repositoryProvider.get());
  }

  public static StoreUseCaseModule_ProvideSaveStoreUseCaseFactory create(
      Provider<StoreRepository> repositoryProvider) {
    return new StoreUseCaseModule_ProvideSaveStoreUseCaseFactory(repositoryProvider);
  }

  public static SaveStoreUseCase provideSaveStoreUseCase(StoreRepository repository) {
    return Preconditions.checkNotNullFromProvides(StoreUseCaseModule.INSTANCE.provideSaveStoreUseCase(repository));
  }
}
