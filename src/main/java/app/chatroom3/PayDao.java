package app.chatroom3;

import com.normetra.app.live.lib_commons.model.pay.PayInfo;

/**
 * Offers a lookup by order id and a single insert, each finishing through its own continuation
 * type.
 */
public interface PayDao {

    Object findPayByOrder(String orderId , PayQueryContinuation callback);

    Object insertPay(PayInfo payInfo , PayInsertContinuation callback);
}
