package pay3;

import pay.base.PayBase;

/**
 * The pay SDK's Google Play plug-in (app.info.PaySdk.plugins): PaySdk.init starts it, and it registers its channel,
 * PayCallbackHandler, under the Google Play pay type ("gp", as the checkout names that method), which the SDK's
 * entry (pay2.PayProcessor) and its launcher (app.info.PayLauncher) look up for an order of that type. Billing is
 * not rebuilt: the channel's purchase flow (PurchaseFlow) answers unpaid.
 */
public final class GooglePlayPlugin extends PayBase {

    @Override
    public String getTag() {
        return "gp";
    }

    @Override
    public void start() {
        callbacks.put(getTag(), new PayCallbackHandler());
    }
}
