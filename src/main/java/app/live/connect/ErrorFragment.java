/*
 * On init, runs the base setup, shows the loading view if it exists and logs one event with a true
 * value. It supplies its own layout resource.
 */
package app.live.connect;

import android.view.View;

import com.normetra.app.live.R;

import app.util3.AppUtils;

public final class ErrorFragment extends ConnectLoadingView {
  @Override
  public void onInit() {
    super.onInit();
    View errorView = this.loadingView;
    if (errorView != null) {
      errorView.setVisibility(View.VISIBLE);
    }
    logEvent(AppUtils.unscramble("benfoenrtcoce_"),
        AppUtils.unscramble("heCcBoirteeendonf"), Boolean.TRUE);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.p2x;
  }
}
