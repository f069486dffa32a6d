/*
 * Creates ImageListViewModel instances from seven providers: the Application, a
 * DispatcherProvider, and use cases for getting, saving and deleting an image, getting a store and
 * getting paged images. The constructor only stores the providers. Each get call pulls one value
 * from every provider and forwards them to newInstance, which calls the view model constructor.
 * The static create method is equivalent to the constructor.
 */
package com.peldato.imagedatacollector.image;

import android.app.Application;

import com.peldato.imagedatacollector.domain.usecase.DeleteImageUseCase;
import com.peldato.imagedatacollector.domain.usecase.GetImageUseCase;
import com.peldato.imagedatacollector.domain.usecase.GetPagedImagesUseCase;
import com.peldato.imagedatacollector.domain.usecase.GetStoreUseCase;
import com.peldato.imagedatacollector.domain.usecase.SaveImageUseCase;
import com.peldato.imagedatacollector.util.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageListViewModel_Factory implements Factory<ImageListViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<GetImageUseCase> getImageUseCaseProvider;

  private final Provider<SaveImageUseCase> saveImageUseCaseProvider;

  private final Provider<DeleteImageUseCase> deleteImageUseCaseProvider;

  private final Provider<GetStoreUseCase> getStoreUseCaseProvider;

  /**
   * Supplies the DispatcherProvider handed to the view model alongside the use cases.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<GetPagedImagesUseCase> getPagedImagesUseCaseProvider;

  /**
   * Every provider has a distinct type, so a mismatched order between create, this constructor and
   * newInstance fails to compile instead of silently swapping dependencies.
   */
  public ImageListViewModel_Factory(Provider<Application> appProvider,
      Provider<GetImageUseCase> getImageUseCaseProvider,
      Provider<SaveImageUseCase> saveImageUseCaseProvider,
      Provider<DeleteImageUseCase> deleteImageUseCaseProvider,
      Provider<GetStoreUseCase> getStoreUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetPagedImagesUseCase> getPagedImagesUseCaseProvider) {
    this.appProvider = appProvider;
    this.getImageUseCaseProvider = getImageUseCaseProvider;
    this.saveImageUseCaseProvider = saveImageUseCaseProvider;
    this.deleteImageUseCaseProvider = deleteImageUseCaseProvider;
    this.getStoreUseCaseProvider = getStoreUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getPagedImagesUseCaseProvider = getPagedImagesUseCaseProvider;
  }

  @Override
  public ImageListViewModel get() {
    // Providers are read left to right in constructor order, so any side effects of one provider's
    // get happen before the next. No caching happens here: every call builds a new view model.
    return newInstance(appProvider.get(), getImageUseCaseProvider.get(), saveImageUseCaseProvider.get(), deleteImageUseCaseProvider.get(), getStoreUseCaseProvider.get(), dispatchersProvider.get(), getPagedImagesUseCaseProvider.get());
  }

  public static ImageListViewModel_Factory create(Provider<Application> appProvider,
      Provider<GetImageUseCase> getImageUseCaseProvider,
      Provider<SaveImageUseCase> saveImageUseCaseProvider,
      Provider<DeleteImageUseCase> deleteImageUseCaseProvider,
      Provider<GetStoreUseCase> getStoreUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetPagedImagesUseCase> getPagedImagesUseCaseProvider) {
    return new ImageListViewModel_Factory(appProvider, getImageUseCaseProvider, saveImageUseCaseProvider, deleteImageUseCaseProvider, getStoreUseCaseProvider, dispatchersProvider, getPagedImagesUseCaseProvider);
  }

  /**
   * Callable without providers when all seven dependencies are already resolved. Unlike the
   * provider-method factories, it applies no null check to its arguments or result.
   */
  public static ImageListViewModel newInstance(Application app, GetImageUseCase getImageUseCase,
      SaveImageUseCase saveImageUseCase, DeleteImageUseCase deleteImageUseCase,
      GetStoreUseCase getStoreUseCase, DispatcherProvider dispatchers,
      GetPagedImagesUseCase getPagedImagesUseCase) {
    return new ImageListViewModel(app, getImageUseCase, saveImageUseCase, deleteImageUseCase, getStoreUseCase, dispatchers, getPagedImagesUseCase);
  }
}
