/*
 * Builds a PostImageUseCase from two repositories: an ImageRepository and an AccountRepository.
 * get resolves both from their providers and ImageUseCaseModule combines them, with the result
 * checked for null. It is the only image use case in this set that also needs the account
 * repository.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.domain.repository.AccountRepository;
import com.peldato.imagedatacollector.domain.repository.ImageRepository;
import com.peldato.imagedatacollector.domain.usecase.PostImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUseCaseModule_ProvidePostImageUseCaseFactory implements Factory<PostImageUseCase> {
  private final Provider<ImageRepository> repositoryProvider;

  /**
   * This second provider supplies the account side, which sets this factory apart from the
   * single-repository image factories.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ImageUseCaseModule_ProvidePostImageUseCaseFactory(
      Provider<ImageRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PostImageUseCase get() {
    // The image repository is requested before the account repository, following argument order.
    // If the first provider throws, the second is never asked.
    return providePostImageUseCase(repositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static ImageUseCaseModule_ProvidePostImageUseCaseFactory create(
      Provider<ImageRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ImageUseCaseModule_ProvidePostImageUseCaseFactory(repositoryProvider, accountRepositoryProvider);
  }

  public static PostImageUseCase providePostImageUseCase(ImageRepository repository,
      AccountRepository accountRepository) {
    // The parameter order must match providePostImageUseCase, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ImageUseCaseModule.INSTANCE.providePostImageUseCase(repository, accountRepository));
  }
}
