/*
 * Registers ImageListViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class name, and KeyModule adds the same name to a key set. Both
 * string literals must stay identical for the lookup to match.
 */
package com.peldato.imagedatacollector.image;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageListViewModel_HiltModules {
  private ImageListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldato.imagedatacollector.image.ImageListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ImageListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.peldato.imagedatacollector.image.ImageListViewModel";
    }
  }
}
