/*
 * Closes a ProfileFragment dialog on tap. When buildPageEvent returns an event, it first logs that
 * event with a fixed parameter. The tapped view is locked, and DismissDialogReenable makes it
 * clickable again after 600 ms.
 */
package app.live.feature;

import android.app.AlertDialog;
import android.view.View;

import app.analytics2.EventBuilder;
import app.log.Reporter;
import util.StringDecoder2;

public final class DismissDialogClickListener implements View.OnClickListener {

  public final View view;

  public final ProfileFragment fragment;

  public final AlertDialog dialog;

  public DismissDialogClickListener(final View view, final ProfileFragment profileFragment, final AlertDialog alertDialog) {
    this.view = view;
    this.fragment = profileFragment;
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(final View view) {
    final View view2 = this.view;
    view2.setClickable(false);
    // buildPageEvent may return null; the dialog is then dismissed without logging.
    final EventBuilder eventBuilder = ProfileFragment.buildPageEvent(this.fragment);
    if (eventBuilder != null) {
      eventBuilder.putParam(StringDecoder2.scrambledString("uanceois_tr"), StringDecoder2.scrambledString("arklavricangl_n__aeoacadt"));
      Reporter.Logs.report(eventBuilder, false, 3);
    }
    this.dialog.dismiss();
    view2.postDelayed(new DismissDialogReenable(view2), 600L);
  }
}
