/*
 * Handles a close tap on a PreviewFragment. It locks the view, releases the player, and finishes
 * the activity if one is attached. It then posts a CallStateEvent with code 12289 and no payload
 * on the shared EventBus, and re-enables the view after 600 ms.
 */
package app.live.feature;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.call.state.CallStateEvent;
import app.events5.EventBus;

public final class CloseClickListener implements View.OnClickListener {

  public final View view;

  public final PreviewFragment fragment;

  public CloseClickListener(final ImageView imageView, final PreviewFragment previewFragment) {
    this.view = imageView;
    this.fragment = previewFragment;
  }

  @Override
  public final void onClick(final View view) {
    final View view2 = this.view;
    view2.setClickable(false);
    final PreviewFragment previewFragment = this.fragment;
    // Only the finish step is guarded, so the player is released and the event is posted even when
    // no activity is attached.
    previewFragment.releasePlayer();
    final Activity activity = previewFragment.getActivity();
    if (activity != null) {
      activity.finish();
    }
    final EventBus eventBus = EventBus.INSTANCE;
    EventBus.postRequest(new CallStateEvent(12289, null));
    view2.postDelayed(new CloseReenable(view2), 600L);
  }
}
