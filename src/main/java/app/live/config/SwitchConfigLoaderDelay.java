package app.live.config;

import app.live.support.ReportScheduler;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Coroutine body that stops ReportScheduler in a single step without suspending.
 */
public final class SwitchConfigLoaderDelay extends kO implements pw_2 {
   @Override
   public final aZ_2<qI> create(Object scope, aZ_2<?> continuation) {
      // Arity is always 2, matching how SwitchConfigLoader constructs it. The scope argument is
      // unused.
      return (aZ_2<qI>) (aZ_2) new SwitchConfigLoaderDelay(2, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SwitchConfigLoaderDelay) (Object) this.create((Ge_2) scope, (aZ_2) continuation)).invokeSuspend(qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aB suspended = aB.COROUTINE_SUSPENDED;
      jp.y(result);
      ReportScheduler.stop();
      return qI.y;
   }

   // Not meant to be called; always fails.
   public SwitchConfigLoaderDelay() {
      super(0);
      throw null;
   }

   /**
    * SwitchConfigLoader passes a null continuation here, and create supplies a real one.
    */
   public SwitchConfigLoaderDelay(int arity, aZ_2 continuation) {
      super(arity, continuation);
   }
}
