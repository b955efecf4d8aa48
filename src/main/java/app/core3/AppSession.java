/*
 * Holds one process-wide INSTANCE whose public listener, config and remoteConfig fields any code
 * may set and read.
 */
package app.core3;

import app.lifecycle6.MtpRequestContext;
import pay.tran.TranCallback;

public final class AppSession {
  public MtpRequestContext listener;
  public TranCallback config;
  public remote.RemoteConfig remoteConfig;

  public static final AppSession INSTANCE = new AppSession();

}
