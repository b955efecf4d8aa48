/*
 * Handles a back tap on a PreviewFragment. It disables the tapped view and finishes the host
 * activity only when the preview is not video media. It posts BackReenable to restore the view
 * after 600 ms.
 */
package app.live.feature;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class BackClickListener implements View.OnClickListener {

  public final View view;

  public final PreviewFragment fragment;

  public BackClickListener(final ImageView imageView, final PreviewFragment previewFragment) {
    this.view = imageView;
    this.fragment = previewFragment;
  }

  @Override
  public final void onClick(final View view) {
    final View view2 = this.view;
    view2.setClickable(false);
    final PreviewFragment previewFragment = this.fragment;
    // For video media the tap only locks the view briefly and does nothing else.
    if (!previewFragment.isVideoMedia()) {
      final Activity activity = previewFragment.getActivity();
      if (activity != null) {
        activity.finish();
      }
    }
    view2.postDelayed(new BackReenable(view2), 600L);
  }
}
