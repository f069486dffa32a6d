/*
 * Provides the app's Room database, stored in the file db-imagedatacollector.db.
 */
package com.peldato.imagedatacollector.di

import android.content.Context

import androidx.room.Room

import com.peldato.imagedatacollector.data.cache.room.ImageDataDb

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object DatabaseModule {
    /**
     * This is a singleton so all DAOs share one database. Room's main-thread check is turned off,
     * and an upgrade that has no matching migration drops and rebuilds every table, losing its
     * rows.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): ImageDataDb =
        Room
            .databaseBuilder(
                context,
                ImageDataDb::class.java,
                "db-imagedatacollector.db"
            )
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
}
