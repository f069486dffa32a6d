/*
 * Supplies a DeleteOldImagesUseCase. get pulls the ImageRepository from the provider, and the
 * static method passes it to ImageUseCaseModule and throws if the module gives back null.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.ImageRepository;
import com.peldato.imagedatacollector.domain.usecase.DeleteOldImagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUseCaseModule_ProvideDeleteOldImagesUseCaseFactory implements Factory<DeleteOldImagesUseCase> {
  /**
   * A provider is held instead of an instance, so the repository is obtained each time a use case
   * is requested.
   */
  private final Provider<ImageRepository> repositoryProvider;

  public ImageUseCaseModule_ProvideDeleteOldImagesUseCaseFactory(
      Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteOldImagesUseCase get() {
    return provideDeleteOldImagesUseCase(repositoryProvider.get());
  }

  public static ImageUseCaseModule_ProvideDeleteOldImagesUseCaseFactory create(
      Provider<ImageRepository> repositoryProvider) {
    // This has the same effect as calling the constructor, in the static form wiring code uses.
    return new ImageUseCaseModule_ProvideDeleteOldImagesUseCaseFactory(repositoryProvider);
  }

  public static DeleteOldImagesUseCase provideDeleteOldImagesUseCase(ImageRepository repository) {
    // Can be called directly with a repository in hand, skipping the provider entirely.
    return Preconditions.checkNotNullFromProvides(ImageUseCaseModule.INSTANCE.provideDeleteOldImagesUseCase(repository));
  }
}
