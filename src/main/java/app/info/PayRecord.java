/*
 * Immutable bundle describing one pay request as a PayEvent: the router, order, session id, config
 * response and request code, plus the activity through a soft reference, which the garbage
 * collector may clear under memory pressure.
 */
package app.info;

import com.base.paysdk.pay.model.PayOrder;

import pay.PayConfigResponse;

import java.lang.ref.SoftReference;

public final class PayRecord implements PayEvent {
  public final SoftReference activityRef;
  public final PayOrder order;
  public final String sessionId;
  public final PayConfigResponse launcher;
  public final PayRouter manager;
  public final int requestCode;

  public PayRecord(PayRouter manager, SoftReference activityRef, PayOrder order, String sessionId, PayConfigResponse launcher, int requestCode) {
    this.manager = manager;
    this.activityRef = activityRef;
    this.order = order;
    this.sessionId = sessionId;
    this.launcher = launcher;
    this.requestCode = requestCode;
  }
}
