/*
 * Applies a join-state code to an AbstractLiveRoom. Code 5001 logs twice and posts event 4121 with
 * no payload, code 5002 shows a toast, and codes other than 5001, 5002 and 5007 are logged.
 * Afterwards the room reports the state only when the code differs from joinState, and joinState
 * is then set to the code.
 */
package app.live.room3;

import com.normetra.app.live.R;

import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;
import com.normetra.app.live.diagnostics.MessageFilter;

public final class StateChangeRunnable implements Runnable {

    public final int code;

    public final AbstractLiveRoom owner;

    public final String message;

    public StateChangeRunnable(int i, AbstractLiveRoom abstractLiveRoom, String str) {
        this.code = i;
        this.owner = abstractLiveRoom;
        this.message = str;
    }

    @Override
    public final void run() {
        int i = this.code;
        if (i != 5001) {
            if (i != 5002) {
                if (i != 5007) {
                    Logger2.instance.e(AbstractLiveRoom.TAG, AppUtils.unscramble("rrocrtCe e odr") + i);
                }
            } else {
                ToastUtils.showShort(AppResources.getAppString(R.string.sed));
            }
        } else {
            AppUtils.unscramble("");
            Integer boxedCode = i;
            Logger2 logger = Logger2.instance;
            String errorMessage = AppUtils.unscramble("tE=rarootrs") + boxedCode;
            logger.e(AbstractLiveRoom.TAG, errorMessage);
            logger.d(AppUtils.unscramble("dgalni-gto"), AppUtils.unscramble("BirntearetgotrLan oeCrrelEmovlStrossia"));
            MessageFilter.postEvent(4121, null);
        }
        AbstractLiveRoom abstractLiveRoom = this.owner;
        // Example: with joinState at 5001, code 5001 skips reportState. A later 5007 reports the
        // state and replaces joinState.
        if (abstractLiveRoom.joinState != i) {
            abstractLiveRoom.reportState(i, this.message);
        }
        abstractLiveRoom.joinState = i;
    }
}
