/*
 * Produces a GetImageUseCase. The ImageRepository comes from the stored provider,
 * ImageUseCaseModule builds the use case from it, and a null return is rejected.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.ImageRepository;
import com.peldato.imagedatacollector.domain.usecase.GetImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUseCaseModule_ProvideGetImageUseCaseFactory implements Factory<GetImageUseCase> {
  /**
   * The repository is resolved lazily, once per get call.
   */
  private final Provider<ImageRepository> repositoryProvider;

  public ImageUseCaseModule_ProvideGetImageUseCaseFactory(
      Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetImageUseCase get() {
    // Nothing is kept between calls, so each request reaches the module again.
    return provideGetImageUseCase(repositoryProvider.get());
  }

  public static ImageUseCaseModule_ProvideGetImageUseCaseFactory create(
      Provider<ImageRepository> repositoryProvider) {
    return new ImageUseCaseModule_ProvideGetImageUseCaseFactory(repositoryProvider);
  }

  public static GetImageUseCase provideGetImageUseCase(ImageRepository repository) {
    // Preconditions raises NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(ImageUseCaseModule.INSTANCE.provideGetImageUseCase(repository));
  }
}
