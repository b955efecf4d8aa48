/*
 * On dismissal it sets owner.dialog to null, so LiveDialogController no longer holds the closed
 * dialog; no other state is touched.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

public final class DismissClearListener implements DialogInterface.OnDismissListener {
   public final LiveDialogController owner;

   public DismissClearListener(LiveDialogController owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.dialog = null;
   }
}
