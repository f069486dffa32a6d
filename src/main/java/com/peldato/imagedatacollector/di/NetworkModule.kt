/*
 * Builds a Retrofit instance for one fixed base URL, using Moshi for JSON conversion on top of an
 * OkHttp client.
 */
package com.peldato.imagedatacollector.di

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {
    /**
     * Measured in seconds and applied separately to connect, read and write, so one slow request
     * can run past 30 s in total.
     */
    private const val TIMEOUT = 30L

    /**
     * This provider is unscoped, so each injection builds a new OkHttpClient and Retrofit with a
     * connection pool of their own.
     */
    @Provides
    fun provideRetrofit(): Retrofit {
        val builder =
            OkHttpClient
                .Builder()
                .readTimeout(timeout = TIMEOUT, unit = TimeUnit.SECONDS)
                .writeTimeout(timeout = TIMEOUT, unit = TimeUnit.SECONDS)
                .connectTimeout(timeout = TIMEOUT, unit = TimeUnit.SECONDS)

        return Retrofit
            .Builder()
            .baseUrl(getBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(builder.build())
            .build()
    }

    /**
     * Retrofit requires this trailing slash, and relative endpoint paths resolve against it.
     */
    private fun getBaseUrl(): String =
        "https://api.service.example/"
}
