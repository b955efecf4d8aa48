/*
 * Holds the state of ContactResult.restorePurchase while it is suspended; its invokeSuspend
 * re-enters restorePurchase with this object as the continuation once a result arrives.
 */
package app.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

import com.android.billingclient.api.Purchase;

public final class PurchaseRestoreContinuation extends ContinuationImpl {
    public Object result;
    public Mutex mutex;
    public ContactResult store;
    public Purchase purchase;
    public int signBits;
    public final ContactResult repository;

    public PurchaseRestoreContinuation(ContactResult repository,
                                       Continuation<? super PurchaseRestoreContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The delivered value is stored before re-entry, since the call below passes only null and
        // this object.
        this.result = obj;
        // 最高位标记为恢复调用
        this.signBits |= Integer.MIN_VALUE;
        return ContactResult.restorePurchase(this.repository, null, this);
    }
}
