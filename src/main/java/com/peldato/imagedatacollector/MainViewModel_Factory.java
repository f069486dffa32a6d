/*
 * Builds a `MainViewModel` from a `Preferences` provider. `get()` pulls one `Preferences` per call
 * and passes it to `newInstance`, which calls the constructor, so every call returns a fresh view
 * model. `create` only wraps the provider.
 */
package com.peldato.imagedatacollector;

import com.peldato.imagedatacollector.data.cache.preference.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Preferences> preferencesProvider;

  public MainViewModel_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Preferences> preferencesProvider) {
    return new MainViewModel_Factory(preferencesProvider);
  }

  public static MainViewModel newInstance(Preferences preferences) {
    return new MainViewModel(preferences);
  }
}
