/*
 * When release is called, stores a new IpuChannel in the inherited entries under TRAN_TYPE.IPU.
 * getName returns the same scrambled name as GPlayConfig.
 */
package pay.ipu.config;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.util3.AppUtils;

import app.pay5.BaseRegistry;

import app.ipu.payment.IpuChannel;

public final class IpuConfig extends BaseRegistry {

    @Override
    public void release() {
        entries.put(TranOdr.TRAN_TYPE.IPU, new IpuChannel());
    }

    @Override
    public String getName() {
        return AppUtils.unscramble("in");
    }
}
