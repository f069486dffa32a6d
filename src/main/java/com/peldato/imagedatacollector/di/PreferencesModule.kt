/*
 * Picks the Preferences implementation by API level and shares that one instance across the app.
 */
package com.peldato.imagedatacollector.di

import android.content.Context
import android.os.Build

import com.peldato.imagedatacollector.data.cache.preference.EncryptedPreferences
import com.peldato.imagedatacollector.data.cache.preference.Preferences
import com.peldato.imagedatacollector.data.cache.preference.PreferencesImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object PreferencesModule {
    /**
     * This is a singleton, so the account repository and the image repository read and write the
     * same instance.
     */
    @Singleton
    @Provides
    fun providePreferences(@ApplicationContext ctx: Context): Preferences =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Taken on API 23 (Marshmallow) and later.
            EncryptedPreferences(context = ctx)
        } else {
            // Reached only on devices below API 23.
            PreferencesImpl(context = ctx)
        }
}
