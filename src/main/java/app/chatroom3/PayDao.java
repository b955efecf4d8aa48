package app.chatroom3;

import com.normetra.app.live.lib_commons.model.pay.PayInfo;

/**
 * Offers a lookup by order id (the stored pay json, as PayDao_Impl's query reads it) and a single
 * insert, both suspend DAO methods.
 */
public interface PayDao {

    Object findPayByOrder(String orderId , kotlin.coroutines.Continuation<? super String> callback);

    Object insertPay(PayInfo payInfo , kotlin.coroutines.Continuation<? super kotlin.Unit> callback);
}
