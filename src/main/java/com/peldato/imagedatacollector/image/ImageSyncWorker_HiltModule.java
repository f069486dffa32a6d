/*
 * Adds the ImageSyncWorker assisted factory to a map of worker factories keyed by the worker's
 * fully qualified class name. A lookup by that name then yields a factory able to create this
 * worker.
 */
package com.peldato.imagedatacollector.image;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ImageSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peldato.imagedatacollector.image.ImageSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ImageSyncWorker_AssistedFactory factory);
}
