/*
 * Continuation for LiveDialogController.showTransferBeansDialog: on resume it stores the value in
 * result, sets the sign bit of stateFlags and calls showTransferBeansDialog again with itself;
 * this class never sets the fragmentManager and owner fields.
 */
package com.normetra.app.live.internal.dialog;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerContinuation extends rHG.fg {
   public FragmentManager fragmentManager;
   public final LiveDialogController host;
   public Object result;
   public int stateFlags;
   public LiveDialogController owner;

   public FragmentManagerContinuation(LiveDialogController host, rEv.aZ_2<? super FragmentManagerContinuation> completion) {
      super((rEv.aZ_2) completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return LiveDialogController.showTransferBeansDialog(this.host, this);
   }
}
