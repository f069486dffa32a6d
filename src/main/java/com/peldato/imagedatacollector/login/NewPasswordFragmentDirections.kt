/*
 * Builds the navigation action from the new-password screen to the splash screen, carrying a
 * loginOnline flag that defaults to false. The outer class and the data class are both private, so
 * callers get an instance only through the companion factory.
 */
package com.peldato.imagedatacollector.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peldato.imagedatacollector.R

class NewPasswordFragmentDirections private constructor() {
  private data class ActionNewPasswordToSplash(
    val loginOnline: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_newPassword_to_splash

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key is the argument name under which the destination receives the flag.
        result.putBoolean("loginOnline", this.loginOnline)
        return result
      }
  }

  companion object {
    fun actionNewPasswordToSplash(loginOnline: Boolean = false): NavDirections =
        ActionNewPasswordToSplash(loginOnline)
  }
}
