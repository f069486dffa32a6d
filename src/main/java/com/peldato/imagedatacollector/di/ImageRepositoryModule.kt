/*
 * Assembles ImageRepositoryImpl from the application context, the image adapter, the preferences,
 * the file utility and both the image DAO and the store DAO taken from the singleton database.
 */
package com.peldato.imagedatacollector.di

import android.content.Context

import com.peldato.imagedatacollector.data.adapter.ImageAdapter
import com.peldato.imagedatacollector.data.cache.FileUtility
import com.peldato.imagedatacollector.data.cache.preference.Preferences
import com.peldato.imagedatacollector.data.cache.room.ImageDataDb
import com.peldato.imagedatacollector.data.repository.ImageRepositoryImpl
import com.peldato.imagedatacollector.domain.repository.ImageRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object ImageRepositoryModule {
    /**
     * The DAOs are pulled from the shared ImageDataDb here instead of being bound on their own, so
     * the image and store DAOs always belong to the same database instance as
     * StoreRepositoryModule's DAO. Preferences is the singleton from PreferencesModule.
     */
    @Provides
    fun provideImageCacheRepository(
        @ApplicationContext context: Context,
        db: ImageDataDb,
        adapter: ImageAdapter,
        preferences: Preferences,
        fileUtility: FileUtility
    ): ImageRepository =
        ImageRepositoryImpl(
            context = context,
            imageDao = db.imageDao(),
            imageAdapter = adapter,
            storeDao = db.storeDao(),
            preferences = preferences,
            fileUtility = fileUtility
        )
}
