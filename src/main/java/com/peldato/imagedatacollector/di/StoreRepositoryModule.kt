/*
 * Binds StoreRepository to a StoreRepositoryImpl built over the singleton database's store DAO and
 * an injected StoreAdapter.
 */
package com.peldato.imagedatacollector.di

import com.peldato.imagedatacollector.data.adapter.StoreAdapter
import com.peldato.imagedatacollector.data.cache.room.ImageDataDb
import com.peldato.imagedatacollector.data.repository.StoreRepositoryImpl
import com.peldato.imagedatacollector.domain.repository.StoreRepository

import dagger.Module
import dagger.Provides

@Module
object StoreRepositoryModule {
    /**
     * ImageRepositoryImpl also gets its store DAO from this same database, so both repositories
     * work on one store table.
     */
    @Provides
    fun provideStoreRepository(
        db: ImageDataDb,
        adapter: StoreAdapter
    ) : StoreRepository =
        StoreRepositoryImpl(storeDao = db.storeDao(), storeAdapter = adapter)
}
