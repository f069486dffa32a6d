/*
 * Creates ViewMultipleImagesViewModel, which needs no dependencies. create therefore always
 * returns one shared factory, while each get builds a new view model.
 */
package com.peldato.imagedatacollector.image;

import dagger.internal.Factory;

public final class ViewMultipleImagesViewModel_Factory implements Factory<ViewMultipleImagesViewModel> {
  @Override
  public ViewMultipleImagesViewModel get() {
    return newInstance();
  }

  public static ViewMultipleImagesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewMultipleImagesViewModel newInstance() {
    return new ViewMultipleImagesViewModel();
  }

  private static final class InstanceHolder {
    private static final ViewMultipleImagesViewModel_Factory INSTANCE = new ViewMultipleImagesViewModel_Factory();
  }
}
