package com.peldato.imagedatacollector.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreListViewModel_HiltModules {
  private StoreListViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelC. The map key is the view model's fully qualified class name, the
   * string that KeyModule gives.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldato.imagedatacollector.store.StoreListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StoreListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Installed in ActivityRetainedC; the value must stay identical to the BindsModule map key.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.peldato.imagedatacollector.store.StoreListViewModel";
    }
  }
}
