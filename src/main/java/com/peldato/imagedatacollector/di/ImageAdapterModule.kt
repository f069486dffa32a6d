/*
 * Supplies a new ImageAdapter for each injection, since the provider is unscoped.
 */
package com.peldato.imagedatacollector.di

import com.peldato.imagedatacollector.data.adapter.ImageAdapter

import dagger.Module
import dagger.Provides

@Module
object ImageAdapterModule {
    @Provides
    fun provideImageAdapter(): ImageAdapter =
        ImageAdapter()
}
