/*
 * Injection contract for `ImageDataApplication`, implemented by the root `SingletonC` component.
 */
package com.peldato.imagedatacollector;

public interface ImageDataApplication_GeneratedInjector {
  void injectImageDataApplication(ImageDataApplication application);
}
