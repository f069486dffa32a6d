package com.peldato.imagedatacollector.camera;

/**
 * ActivityC implements this, which gives that component an inject method for CameraActivity.
 */
public interface CameraActivity_GeneratedInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
