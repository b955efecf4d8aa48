package app.task;

import app.live.gift2.ConsumeRankHolder;

/**
 * The kind picks the work on the target: 3 hands the room's rank count to the consume-rank
 * holder again, once its list dialog has had time to close.
 */
public final class TaskRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public TaskRunnable(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 3:
            // Re-emits the current count to the holder's observer, which applies it, or posts this
            // task again while the dialog is still showing.
            ((ConsumeRankHolder) target).getViewModel().getRankState().trigger();
            break;
      }
   }
}
