package app.debug;

import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;
import rYo.Md;

/**
 * Waits half a second, then ends the whole process with exit status 0. Once the wait is over it
 * never returns normally.
 */
public final class ExitDelayCoroutine extends kO implements pw_2 {
   public int label;

   public ExitDelayCoroutine(int arity, aZ_2 completion) {
      super(arity, completion);
   }

   @Override
   public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
      return (aZ_2<qI>) (aZ_2) new ExitDelayCoroutine(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ExitDelayCoroutine) (Object) this.create((Ge_2) scope, (aZ_2) completion)).invokeSuspend(qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aB suspended = aB.COROUTINE_SUSPENDED;
      // label 0 is the first entry and label 1 is the resume after the wait. Any other value means
      // a resume out of order.
      switch (this.label) {
         case 0:
            jp.y(result);
            // label is set before the wait, so a suspended wait resumes into case 1 instead of
            // starting over.
            this.label = 1;
            // Wait half a second before the process ends
            if (Md.ab(500L, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            jp.y(result);
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      System.exit(0);
      // This throw is reached only if exit returns, which it does not once the process ends.
      throw new RuntimeException(AppUtils.unscramble("Smtu a ewue  yeedlhtsdaM.to,iptJerml o. r otilahxypsnsr tseVlni w"));
   }
}
