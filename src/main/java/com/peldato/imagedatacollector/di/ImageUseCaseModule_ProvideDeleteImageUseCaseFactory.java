/*
 * Creates a DeleteImageUseCase from the ImageRepository that its provider supplies. Construction
 * is delegated to ImageUseCaseModule and the result is null-checked.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.ImageRepository;
import com.peldato.imagedatacollector.domain.usecase.DeleteImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUseCaseModule_ProvideDeleteImageUseCaseFactory implements Factory<DeleteImageUseCase> {
  /**
   * This is looked up only inside get, so building this factory does not build the repository.
   */
  private final Provider<ImageRepository> repositoryProvider;

  public ImageUseCaseModule_ProvideDeleteImageUseCaseFactory(
      Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteImageUseCase get() {
    // Every call resolves the repository again and asks the module for a fresh use case; no
    // instance is stored.
    return provideDeleteImageUseCase(repositoryProvider.get());
  }

  public static ImageUseCaseModule_ProvideDeleteImageUseCaseFactory create(
      Provider<ImageRepository> repositoryProvider) {
    return new ImageUseCaseModule_ProvideDeleteImageUseCaseFactory(repositoryProvider);
  }

  public static DeleteImageUseCase provideDeleteImageUseCase(ImageRepository repository) {
    // NullPointerException results if ImageUseCaseModule returns null.
    return Preconditions.checkNotNullFromProvides(ImageUseCaseModule.INSTANCE.provideDeleteImageUseCase(repository));
  }
}
