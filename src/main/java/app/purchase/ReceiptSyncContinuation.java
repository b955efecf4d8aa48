/*
 * Holds the state of ContactResult.syncReceipt while it is suspended, keeping an order id, package
 * name, token and acknowledged flag in fields, and re-enters syncReceipt with this object once a
 * result arrives.
 */
package app.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ReceiptSyncContinuation extends ContinuationImpl {
    public Object result;
    public Mutex mutex;
    public ContactResult store;
    public String orderId;
    public String packageName;
    public String token;
    public boolean acknowledged;

    public int signBits;
    public final ContactResult repository;

    public ReceiptSyncContinuation(ContactResult repository,
                                   Continuation<? super ReceiptSyncContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 最高位标记为恢复调用
        this.signBits |= Integer.MIN_VALUE;
        // Only the repository and this object are real arguments; the three strings are null and
        // the flag is false.
        return ContactResult.syncReceipt(this.repository, null, null, null, false, this);
    }
}
