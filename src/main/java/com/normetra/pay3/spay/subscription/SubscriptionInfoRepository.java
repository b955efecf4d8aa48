/*
 * Remediation repository specialised for Purchase records, identified by the type string in type,
 * alongside a key, a Gson list type and a one-minute expiry constant of 60,000 ms.
 */
package com.normetra.pay3.spay.subscription;

import com.android.billingclient.api.Purchase;
import app.util3.AppUtils;
import com.base.paysdk.spay.remediation.RemediationRepository;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SubscriptionInfoRepository extends RemediationRepository<Object, Purchase> {
  static {
    new SubscriptionInfoRepository();
  }

  public static final String type = AppUtils.unscramble("subs");

  private static final String extKey = AppUtils.unscramble("o__rasdtaretidl");

  private static final Type dataType = new TypeToken<List<Object>>(){}.getType();

  private static final long expMs = TimeUnit.MINUTES.toMillis(1);

  public SubscriptionInfoRepository() {

  }

  /**
   * Returns the static type value, so every instance reports the same type.
   */
  @Override
  public final String getType2() {
    return type;
  }
}
