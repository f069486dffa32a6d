/*
 * Supplies a GetPagedImagesUseCase. get resolves an ImageRepository from its provider and
 * ImageUseCaseModule turns it into the use case, which must come back non-null.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.ImageRepository;
import com.peldato.imagedatacollector.domain.usecase.GetPagedImagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUseCaseModule_ProvideGetPagedImagesUseCaseFactory implements Factory<GetPagedImagesUseCase> {
  /**
   * Stored unresolved so that the repository is fetched only when a paged-images use case is asked
   * for.
   */
  private final Provider<ImageRepository> repositoryProvider;

  public ImageUseCaseModule_ProvideGetPagedImagesUseCaseFactory(
      Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPagedImagesUseCase get() {
    // Each call repeats both the lookup and the module call, because no instance is retained.
    return provideGetPagedImagesUseCase(repositoryProvider.get());
  }

  public static ImageUseCaseModule_ProvideGetPagedImagesUseCaseFactory create(
      Provider<ImageRepository> repositoryProvider) {
    return new ImageUseCaseModule_ProvideGetPagedImagesUseCaseFactory(repositoryProvider);
  }

  public static GetPagedImagesUseCase provideGetPagedImagesUseCase(ImageRepository repository) {
    // Throws NullPointerException if ImageUseCaseModule returns null, so the failure surfaces at
    // injection.
    return Preconditions.checkNotNullFromProvides(ImageUseCaseModule.INSTANCE.provideGetPagedImagesUseCase(repository));
  }
}
