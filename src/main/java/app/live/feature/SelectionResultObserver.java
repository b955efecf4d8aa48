/*
 * Observer for a PreviewFragment that posts each emitted list on the EventBus as a CallMemberIds
 * event, then finishes the host activity if one is attached. The event is posted first, so it goes
 * out even when no activity remains. A non-list value fails the cast.
 */
package app.live.feature;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.call.state.CallMemberIds;
import app.events5.EventBus;

import java.util.List;

public final class SelectionResultObserver implements Observer {
  public final PreviewFragment fragment;

  public SelectionResultObserver(final PreviewFragment previewFragment) {
    this.fragment = previewFragment;
  }

  @Override
  public final void onChanged(final Object obj) {
    final List list = (List) obj;
    final EventBus eventBus = EventBus.INSTANCE;
    EventBus.post(new CallMemberIds(list));
    final Activity activity = this.fragment.getActivity();
    if (activity != null) {
      activity.finish();
    }
  }
}
