/*
 * Supplies the ImageDataDb. It takes a Context from its provider and calls DatabaseModule's
 * provideDatabase, whose result must not be null.
 */
package com.peldato.imagedatacollector.di;

import android.content.Context;

import com.peldato.imagedatacollector.data.cache.room.ImageDataDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<ImageDataDb> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageDataDb get() {
    // The module is called on every get and this class keeps no database. Sharing a single
    // database must therefore come from whatever wraps this factory.
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static ImageDataDb provideDatabase(Context context) {
    // A null from DatabaseModule raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
