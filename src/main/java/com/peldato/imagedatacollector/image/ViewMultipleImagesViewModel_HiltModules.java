/*
 * Registers ViewMultipleImagesViewModel with Hilt's view model lookup. BindsModule places the
 * instance into a ViewModel map under its class name, and KeyModule contributes the same name to a
 * key set. The two string literals must match exactly for the lookup to succeed.
 */
package com.peldato.imagedatacollector.image;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewMultipleImagesViewModel_HiltModules {
  private ViewMultipleImagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.peldato.imagedatacollector.image.ViewMultipleImagesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ViewMultipleImagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.peldato.imagedatacollector.image.ViewMultipleImagesViewModel";
    }
  }
}
