/*
 * Provides a FileUtility from FileUtilityModule. That method takes no inputs, so one shared
 * factory object serves every caller.
 */
package com.peldato.imagedatacollector.di;

import com.peldato.imagedatacollector.data.cache.FileUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileUtilityModule_ProvideFileUtilityFactory implements Factory<FileUtility> {
  @Override
  public FileUtility get() {
    return provideFileUtility();
  }

  public static FileUtilityModule_ProvideFileUtilityFactory create() {
    // Returns the single holder instance instead of building a new factory on each call.
    return InstanceHolder.INSTANCE;
  }

  public static FileUtility provideFileUtility() {
    return Preconditions.checkNotNullFromProvides(FileUtilityModule.INSTANCE.provideFileUtility());
  }

  /**
   * Uses the holder idiom: INSTANCE is built when the holder class is first touched, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final FileUtilityModule_ProvideFileUtilityFactory INSTANCE = new FileUtilityModule_ProvideFileUtilityFactory();
  }
}
