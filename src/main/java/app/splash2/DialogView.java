package app.splash2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.base.LifecycleAttachedView;

/**
 * Owns the dialog it may show. onDetached dismisses it and drops the reference, so repeated
 * detaches do nothing more.
 */
public final class DialogView extends LifecycleAttachedView {
   public AlertDialog dialog;
   public boolean shown;

   @Override
   public final void onDetached() {
      Dialog dialog = this.dialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      this.dialog = null;
   }

   @Override
   public final void bindView(View view) {
   }

   public DialogView(View view, LifecycleOwner lifecycleOwner, boolean enabled) {
      super(view, lifecycleOwner, enabled);
   }
}
