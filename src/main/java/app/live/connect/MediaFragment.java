/*
 * Uses the same layout as EmptyFragment. On init it hides the call button and shows the loading
 * view, and on start it logs two events with true values after the base start.
 */
package app.live.connect;

import android.view.View;

import com.normetra.app.live.R;

import app.util3.AppUtils;

public final class MediaFragment extends ConnectLoadingView {
  @Override
  public int getLayoutRes() {
    return R.layout.p2q;
  }

  @Override
  public void onStart() {
    super.onStart();
    logEvent(AppUtils.unscramble("benfoenrtcoce_"),
        AppUtils.unscramble("heCcBoirteeendonf"), Boolean.TRUE);
    logEvent(AppUtils.unscramble("v_oadidioue"), AppUtils.unscramble("arnwes"), Boolean.TRUE);
  }

  @Override
  public void onInit() {
    super.onInit();
    View button = this.callButton;
    if (button != null) {
      // INVISIBLE rather than GONE keeps the button's space in the layout.
      button.setVisibility(View.INVISIBLE);
    }
    View loading = this.loadingView;
    if (loading != null) {
      loading.setVisibility(View.VISIBLE);
    }
  }
}
