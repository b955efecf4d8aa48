/*
 * Keeps the locals of GroupMemberInfo.load alive while that call is suspended, so load can pick
 * them up again on resume. invokeSuspend records the delivered result, flags the resume in the
 * sign bit of state and re-enters load with a null first argument.
 */
package app.chat4;

import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.model5.RpcResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
    public Dispatcher.DispatchTarget request;
    public RpcFrame data;
    public int state;
    public RpcResponse response;
    public Object result;
    public GroupMemberInfo owner;
    public final GroupMemberInfo outer;

    public CacheContinuation(GroupMemberInfo outer, Continuation<? super CacheContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.load(null, this);
    }
}
