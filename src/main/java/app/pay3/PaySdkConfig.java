/*
 * Adds only a zero-valued configVersion constant to the inherited request base.
 */
package app.pay3;

import com.base.paysdk.pay.util.PayRequests;

public final class PaySdkConfig extends PayRequests {

    public static final int configVersion = 0;

}
