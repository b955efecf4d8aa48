/*
 * Handles a result code on a LiveRtcPresenter. Code 5002 shows a short toast, and codes other than
 * 5001, 5002 and 5007 are logged as errors. The presenter's onError is called only when the code
 * differs from the stored retry count, which is then set to the code.
 */
package app.live.room3;

import com.normetra.app.live.R;

import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

public final class ResultRunnable implements Runnable {

    public final int code;

    public final LiveRtcPresenter owner;

    public final String message;

    public ResultRunnable(int i, LiveRtcPresenter liveRtcPresenter, String str) {
        this.code = i;
        this.owner = liveRtcPresenter;
        this.message = str;
    }

    @Override
    public final void run() {
        int i = this.code;
        if (i != 5001) {
            if (i == 5002) {
                ToastUtils.showShort(AppResources.getAppString(R.string.sed));
            } else if (i != 5007) {
                Integer valueOf = Integer.valueOf(i);
                Logger2.instance.e(AppUtils.unscramble("xlLolsaClGvoonhe-riltrbe"), AppUtils.unscramble("tE=rarootrs") + valueOf);
            }
        }
        LiveRtcPresenter liveRtcPresenter = this.owner;
        // Example: two runs with code 5002 in a row show the toast twice but call onError once,
        // because the second run finds retryCount already at 5002.
        if (liveRtcPresenter.getRetryCount() != this.code) {
            liveRtcPresenter.onError(this.code, this.message);
        }
        this.owner.setRetryCount(this.code);
    }
}
