/*
 * Supplies the layout resource for a ConnectLoadingView and adds no other behaviour.
 */
package app.live.connect;

import com.normetra.app.live.R;

public final class EmptyFragment extends ConnectLoadingView {

  @Override
  public int getLayoutRes() {
    return R.layout.p2q;
  }
}
