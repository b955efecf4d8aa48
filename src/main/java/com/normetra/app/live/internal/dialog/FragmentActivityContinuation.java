/*
 * Continuation for LiveDialogController.showTrialDialog: on resume it stores the value in result,
 * sets the sign bit of stateFlags and calls showTrialDialog again with itself; this class never
 * sets the activity and owner fields.
 */
package com.normetra.app.live.internal.dialog;

public final class FragmentActivityContinuation extends rHG.fg {
   public androidx.fragment.app.FragmentActivity activity;
   public final LiveDialogController host;
   public Object result;
   public int stateFlags;
   public LiveDialogController owner;

   public FragmentActivityContinuation(LiveDialogController host, rEv.aZ_2<? super FragmentActivityContinuation> completion) {
      super((rEv.aZ_2) completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return LiveDialogController.showTrialDialog(this.host, this);
   }
}
