/*
 * Builds a GetImagesUseCase on demand by passing the provider's ImageRepository to
 * ImageUseCaseModule, then checks that the returned use case is not null.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.ImageRepository;
import com.peldato.imagedatacollector.domain.usecase.GetImagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUseCaseModule_ProvideGetImagesUseCaseFactory implements Factory<GetImagesUseCase> {
  /**
   * This is untouched until get, so the repository is not created when the factory is.
   */
  private final Provider<ImageRepository> repositoryProvider;

  public ImageUseCaseModule_ProvideGetImagesUseCaseFactory(
      Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetImagesUseCase get() {
    // A new repository lookup and module call happen on every request; this class holds no cache.
    return provideGetImagesUseCase(repositoryProvider.get());
  }

  public static ImageUseCaseModule_ProvideGetImagesUseCaseFactory create(
      Provider<ImageRepository> repositoryProvider) {
    return new ImageUseCaseModule_ProvideGetImagesUseCaseFactory(repositoryProvider);
  }

  public static GetImagesUseCase provideGetImagesUseCase(ImageRepository repository) {
    // A null from the module becomes a NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(ImageUseCaseModule.INSTANCE.provideGetImagesUseCase(repository));
  }
}
