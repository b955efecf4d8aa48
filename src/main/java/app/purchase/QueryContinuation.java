/*
 * Holds the state of ContactResult.queryPurchases while it is suspended, and re-enters
 * queryPurchases with this object once a result arrives.
 */
package app.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public Object result;
    public ContactResult store;
    public String token;
    public int signBits;
    public final ContactResult repository;

    public QueryContinuation(ContactResult repository,
                             Continuation<? super QueryContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 最高位标记为恢复调用
        this.signBits |= Integer.MIN_VALUE;
        // The repository goes in the second argument slot, with null in the first and third.
        return ContactResult.queryPurchases(null, this.repository, null, this);
    }
}
