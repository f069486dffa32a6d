/*
 * Builds a StoreRepository on each get call by pulling an ImageDataDb and a StoreAdapter from
 * their providers and passing both to StoreRepositoryModule's provider method. A null result
 * becomes an exception. Whether the database and adapter are shared between repositories depends
 * on the providers given to the constructor.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.data.adapter.StoreAdapter;
import com.peldato.imagedatacollector.data.cache.room.ImageDataDb;
import com.peldato.imagedatacollector.domain.repository.StoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreRepositoryModule_ProvideStoreRepositoryFactory implements Factory<StoreRepository> {
  private final Provider<ImageDataDb> dbProvider;

  private final Provider<StoreAdapter> adapterProvider;

  public StoreRepositoryModule_ProvideStoreRepositoryFactory(Provider<ImageDataDb> dbProvider,
      Provider<StoreAdapter> adapterProvider) {
    this.dbProvider = dbProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public StoreRepository get() {
    // The database provider is read before the adapter provider, in the parameter order of
    // provideStoreRepository.
    return provideStoreRepository(dbProvider.get(), adapterProvider.get());
  }

  public static StoreRepositoryModule_ProvideStoreRepositoryFactory create(
      Provider<ImageDataDb> dbProvider, Provider<StoreAdapter> adapterProvider) {
    return new StoreRepositoryModule_ProvideStoreRepositoryFactory(dbProvider, adapterProvider);
  }

  /**
   * Usable directly when both dependencies are already resolved, with the same null check as get.
   */
  public static StoreRepository provideStoreRepository(ImageDataDb db, StoreAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(StoreRepositoryModule.INSTANCE.provideStoreRepository(db, adapter));
  }
}
