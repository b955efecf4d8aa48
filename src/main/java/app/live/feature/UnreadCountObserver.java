/*
 * Observer that writes each emitted Integer into a MeFragment text view. A null value shows the
 * text "null" through String.valueOf, and nothing happens when the view is not available.
 */
package app.live.feature;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class UnreadCountObserver implements Observer {

  public final MeFragment fragment;

  public UnreadCountObserver(final MeFragment meFragment) {
    this.fragment = meFragment;
  }

  @Override
  public final void onChanged(final Object obj) {
    final Integer n = (Integer) obj;
    final TextView textView = this.fragment.followingView.getValue();
    if (textView != null) {
      textView.setText(String.valueOf(n));
    }
  }
}
