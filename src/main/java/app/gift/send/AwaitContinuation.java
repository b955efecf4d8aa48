/*
 * Keeps the suspended progress of GameInviteController.await: on resumption it stores the result,
 * sets the sign bit of signState as a resumption mark, and calls owner.await again with itself as
 * the continuation.
 */
package app.gift.send;

public final class AwaitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int signState;
   public GameInviteController caller;
   public final GameInviteController owner;

   public AwaitContinuation(GameInviteController owner, kotlin.coroutines.Continuation<? super AwaitContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.signState |= 0x80000000;
      return this.owner.await(this);
   }
}
