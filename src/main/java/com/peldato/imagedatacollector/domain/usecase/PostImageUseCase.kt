/*
 * Uploads a batch of images only once a session exists, restoring one from the stored account when
 * needed. The image list and progress callback go unchanged to the image repository, which returns
 * the final Result.
 */
package com.peldato.imagedatacollector.domain.usecase

import com.peldato.imagedatacollector.domain.model.Image
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.model.SyncProgress
import com.peldato.imagedatacollector.domain.repository.AccountRepository
import com.peldato.imagedatacollector.domain.repository.ImageRepository

class PostImageUseCase(
    private val repository: ImageRepository,
    private val accountRepository: AccountRepository
) {
    suspend fun execute(images: List<Image>, progress: (SyncProgress) -> Unit): Result<Unit> {
        if (!isSignedIn()) {
            // Nothing is uploaded when no session can be restored. The bare Exception carries no
            // message.
            return Result.Failure(Exception())
        }
        return repository.postImages(images, progress)
    }

    // Falls back to signing in online with the locally stored account
    private suspend fun isSignedIn(): Boolean {
        if (!accountRepository.isSignedIn()) {
            val localAccount = accountRepository.getLocalAccount()
            if (localAccount != null) {
                // The Result of signIn is ignored here. Success is judged by checking isSignedIn
                // again below.
                accountRepository.signIn(localAccount, true)
            } else {
                return false
            }
        }
        return accountRepository.isSignedIn()
    }
}
