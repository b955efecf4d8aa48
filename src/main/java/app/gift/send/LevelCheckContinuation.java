/*
 * Holds onDone's progress while LevelCheckCollector is suspended: invokeSuspend stores the result,
 * sets the sign bit of signState so onDone treats the call as a resumption, and re-enters
 * outerCollector.onDone with itself.
 */
package app.gift.send;

public final class LevelCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int signState;
   /**
    * Written by onDone before it suspends and read back in case 1.
    */
   public LevelCheckCollector collector;
   public final LevelCheckCollector<Object> outerCollector;

   public LevelCheckContinuation(LevelCheckCollector<Object> outerCollector, kotlin.coroutines.Continuation<? super LevelCheckContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.outerCollector = outerCollector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.signState |= 0x80000000;
      return this.outerCollector.onDone(this);
   }
}
