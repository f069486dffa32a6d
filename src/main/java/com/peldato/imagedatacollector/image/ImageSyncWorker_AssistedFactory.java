/*
 * Declares the assisted factory that creates an ImageSyncWorker from a Context and
 * WorkerParameters supplied at call time.
 */
package com.peldato.imagedatacollector.image;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ImageSyncWorker_AssistedFactory extends WorkerAssistedFactory<ImageSyncWorker> {
}
