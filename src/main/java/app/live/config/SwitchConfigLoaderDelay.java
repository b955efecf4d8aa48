/*
 * Coroutine body with no captured state that calls ReportScheduler.stop once. SwitchConfigLoader
 * runs it through withContext on the main dispatcher, after a successful start whose room type
 * needs no reports.
 */
package app.live.config;

import app.live.support.ReportScheduler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchConfigLoaderDelay extends SuspendLambda implements Function2<Object, Object, Object> {
   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
      // Ignores the scope and returns a fresh instance with arity 2, bound to the given
      // continuation.
      return (Continuation<Unit>) (Continuation) new SwitchConfigLoaderDelay(2, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SwitchConfigLoaderDelay) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure passed in is rethrown before the stop, so stop runs only on a normal start.
      ResultKt.throwOnFailure(result);
      ReportScheduler.stop();
      return Unit.INSTANCE;
   }

   // Not meant to be called; always fails.
   public SwitchConfigLoaderDelay() {
      super(0);
      throw null;
   }

   /**
    * Used both by SwitchConfigLoader, with a null continuation, and by create, with a real one.
    */
   public SwitchConfigLoaderDelay(int arity, Continuation continuation) {
      super(arity, continuation);
   }
}
