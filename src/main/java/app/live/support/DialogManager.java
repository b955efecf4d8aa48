/*
 * Shows dialogs only when their activity is not in picture-in-picture mode, and tracks the ones
 * added while inside a live room. It can also close every showing dialog fragment across a
 * fragment tree. showDialog gives each dialog a DismissCallback, which runs the caller's callback
 * and drops the dialog from showingDialogs. As a result, the list holds live-room dialogs that
 * have not yet been dismissed.
 */
package app.live.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.live.room3.PictureInPictureUtils;
import app.live.room6.RoomStateHelper;
import app.storage.ActivityUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DialogManager {

    public static final CopyOnWriteArrayList<Pair<FragmentManager, DialogFragment>> pendingFragments = new CopyOnWriteArrayList<>();

    /**
     * Filled by showDialog only while in a live room, and pruned by DismissCallback. A
     * copy-on-write list lets readers iterate while dialogs are being added or removed.
     */
    public static final CopyOnWriteArrayList<Dialog> showingDialogs = new CopyOnWriteArrayList<>();

    // Shows the dialog unless its activity (or the activity behind a themed context) is in picture-in-picture mode
    public static void showDialog(Dialog dialog, Function0 function0) {
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (!(context instanceof Activity) || !PictureInPictureUtils.isInPipMode((Activity) context)) {
                // A dialog built on a themed wrapper reaches its activity only through
                // getBaseContext, so the picture-in-picture check is repeated on that base
                // context.
                if (!(context instanceof ContextThemeWrapper) || !(((ContextThemeWrapper) context).getBaseContext() instanceof Activity) || !PictureInPictureUtils.isInPipMode((Activity) ((ContextThemeWrapper) context).getBaseContext())) {
                    boolean inLiveRoom = RoomStateHelper.isInLiveRoom();
                    if (inLiveRoom) {
                        showingDialogs.add(dialog);
                    }
                    // The listener is attached before show is called. It is attached even when
                    // show is then skipped because the activity is destroyed.
                    dialog.setOnDismissListener(new DismissCallback(function0, inLiveRoom, dialog));
                    if (!ActivityUtils.isActivityDestroyed(context)) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } catch (Exception e) {
            // Any exception from the checks or from show is logged by its message and swallowed,
            // so callers get no signal that the dialog did not appear.
            Logger2.INSTANCE.e(AppUtils.decode("xiMeDahorg-gaslna"), String.valueOf(e.getMessage()));
        }
    }

    // Dismisses showing dialog fragments, searching child fragments of the others
    public static void dismissAll(List list) {
        // The raw list is cast to fragments. A showing dialog fragment is dismissed and its
        // children are not searched. Any other fragment is searched recursively through its child
        // fragment manager.
        for (Fragment fragment : (List<Fragment>) list) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog == null || !dialog.isShowing()) {
                dismissAll(fragment.getChildFragmentManager().getFragments());
            } else {
                Logger2.INSTANCE.d(AppUtils.decode("xiMeDahorg-gaslna"), AppUtils.decode("c=hldi") + fragment);
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
