/*
 * When release is called, stores a new GPlayChannel in the inherited entries under
 * TRAN_TYPE.GPLAY. getName returns the same scrambled name as IpuConfig.
 */
package pay.gplay.config;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.util3.AppUtils;

import app.pay5.BaseRegistry;

import app.payment.googleplay.GPlayChannel;

public final class GPlayConfig extends BaseRegistry {

    @Override
    public void release() {
        entries.put(TranOdr.TRAN_TYPE.GPLAY, new GPlayChannel());
    }

    @Override
    public String getName() {
        return AppUtils.unscramble("in");
    }
}
