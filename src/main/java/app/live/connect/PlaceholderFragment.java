/*
 * Shows the loading view on init and logs one event with a true value, as ErrorFragment does, but
 * it uses the same layout as EmptyFragment.
 */
package app.live.connect;

import android.view.View;

import com.normetra.app.live.R;

import app.util3.AppUtils;

public final class PlaceholderFragment extends ConnectLoadingView {
  @Override
  public void onInit() {
    super.onInit();
    View content = this.loadingView;
    if (content != null) {
      content.setVisibility(View.VISIBLE);
    }
    logEvent(AppUtils.unscramble("benfoenrtcoce_"),
        AppUtils.unscramble("heCcBoirteeendonf"), Boolean.TRUE);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.p2q;
  }
}
