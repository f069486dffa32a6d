/*
 * Builds the ImageRepository from five dependencies: an Android Context, the ImageDataDb, an
 * ImageAdapter, Preferences and a FileUtility. get resolves each one from its own provider and
 * passes them all to ImageRepositoryModule's provideImageCacheRepository. The result must be
 * non-null before it reaches any caller.
 */
package com.peldato.imagedatacollector.di;

import android.content.Context;

import com.peldato.imagedatacollector.data.adapter.ImageAdapter;
import com.peldato.imagedatacollector.data.cache.FileUtility;
import com.peldato.imagedatacollector.data.cache.preference.Preferences;
import com.peldato.imagedatacollector.data.cache.room.ImageDataDb;
import com.peldato.imagedatacollector.domain.repository.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageRepositoryModule_ProvideImageCacheRepositoryFactory implements Factory<ImageRepository> {
  /**
   * All five providers are stored unresolved, and none is touched until get runs. Constructing
   * this factory therefore opens no database and reads no preferences.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ImageDataDb> dbProvider;

  private final Provider<ImageAdapter> adapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FileUtility> fileUtilityProvider;

  public ImageRepositoryModule_ProvideImageCacheRepositoryFactory(
      Provider<Context> contextProvider, Provider<ImageDataDb> dbProvider,
      Provider<ImageAdapter> adapterProvider, Provider<Preferences> preferencesProvider,
      Provider<FileUtility> fileUtilityProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.adapterProvider = adapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileUtilityProvider = fileUtilityProvider;
  }

  @Override
  public ImageRepository get() {
    // Java evaluates arguments left to right, so Context is requested first and FileUtility last.
    // If an earlier provider throws, the later ones are never asked. The order must match
    // provideImageCacheRepository's parameter list.
    return provideImageCacheRepository(contextProvider.get(), dbProvider.get(), adapterProvider.get(), preferencesProvider.get(), fileUtilityProvider.get());
  }

  public static ImageRepositoryModule_ProvideImageCacheRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ImageDataDb> dbProvider,
      Provider<ImageAdapter> adapterProvider, Provider<Preferences> preferencesProvider,
      Provider<FileUtility> fileUtilityProvider) {
    return new ImageRepositoryModule_ProvideImageCacheRepositoryFactory(contextProvider, dbProvider, adapterProvider, preferencesProvider, fileUtilityProvider);
  }

  public static ImageRepository provideImageCacheRepository(Context context, ImageDataDb db,
      ImageAdapter adapter, Preferences preferences, FileUtility fileUtility) {
    // Throws NullPointerException if the module returns null, before a missing repository can
    // reach the use cases built on it.
    return Preconditions.checkNotNullFromProvides(ImageRepositoryModule.INSTANCE.provideImageCacheRepository(context, db, adapter, preferences, fileUtility));
  }
}
