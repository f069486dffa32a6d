/*
 * Supplies the four account use cases, each built around the AccountRepository binding, so all of
 * them reach the one Preferences singleton through a repository.
 */
package com.peldato.imagedatacollector.di

import com.peldato.imagedatacollector.domain.repository.AccountRepository
import com.peldato.imagedatacollector.domain.usecase.ConfirmSignInUseCase
import com.peldato.imagedatacollector.domain.usecase.GetOfflineAccountUseCase
import com.peldato.imagedatacollector.domain.usecase.SignInUseCase
import com.peldato.imagedatacollector.domain.usecase.SignOutUseCase

import dagger.Module
import dagger.Provides

@Module
object AccountUseCaseModule {
    /**
     * None of these providers is scoped, so every injection site receives its own use case and its
     * own repository instance.
     */
    @Provides
    fun provideSignInUseCase(repository: AccountRepository): SignInUseCase =
        SignInUseCase(repository = repository)

    @Provides
    fun provideSignOutUseCase(repository: AccountRepository): SignOutUseCase =
        SignOutUseCase(repository = repository)

    @Provides
    fun provideConfirmSignInUseCase(repository: AccountRepository): ConfirmSignInUseCase =
        ConfirmSignInUseCase(repository = repository)

    @Provides
    fun provideGetOfflineAccountUseCase(repository: AccountRepository): GetOfflineAccountUseCase =
        GetOfflineAccountUseCase(repository = repository)
}
