/*
 * Runnable that makes the stored view clickable again; OpenPageClickListener posts it 600 ms after
 * a tap.
 */
package app.live.feature;

import android.view.View;

public final class OpenPageReenable implements Runnable {

  public final View view;

  public OpenPageReenable(final View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
