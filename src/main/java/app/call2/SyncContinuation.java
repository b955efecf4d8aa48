/*
 * Keeps the saved token and the resume flag for a suspended NimManager.checkAndInit call, and
 * re-enters that call through owner when the awaited step completes.
 */
package app.call2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
  public Object result;
  public int stateBits;
  public String token;
  public final NimManager owner;
  
  public SyncContinuation(NimManager owner, Continuation<? super SyncContinuation> completion) {
    super((Continuation) completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // 0x80000000 is the sign bit, the same value as Integer.MIN_VALUE; it marks the call below as
    // a resume.
    stateBits |= 0x80000000;
    // Only this frame carries data into the call; the other arguments are null or false.
    return owner.checkAndInit(null, null, false, this);
  }
}
