/*
 * Handles a tap in an UploadDialogFragment by starting LivePlayerActivity with a fixed string
 * argument, using the context of the fragment's root view. If the root view or its context is
 * null, nothing launches. The tapped view is locked, and OpenPageReenable restores it after 600
 * ms.
 */
package app.live.feature;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.home.live.ui.pages.tabs.LivePlayerActivity;
import util.StringDecoder2;

public final class OpenPageClickListener implements View.OnClickListener {

  public final View view;

  public final UploadDialogFragment fragment;

  public OpenPageClickListener(final TextView textView, final UploadDialogFragment uploadDialogFragment) {
    this.view = textView;
    this.fragment = uploadDialogFragment;
  }

  @Override
  public final void onClick(final View view) {
    final View view2 = this.view;
    view2.setClickable(false);
    final View rootView = this.fragment.rootView;
    if (rootView != null) {
      final Context context = rootView.getContext();
      if (context != null) {
        LivePlayerActivity.Launcher.INSTANCE.start(context, StringDecoder2.scrambledString("VIEOD"));
      }
    }
    view2.postDelayed(new OpenPageReenable(view2), 600L);
  }
}
