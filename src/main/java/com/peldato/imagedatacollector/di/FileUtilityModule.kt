/*
 * Supplies a FileUtility set up with a fixed provider authority, giving a new instance for each
 * injection.
 */
package com.peldato.imagedatacollector.di

import com.peldato.imagedatacollector.data.cache.FileUtility

import dagger.Module
import dagger.Provides

@Module
object FileUtilityModule {
    @Provides
    fun provideFileUtility(): FileUtility =
        FileUtility(authority = "com.peldato.imagedatacollector.provider")
}
