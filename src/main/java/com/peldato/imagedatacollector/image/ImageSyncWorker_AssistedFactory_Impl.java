/*
 * Implements the ImageSyncWorker assisted factory by passing the caller's context and parameters
 * unchanged to ImageSyncWorker_Factory, which adds the injected use cases and dispatchers.
 */
package com.peldato.imagedatacollector.image;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ImageSyncWorker_AssistedFactory_Impl implements ImageSyncWorker_AssistedFactory {
  private final ImageSyncWorker_Factory delegateFactory;

  ImageSyncWorker_AssistedFactory_Impl(ImageSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ImageSyncWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<ImageSyncWorker_AssistedFactory> create(
      ImageSyncWorker_Factory delegateFactory) {
    // The provider wraps one implementation object, so every get on it returns that same object.
    return InstanceFactory.create(new ImageSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
