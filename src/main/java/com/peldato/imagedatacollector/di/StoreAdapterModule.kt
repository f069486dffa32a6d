/*
 * Supplies a new StoreAdapter for each injection, and StoreRepositoryModule consumes it here.
 */
package com.peldato.imagedatacollector.di

import com.peldato.imagedatacollector.data.adapter.StoreAdapter

import dagger.Module
import dagger.Provides

@Module
object StoreAdapterModule {
    @Provides
    fun provideStoreAdapter(): StoreAdapter = StoreAdapter()
}
