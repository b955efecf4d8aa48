package app.live.upload;

import android.app.Dialog;

/**
 * Coroutine body that dismisses the dialog without suspending.
 */
public final class DismissDialogTask extends rHG.kO implements rQa.pw_2 {
   public final Dialog dialog;

   public DismissDialogTask(Dialog dialog, rEv.aZ_2<? super DismissDialogTask> completion) {
      super(2, (rEv.aZ_2) completion);
      this.dialog = dialog;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new DismissDialogTask(this.dialog, (rEv.aZ_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DismissDialogTask) (Object) this.create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rCY.jp.y(result);
      Dialog dialog = this.dialog;
      rCY.qI unit;
      // With a null dialog nothing is dismissed, and the body returns null instead of the unit
      // value.
      if (dialog != null) {
         dialog.dismiss();
         unit = rCY.qI.y;
      } else {
         unit = null;
      }

      return unit;
   }
}
