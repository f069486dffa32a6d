/*
 * Registers `MainViewModel` for Hilt's view model lookup with two modules. `BindsModule` puts the
 * injected `MainViewModel` into the `ViewModel` map under its fully qualified class name.
 * `KeyModule` adds that same string to the key set. The two strings must stay identical, so a
 * rename or move needs both updated.
 */
package com.peldato.imagedatacollector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldato.imagedatacollector.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.peldato.imagedatacollector.MainViewModel";
    }
  }
}
