package com.peldato.imagedatacollector.splash;

/**
 * FragmentC implements this, which gives that component an inject method for SplashFragment.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
