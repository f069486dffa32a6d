/*
 * Declares the entry point through which an ImageListFragment receives its injected members.
 */
package com.peldato.imagedatacollector.image;

public interface ImageListFragment_GeneratedInjector {
  void injectImageListFragment(ImageListFragment imageListFragment);
}
