package com.peldato.imagedatacollector.crash;

/**
 * ActivityC implements this, which gives that component an inject method for CrashActivity.
 */
public interface CrashActivity_GeneratedInjector {
  void injectCrashActivity(CrashActivity crashActivity);
}
