/*
 * On construction, the presenter attaches itself to a host by casting the supplied binder to
 * PayPendingActivity and storing itself in that activity's presenter field.
 */
package app.lifecycle3;

import app.identity.Logger;
import app.pay.pending.PayPendingActivity;
import app.util3.AppUtils;

import app.dispatch4.nu_2;

//把自身注册为宿主的 presenter
public final class LifecycleBinder extends BaseLifecycle {

    public LifecycleBinder(nu_2 context, Binder2<BaseLifecycle> binder) {
        super();

        new Logger.LogTag(AppUtils.unscramble("WtsrsnleeeertlPa"));

        // The cast throws ClassCastException unless binder really is a PayPendingActivity.
        PayPendingActivity fragment = (PayPendingActivity) binder;
        fragment.presenter = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
