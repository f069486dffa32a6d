/*
 * Supplies an ImageAdapter from ImageAdapterModule. It has no dependencies, so a single factory
 * object is shared.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.data.adapter.ImageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageAdapterModule_ProvideImageAdapterFactory implements Factory<ImageAdapter> {
  @Override
  public ImageAdapter get() {
    // The module is called on each request; the factory itself stores no adapter.
    return provideImageAdapter();
  }

  public static ImageAdapterModule_ProvideImageAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageAdapter provideImageAdapter() {
    // If the module returns null, this fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ImageAdapterModule.INSTANCE.provideImageAdapter());
  }

  /**
   * The holder class delays building the factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final ImageAdapterModule_ProvideImageAdapterFactory INSTANCE = new ImageAdapterModule_ProvideImageAdapterFactory();
  }
}
