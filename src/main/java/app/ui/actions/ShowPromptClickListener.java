/*
 * Click handler that opens a prompt dialog in the fragment's activity and stores it in the
 * fragment's promptDialog field. Action type 3 selects one string with a GiftResource handler.
 * Every other value selects another string with an AuditScene handler.
 */
package app.ui.actions;

import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.R;

import prompt.LifecycleScopes;
import app.util3.AppResources;

public final class ShowPromptClickListener implements View.OnClickListener {

   public final View view;

   public final ContactRequest fragment;

   public ShowPromptClickListener(ImageView view, ContactRequest fragment) {
      this.view = view;
      this.fragment = fragment;
   }

   public final void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      int actionType = ContactRequest.actionType;
      ContactRequest fragment = this.fragment;
      // The prompt text and its confirm action depend on the current action type.
      if (actionType == 3) {
         (fragment.promptDialog = LifecycleScopes.createDialog(fragment.requireActivity(), AppResources.getString(R.string.s90), new GiftResource(fragment))).show();
      } else {
         (fragment.promptDialog = LifecycleScopes.createDialog(fragment.requireActivity(), AppResources.getString(R.string.s9v), new AuditScene(fragment))).show();
      }

      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         @Override
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
