/*
 * Bridges a dialog's dismiss callback to a waiting Continuation; TipDialogShowJob installs it
 * after show so that the tip's callback completes when the dialog closes.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

/**
 * 弹窗关闭时以 true 恢复协程
 */
public final class DismissResumeListener implements DialogInterface.OnDismissListener {
   public final kotlin.coroutines.Continuation<Boolean> callback;

   public DismissResumeListener(kotlin.coroutines.Continuation<? super Boolean> callback) {
      this.callback = (kotlin.coroutines.Continuation<Boolean>) callback;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // The value is TRUE on every dismiss, because the listener cannot tell how the dialog was
      // closed.
      Boolean dismissed = Boolean.TRUE;
      this.callback.resumeWith(dismissed);
   }
}
