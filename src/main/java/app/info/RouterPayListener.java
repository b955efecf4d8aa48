/*
 * Implements PayHelper.Listener and holds the router, the order, the activity both directly and
 * through a soft reference, and a request code that is always 152, for every instance.
 */
package app.info;

import android.app.Activity;

import com.base.paysdk.pay.model.PayOrder;

import androidx.appcompat.app.AppCompatActivity;
import pay.flow2.PayHelper;

import java.lang.ref.SoftReference;

public final class RouterPayListener implements PayHelper.Listener {
  public final int requestCode;
  public final SoftReference activityRef;
  public final PayOrder order;
  public final Activity activity;
  public final PayRouter router;

  public RouterPayListener(PayRouter router, SoftReference activityRef, AppCompatActivity ctx, PayOrder order) {
    this.router = router;
    this.activityRef = activityRef;
    this.activity = ctx;
    this.order = order;
    this.requestCode = 152;
  }
}
