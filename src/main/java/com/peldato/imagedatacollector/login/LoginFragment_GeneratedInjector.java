package com.peldato.imagedatacollector.login;

/**
 * FragmentC implements this, which gives that component an inject method for LoginFragment.
 */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
