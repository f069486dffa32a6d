package com.peldato.imagedatacollector.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.peldato.imagedatacollector.data.exception.MissingUsernamePasswordException
import com.peldato.imagedatacollector.data.exception.NewPasswordRequiredException
import com.peldato.imagedatacollector.data.exception.NoInternetException
import com.peldato.imagedatacollector.data.exception.NotAuthorizedException
import com.peldato.imagedatacollector.data.exception.OnlineLoginRequiredException
import com.peldato.imagedatacollector.domain.model.Account
import com.peldato.imagedatacollector.domain.model.Result
import com.peldato.imagedatacollector.domain.usecase.ConfirmSignInUseCase
import com.peldato.imagedatacollector.domain.usecase.GetOfflineAccountUseCase
import com.peldato.imagedatacollector.domain.usecase.SignInUseCase
import com.peldato.imagedatacollector.util.DispatcherProvider

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handle the business logic of the login screen
 *
 * @param signInUseCase The object performs use case of signing in
 * @param confirmSignInUseCase the object performs use case of set new password
 * @param getOfflineAccountUseCase the object performs use case of get offline account info
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
        private val signInUseCase: SignInUseCase,
        private val confirmSignInUseCase: ConfirmSignInUseCase,
        private val getOfflineAccountUseCase: GetOfflineAccountUseCase,
        private val dispatchers: DispatcherProvider): ViewModel() {

    /**
     * Starts false so observers never see an undefined loading state before the first request.
     */
    private val _showLoading = MutableLiveData(false)
    val showLoading: LiveData<Boolean>
        get() = _showLoading

    /**
     * Has no initial value; null after onDoneShowError means the error was already shown, so
     * observers must ignore null.
     */
    private val _eventError = MutableLiveData<String>()
    val eventError: LiveData<String>
        get() = _eventError

    private val _eventNewPasswordRequired = MutableLiveData(false)
    val eventNewPasswordRequired: LiveData<Boolean>
        get() = _eventNewPasswordRequired

    private val _eventSignInSuccess = MutableLiveData(false)
    val eventSignInSuccess: LiveData<Boolean>
        get() = _eventSignInSuccess

    private val _eventSetNewPasswordSuccess = MutableLiveData(false)
    val eventSetNewPasswordSuccess: LiveData<Boolean>
        get() = _eventSetNewPasswordSuccess

    private val _localAccount = MutableLiveData<Account>()
    val localAccount: LiveData<Account>
        get() = _localAccount

    /**
     * The stored account is read on the IO dispatcher; localAccount stays unset until that read
     * posts its result.
     */
    init {
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                // postValue is required here because setValue throws when called off the main
                // thread.
                _localAccount.postValue(getOfflineAccountUseCase.execute())
            }
        }
    }

    /**
     * Sign in with the given credentials
     */
    fun login(username: String, password: String, loginOnline: Boolean): Job =
        viewModelScope.launch {
            // All LiveData writes in this block use postValue because they run on the IO
            // dispatcher.
            withContext(dispatchers.io()) {
                // postValue keeps only the latest pending value, so a very fast sign in may never
                // deliver true to observers.
                showLoading(true)
                val account = Account(username, password)
                when (val result = signInUseCase.execute(account, loginOnline)) {
                    is Result.Success -> {
                        _eventSignInSuccess.postValue(true)
                    }
                    is Result.Failure -> {
                        // Each known failure maps to its own message; any other cause falls
                        // through to the generic one.
                        when (result.cause) {
                            is OnlineLoginRequiredException -> {
                                showError("Online login is required")
                            }
                            is NoInternetException -> {
                                showError("You have no internet")
                            }
                            is NotAuthorizedException -> {
                                showError("Username or password is incorrect")
                            }
                            is MissingUsernamePasswordException -> {
                                showError("Username and password are required")
                            }
                            is NewPasswordRequiredException -> {
                                // This case is not an error. It signals the screen to collect a
                                // new password, which setNewPassword then confirms.
                                _eventNewPasswordRequired.postValue(true)
                            }
                            else -> {
                                showError("Something went wrong")
                            }
                        }
                    }
                }
                // Runs after every branch, success or failure, so the loading indicator is
                // cleared.
                showLoading(false)
            }
        }

    /**
     * Set the show loading live data
     */
    private fun showLoading(isLoading: Boolean) {
        _showLoading.postValue(isLoading)
    }

    /**
     * Set the show error live data
     */
    private fun showError(error: String?) {
        _eventError.postValue(error)
    }

    /**
     * Consume the show error event, to prevent repeating show error events
     */
    fun onDoneShowError() {
        // LiveData replays its last value to new observers, so the event is cleared to stop the
        // error from showing again, for example after rotation.
        _eventError.postValue(null)
    }

    /**
     * Consume the sign in success event, to prevent repeating navigating to home screen events
     */
    fun onDoneSignInSuccess() {
        _eventSignInSuccess.postValue(false)
    }

    /**
     * Consume the new password required event, to prevent repeating navigating to new password screen events
     */
    fun onDoneNewPasswordRequired() {
        _eventNewPasswordRequired.postValue(false)
    }

    /**
     * Verify new password and confirm the sign in with it
     */
    fun setNewPassword(newPassword: String, confirmPassword: String): Job =
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                showLoading(true)
                // A mismatch is reported without calling the use case.
                if(newPassword != confirmPassword) {
                    showError("passwords do not match")
                } else {
                    when(confirmSignInUseCase.execute(newPassword)) {
                        is Result.Success -> {
                            _eventSetNewPasswordSuccess.postValue(true)
                        }
                        else -> {
                            showError("Something went wrong")
                        }
                    }
                }
                showLoading(false)
            }
        }
    /**
     * Consume the set new password success event, to prevent repeating navigating to home screen events
     */
    fun onDoneSetNewPasswordSuccess() {
        _eventSetNewPasswordSuccess.postValue(false)
    }
}
