/*
 * Injection contract for `MainActivity`, implemented by the activity-level `ActivityC` component.
 */
package com.peldato.imagedatacollector;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity activity);
}
