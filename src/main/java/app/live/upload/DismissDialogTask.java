/*
 * Coroutine body that dismisses one dialog; SignInDialogTask runs it through withContext on the
 * main dispatcher after its check-in request fails.
 */
package app.live.upload;

import android.app.Dialog;

public final class DismissDialogTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final Dialog dialog;

   public DismissDialogTask(Dialog dialog, kotlin.coroutines.Continuation<? super DismissDialogTask> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.dialog = dialog;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // create copies the dialog into a new instance, so each invoke works on a fresh task.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DismissDialogTask(this.dialog, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DismissDialogTask) (Object) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Dialog dialog = this.dialog;
      kotlin.Unit unit;
      // A null dialog is skipped and the body returns null instead of Unit; withContext passes
      // that null back to its caller.
      if (dialog != null) {
         dialog.dismiss();
         unit = kotlin.Unit.INSTANCE;
      } else {
         unit = null;
      }

      return unit;
   }
}
