/*
 * Supplies the ImageListViewModel key string from KeyModule through one shared factory instance,
 * throwing if the provider method returns null.
 */
package com.peldato.imagedatacollector.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // KeyModule.provide returns a string literal, so this check always passes here.
    return Preconditions.checkNotNullFromProvides(ImageListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
