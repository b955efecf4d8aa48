/*
 * Reacts to a cancel by updating the shared LiveDialogController state first, then resuming the
 * waiting coroutine, then reporting.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import analytics.CallLabels;
import app.live.report.DeviceInfoReporter;
import app.util3.AppUtils;

/**
 * 弹窗取消时清空 pendingResult，以 true 恢复协程并上报
 */
public final class CancelResumeListener implements DialogInterface.OnCancelListener {
   public final rYo.h1_2<Boolean> continuation;
   public final LiveDialogController owner;

   public CancelResumeListener(LiveDialogController owner, rYo.kg_2 continuation) {
      this.owner = owner;
      this.continuation = continuation;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      this.owner.pendingResult = null;
      rYo.h1_2<Boolean> continuation = this.continuation;
      // Resumes only while isActive reports true; the report below runs either way.
      if(continuation.isActive()) {
         continuation.resumeWith(Boolean.TRUE);
      }

      DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("SUtpart"), CallLabels.LABEL);
   }
}
