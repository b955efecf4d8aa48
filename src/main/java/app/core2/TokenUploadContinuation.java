package app.core2;

import coroutines.ContinuationImpl;

import continuation.Continuation2;

/** Continuation wrapper used by PushManager.registerToken. */
public final class TokenUploadContinuation extends ContinuationImpl {
  public int labelBits;

  public Object result;

  public final PushManager owner;

  public TokenUploadContinuation(PushManager manager, Continuation2<? super TokenUploadContinuation> continuation) {
    super((Continuation2) continuation);
    this.owner = manager;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    int i = this.labelBits;
    // The sign bit marks a resume, so registerToken reuses this continuation and clears the bit.
    this.labelBits = i | Integer.MIN_VALUE;
    // On resume the token argument is null, and only the stored result is read.
    return PushManager.registerToken(this.owner, null, this);
  }
}
