/*
 * Dagger module that builds the three store use cases, each wrapping the StoreRepository bound in
 * the graph. The methods carry no scope annotation, so Dagger creates a new use case instance for
 * every injection request.
 */
package com.peldato.imagedatacollector.di

import com.peldato.imagedatacollector.domain.repository.StoreRepository
import com.peldato.imagedatacollector.domain.usecase.GetStoreUseCase
import com.peldato.imagedatacollector.domain.usecase.GetStoresUseCase
import com.peldato.imagedatacollector.domain.usecase.SaveStoreUseCase

import dagger.Module
import dagger.Provides

@Module
object StoreUseCaseModule {

    @Provides
    fun provideGetStoreUseCase(repository: StoreRepository): GetStoreUseCase {
        return GetStoreUseCase(repository)
    }

    @Provides
    fun provideGetStoresUseCase(repository: StoreRepository): GetStoresUseCase {
        return GetStoresUseCase(repository)
    }

    @Provides
    fun provideSaveStoreUseCase(repository: StoreRepository): SaveStoreUseCase {
        return SaveStoreUseCase(repository)
    }

}
