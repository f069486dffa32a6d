/*
 * Binds AccountRepository to an AccountRepositoryImpl built over the injected Preferences.
 */
package com.peldato.imagedatacollector.di

import com.peldato.imagedatacollector.data.cache.preference.Preferences
import com.peldato.imagedatacollector.data.repository.AccountRepositoryImpl
import com.peldato.imagedatacollector.domain.repository.AccountRepository

import dagger.Module
import dagger.Provides

@Module
object AccountRepositoryModule {
    /**
     * This provider is unscoped, so each injection builds a new repository around the singleton
     * Preferences.
     */
    @Provides
    fun provideAccountRepository(preferences: Preferences): AccountRepository =
        AccountRepositoryImpl(preferences = preferences)
}
