/*
 * Supplies the StoreAdapter returned by StoreAdapterModule's provider method and throws if it is
 * null. The factory holds no state, so create hands out one shared instance.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.data.adapter.StoreAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreAdapterModule_ProvideStoreAdapterFactory implements Factory<StoreAdapter> {
  @Override
  public StoreAdapter get() {
    return provideStoreAdapter();
  }

  /**
   * The holder class is initialised on first access, so the shared instance is built lazily and
   * only once.
   */
  public static StoreAdapterModule_ProvideStoreAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreAdapter provideStoreAdapter() {
    return Preconditions.checkNotNullFromProvides(StoreAdapterModule.INSTANCE.provideStoreAdapter());
  }

  private static final class InstanceHolder {
    private static final StoreAdapterModule_ProvideStoreAdapterFactory INSTANCE = new StoreAdapterModule_ProvideStoreAdapterFactory();
  }
}
