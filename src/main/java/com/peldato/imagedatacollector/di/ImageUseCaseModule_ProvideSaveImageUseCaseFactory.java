/*
 * Produces a SaveImageUseCase by taking the ImageRepository from its provider and handing it to
 * ImageUseCaseModule, rejecting a null result.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.ImageRepository;
import com.peldato.imagedatacollector.domain.usecase.SaveImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUseCaseModule_ProvideSaveImageUseCaseFactory implements Factory<SaveImageUseCase> {
  /**
   * Resolved only inside get, so creating the factory has no effect on the repository.
   */
  private final Provider<ImageRepository> repositoryProvider;

  public ImageUseCaseModule_ProvideSaveImageUseCaseFactory(
      Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveImageUseCase get() {
    // The factory stores nothing, so every request triggers another lookup and module call.
    return provideSaveImageUseCase(repositoryProvider.get());
  }

  public static ImageUseCaseModule_ProvideSaveImageUseCaseFactory create(
      Provider<ImageRepository> repositoryProvider) {
    return new ImageUseCaseModule_ProvideSaveImageUseCaseFactory(repositoryProvider);
  }

  public static SaveImageUseCase provideSaveImageUseCase(ImageRepository repository) {
    // If the module yields null, Preconditions throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ImageUseCaseModule.INSTANCE.provideSaveImageUseCase(repository));
  }
}
