/*
 * Writes an error-level log line when the dialog it is attached to is cancelled; it holds no state
 * and takes no other action.
 */
package app.live.screen;

import android.content.DialogInterface;

import app.util3.Logger2;
import app.util3.AppUtils;

public final class ArrowClickListener implements DialogInterface.OnCancelListener {
    public ArrowClickListener() {
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Logger2.INSTANCE.e(AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
                AppUtils.unscramble("rsriae scvenlmne peoscrie"));
    }
}
