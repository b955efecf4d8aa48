/*
 * Registry that, when its release() runs, fills the inherited entries map with an MtpTranHandler,
 * which MtpPaymentController looks up by transaction type.
 */
package app.mtp.config;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.mtp.handler.MtpTranHandler;
import app.pay5.BaseRegistry;
import app.util3.AppUtils;

public final class MtpTypeRegistrar extends BaseRegistry {

    // Registers the MTP transaction handler under its transaction type.
    @Override
    public void release() {
        this.entries.put(TranOdr.TRAN_TYPE.MTP, new MtpTranHandler());
    }

    @Override
    public String getName() {
        return AppUtils.unscramble("in");
    }

}
