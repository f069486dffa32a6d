/*
 * Builds each image use case around the ImageRepository binding that ImageRepositoryModule
 * supplies. PostImageUseCase is the only one that also takes AccountRepository, so it is the only
 * image use case here that depends on the Preferences-backed account layer. Adding a use case
 * means adding a provider with the same repository parameter, which Dagger resolves on every call.
 */
package com.peldato.imagedatacollector.di

import com.peldato.imagedatacollector.domain.repository.AccountRepository
import com.peldato.imagedatacollector.domain.repository.ImageRepository
import com.peldato.imagedatacollector.domain.usecase.DeleteImageUseCase
import com.peldato.imagedatacollector.domain.usecase.DeleteOldImagesUseCase
import com.peldato.imagedatacollector.domain.usecase.GetImageUseCase
import com.peldato.imagedatacollector.domain.usecase.GetImagesUseCase
import com.peldato.imagedatacollector.domain.usecase.GetPagedImagesUseCase
import com.peldato.imagedatacollector.domain.usecase.PostImageUseCase
import com.peldato.imagedatacollector.domain.usecase.SaveImageUseCase

import dagger.Module
import dagger.Provides

/**
 * Every image use case wraps the ImageRepository binding. Nothing here is scoped, so each
 * injection builds a fresh use case and, through the unscoped provider, a fresh repository over
 * the one shared database.
 */
@Module
object ImageUseCaseModule {
    /**
     * Dagger rejects the graph at build time if ImageRepository has no binding, and
     * ImageRepositoryModule is where it comes from.
     */
    @Provides
    fun provideSaveImageUseCase(repository: ImageRepository): SaveImageUseCase =
        SaveImageUseCase(repository = repository)

    @Provides
    fun provideGetImageUseCase(repository: ImageRepository): GetImageUseCase =
        GetImageUseCase(repository = repository)

    @Provides
    fun provideGetImagesUseCase(repository: ImageRepository): GetImagesUseCase =
        GetImagesUseCase(repository = repository)

    /**
     * The two repositories are resolved independently for each call. The account repository wraps
     * the singleton Preferences, and the image repository wraps the database, the file utility and
     * that same Preferences.
     */
    @Provides
    fun providePostImageUseCase(
        repository: ImageRepository,
        accountRepository: AccountRepository
    ): PostImageUseCase =
    PostImageUseCase(repository = repository, accountRepository = accountRepository)

    @Provides
    fun provideDeleteImageUseCase(repository: ImageRepository): DeleteImageUseCase =
        DeleteImageUseCase(repository = repository)

    @Provides
    fun provideDeleteOldImagesUseCase(repository: ImageRepository): DeleteOldImagesUseCase =
        DeleteOldImagesUseCase(repository = repository)

    @Provides
    fun provideGetPagedImagesUseCase(repository: ImageRepository): GetPagedImagesUseCase =
        GetPagedImagesUseCase(repository = repository)
}
