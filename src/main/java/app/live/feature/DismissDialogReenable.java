/*
 * Runnable that makes the stored view clickable again; DismissDialogClickListener posts it 600 ms
 * after a tap.
 */
package app.live.feature;

import android.view.View;

public final class DismissDialogReenable implements Runnable {

  public final View view;

  public DismissDialogReenable(final View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
