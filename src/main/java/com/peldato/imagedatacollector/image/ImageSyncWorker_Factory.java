/*
 * Builds ImageSyncWorker objects by combining two values known only when a worker is requested,
 * the Context and WorkerParameters, with three injected ones: a PostImageUseCase, a
 * GetImagesUseCase and a DispatcherProvider. It implements no Factory interface, because its get
 * method needs those runtime arguments. The assisted factory implementation is what calls it.
 */
package com.peldato.imagedatacollector.image;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.peldato.imagedatacollector.domain.usecase.GetImagesUseCase;
import com.peldato.imagedatacollector.domain.usecase.PostImageUseCase;
import com.peldato.imagedatacollector.util.DispatcherProvider;

import javax.inject.Provider;

public final class ImageSyncWorker_Factory {
  private final Provider<PostImageUseCase> postImageUseCaseProvider;

  private final Provider<GetImagesUseCase> getImagesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ImageSyncWorker_Factory(Provider<PostImageUseCase> postImageUseCaseProvider,
      Provider<GetImagesUseCase> getImagesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.postImageUseCaseProvider = postImageUseCaseProvider;
    this.getImagesUseCaseProvider = getImagesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The injected dependencies are fetched from their providers on every call, so each worker
   * receives whatever those providers return at that moment.
   */
  public ImageSyncWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, postImageUseCaseProvider.get(), getImagesUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static ImageSyncWorker_Factory create(Provider<PostImageUseCase> postImageUseCaseProvider,
      Provider<GetImagesUseCase> getImagesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ImageSyncWorker_Factory(postImageUseCaseProvider, getImagesUseCaseProvider, dispatchersProvider);
  }

  /**
   * Takes the runtime values first and the injected ones after, matching the ImageSyncWorker
   * constructor order.
   */
  public static ImageSyncWorker newInstance(Context context, WorkerParameters params,
      PostImageUseCase postImageUseCase, GetImagesUseCase getImagesUseCase,
      DispatcherProvider dispatchers) {
    return new ImageSyncWorker(context, params, postImageUseCase, getImagesUseCase, dispatchers);
  }
}
