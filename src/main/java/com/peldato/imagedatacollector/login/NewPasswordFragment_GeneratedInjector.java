package com.peldato.imagedatacollector.login;

/**
 * FragmentC implements this, which gives that component an inject method for NewPasswordFragment.
 */
public interface NewPasswordFragment_GeneratedInjector {
  void injectNewPasswordFragment(NewPasswordFragment newPasswordFragment);
}
