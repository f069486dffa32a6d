package com.peldato.imagedatacollector.store;

/**
 * FragmentC implements this, which gives that component an inject method for StoreListFragment.
 */
public interface StoreListFragment_GeneratedInjector {
  void injectStoreListFragment(StoreListFragment storeListFragment);
}
