/*
 * Runnable that makes the stored view clickable again; BackClickListener posts it 600 ms after a
 * tap.
 */
package app.live.feature;

import android.view.View;

public final class BackReenable implements Runnable {

  public final View view;

  public BackReenable(final View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
