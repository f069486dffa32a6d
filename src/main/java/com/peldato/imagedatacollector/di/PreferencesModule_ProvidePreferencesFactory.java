/*
 * Supplies Preferences. It takes a Context from its provider and passes it to PreferencesModule's
 * providePreferences, checking that the result is not null.
 */
package com.peldato.imagedatacollector.di;

import android.content.Context;

import com.peldato.imagedatacollector.data.cache.preference.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesFactory implements Factory<Preferences> {
  /**
   * The Context is resolved only when get runs, so building this factory does not touch Android
   * state.
   */
  private final Provider<Context> ctxProvider;

  public PreferencesModule_ProvidePreferencesFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Preferences get() {
    // No Preferences is kept, so each call goes back to the module.
    return providePreferences(ctxProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesFactory create(Provider<Context> ctxProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(ctxProvider);
  }

  public static Preferences providePreferences(Context ctx) {
    // A null from PreferencesModule raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePreferences(ctx));
  }
}
