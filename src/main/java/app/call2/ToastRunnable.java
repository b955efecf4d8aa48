/*
 * Shows a short toast with a fixed string resource and then starts a session query through AppInit
 * with a fixed tag.
 */
package app.call2;

import com.normetra.app.live.R;

import app.chat.msg.AppInit;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import kotlin.Lazy;

public final class ToastRunnable implements Runnable {
  public final int messageResId;

  public ToastRunnable() {
      // The resource id is fixed at construction, so every instance shows the same text.
      this.messageResId = R.string.td_;
  }

  @Override
  public final void run() {
      Lazy mainLooper = ToastUtils.mainLooperLazy;
      ToastUtils.showShort(AppResources.getAppString(this.messageResId));
      // Runs after the toast is shown, on whatever thread runs this Runnable.
      AppInit.launchSessionQuery(AppInit.instance, AppUtils.unscramble("nofmni_lli_iag"));
  }
}
