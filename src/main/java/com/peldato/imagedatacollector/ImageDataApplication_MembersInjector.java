/*
 * Sets `ImageDataApplication`'s `workerFactory` and `preferences` fields from two providers.
 * `injectMembers` takes one value from each provider per call, worker factory first and then
 * preferences. The static `inject*` methods assign a single field and can be used alone.
 */
package com.peldato.imagedatacollector;

import androidx.hilt.work.HiltWorkerFactory;

import com.peldato.imagedatacollector.data.cache.preference.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageDataApplication_MembersInjector implements MembersInjector<ImageDataApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ImageDataApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ImageDataApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ImageDataApplication_MembersInjector(workerFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ImageDataApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * This assigns the field directly, so `workerFactory` and `preferences` must not be private in
   * `ImageDataApplication`.
   */
  public static void injectWorkerFactory(ImageDataApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectPreferences(ImageDataApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
