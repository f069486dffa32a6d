/*
 * Navigation steps out of the login screen. One is a plain action to the new-password screen. The
 * other goes to splash and carries loginOnline, which defaults to false, in a Bundle under that
 * key.
 */
package com.peldato.imagedatacollector.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peldato.imagedatacollector.R

class LoginFragmentDirections private constructor() {
  private data class ActionLoginToSplash(
    val loginOnline: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_login_to_splash

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("loginOnline", this.loginOnline)
        return result
      }
  }

  companion object {
    /**
     * This action takes no arguments, so the library's ActionOnlyNavDirections is enough.
     */
    fun actionLoginToNewPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_newPassword)

    fun actionLoginToSplash(loginOnline: Boolean = false): NavDirections =
        ActionLoginToSplash(loginOnline)
  }
}
