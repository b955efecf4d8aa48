/*
 * Coroutine body that waits half a second and then ends the process with status zero. It is a
 * small state machine. Label 0 starts the delay, and if the delay suspends, invokeSuspend is
 * called again later with label 1, which only checks the result. Both states then fall through to
 * the exit call, and any other label throws.
 */
package app.debug;

import app.util3.AppUtils;







public final class ExitDelayCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int label;

   public ExitDelayCoroutine(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Each launch gets a fresh instance, so label starts at 0; the value argument is not used.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ExitDelayCoroutine(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ExitDelayCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.label) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            this.label = 1;
            // Wait half a second before the process ends
            if (kotlinx.coroutines.DelayKt.delay(500L, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            kotlin.ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      // Both states end here. System.exit normally does not return, so the throw below only runs
      // if it does return.
      System.exit(0);
      throw new RuntimeException(AppUtils.unscramble("Smtu a ewue  yeedlhtsdaM.to,iptJerml o. r otilahxypsnsr tseVlni w"));
   }
}
