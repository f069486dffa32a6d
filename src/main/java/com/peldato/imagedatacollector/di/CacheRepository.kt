/*
 * Dagger qualifier for separating same-typed bindings, kept in class files by BINARY retention.
 */
package com.peldato.imagedatacollector.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CacheRepository
