/*
 * Shows a dialog tied to a FlowHolder and turns error codes into toasts. Every show path ends in
 * showDialog, which falls back to a loading dialog, sets cancelability and a DismissDispatcher,
 * and observes the holder's state with a CurrencyType wrapping the dialog. The wrappers then call
 * notifyDismissed, which registers BaseProvider.INSTANCE on the holder's error source with a null
 * owner.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.flowstate.FlowHolder;
import app.storage.ActivityUtils;
import app.upload2.DismissDispatcher;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import com.normetra.app.live.R;

import app.pay.PayPageLauncher;

public final class DialogHelper
{
    public static final void showDialogIfAlive(final FlowHolder flowLauncher, final Context context, final Dialog dialog) {
        // Only a FragmentActivity that is not finishing or destroyed gets the dialog, and flags 2
        // keep the supplied dialog and make it cancelable; notifyDismissed runs in either case.
        if (context instanceof FragmentActivity && !ActivityUtils.isFinishingOrDestroyed(context)) {
            showDialogWithFlags(flowLauncher, (FragmentActivity)context, dialog, 2);
        }
        notifyDismissed(flowLauncher);
    }
    
    public static final void showDialog(final FlowHolder flowLauncher, final LifecycleOwner lifecycleOwner, final Context context, final boolean cancelable, final Dialog dialog) {
        if (context == null) {
            // A null context returns before anything is registered on the holder.
            return;
        }
        Dialog shownDialog;
        if ((shownDialog = dialog) == null) {
            shownDialog = PayPageLauncher.createLoadingDialog(context);
        }
        Logger2.logger.d(AppUtils.unscramble("wogatniiLdh"), AppUtils.unscramble("lnlaioai=gdDog") + shownDialog);
        shownDialog.setCancelable(cancelable);
        shownDialog.setOnDismissListener(new DismissDispatcher(flowLauncher, 1));
        // Nothing here calls show on the dialog; it is passed to the observer that receives the
        // holder's state.
        flowLauncher.getState().observe(lifecycleOwner, new CurrencyType(shownDialog));
    }
    
    // Flag bit 2 makes the dialog cancelable, bit 4 ignores the given dialog.
    public static void showDialogWithFlags(final FlowHolder flowLauncher, final FragmentActivity activity, final Dialog dialog, final int flags) {
        // Example: flags 6 sets both bits, giving a cancelable call with a null dialog, so
        // showDialog falls back to a loading dialog; flags 2 keeps the given dialog.
        final boolean cancelable = (flags & 0x2) != 0x0;
        Dialog targetDialog = null;
        if ((flags & 0x4) != 0x0) {
            targetDialog = null;
        }
        else {
            targetDialog = dialog;
        }
        showDialog(flowLauncher, activity, activity, cancelable, targetDialog);
    }
    
    public static final void showDialogAndFinish(final FlowHolder flowLauncher, final FragmentActivity activity) {
        showDialogWithFlags(flowLauncher, activity, null, 6);
        notifyDismissed(flowLauncher);
    }
    
    public static final void notifyDismissed(final FlowHolder flowLauncher) {
        flowLauncher.getError().observe(null, BaseProvider.INSTANCE);
    }
    
    public static final void handleErrorCode(final String code, final String message) {
        // Matches by hash code first and confirms with equals, so a code whose hash collides but
        // whose text differs breaks out of the switch and reaches the message fallback.
        final int hashCode = code.hashCode();
        if (hashCode != 51508) {
            switch (hashCode) {
                case 54118329: {
                    if (code.equals(AppUtils.unscramble("90000"))) {
                        return;
                    }
                    break;
                }
                case 54118330: {
                    if (code.equals(AppUtils.unscramble("90010"))) {
                        ToastUtils.showShort(AppResources.getAppString(R.string.tmm));
                        return;
                    }
                    break;
                }
                case 54118331: {
                    if (code.equals(AppUtils.unscramble("90020"))) {
                        return;
                    }
                    break;
                }
            }
        }
        else if (code.equals(AppUtils.unscramble("400"))) {
            ToastUtils.showShort(AppResources.getAppString(R.string.tmm));
            return;
        }
        // Two of the known codes return with no toast and two show the fixed R.string.tmm text;
        // any other code shows message only when it is non-null and not blank.
        if (message != null && !kotlin.text.StringsKt.isBlank(message)) {
            ToastUtils.showShort(message);
        }
    }
}
