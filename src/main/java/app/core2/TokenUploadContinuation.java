/*
 * Stores the resumed result and sets the label's sign bit, then re-enters
 * PushManager.registerToken with this continuation so it continues from the saved label. The null
 * token argument is not read on that path.
 */
package app.core2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation wrapper used by PushManager.registerToken. */
public final class TokenUploadContinuation extends ContinuationImpl {
  public int labelBits;

  public Object result;

  public final PushManager owner;

  public TokenUploadContinuation(PushManager manager, Continuation<? super TokenUploadContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = manager;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    int i = this.labelBits;
    this.labelBits = i | Integer.MIN_VALUE;
    return PushManager.registerToken(this.owner, null, this);
  }
}
