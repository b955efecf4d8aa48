/*
 * Runs one of several deferred actions on target, chosen by kind. The actions are: invoking a
 * callback, dismissing a dialog, showing a guide, answering a web bridge call with no data,
 * resuming a WebView, or attaching a player listener. Each branch casts target to its own type.
 * Kinds without a branch leave the switch and do nothing.
 */
package app.dispatch4;

import android.webkit.WebView;

import com.google.android.exoplayer2.Player;
import com.normetra.app.live.internal.dialog.GuideDialogKt;
import com.normetra.app.live.lib_commons.model.GuideData;


import app.bridge2.JsBridgeHandler;
import app.bridge2.WebResponse;

import app.player2.PlayerController;

import app.live.ui5.GameWebFragment;

import app.base.LayoutDirDialog;


import kotlin.jvm.functions.Function0;

// kind selects which posted action to run; target is the object that action works on.
public final class ViewActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); other values run nothing.
     */
    public final int kind;
    public final Object target;

    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 2:
            throw null;
        case 3:
            ((Function0) target).invoke();
            break;
        case 4:
            ((LayoutDirDialog) target).dismiss();
            break;
        case 5:
            GuideDialogKt.showGuide((GuideData) target);
            break;
        case 6:
            ((JsBridgeHandler) target).getOnResult().invoke(WebResponse.NoData.INSTANCE);
            break;
        case 7:
            WebView webView = ((GameWebFragment) target).getWebView();
            // getWebView can return null here, in which case the resume is skipped.
            if (webView != null) {
                webView.onResume();
            }
            break;
        case 8:
            {
                PlayerController controller = (PlayerController) target;
                // The listener is added only when the controller already holds a player. With
                // none, this runnable does not attach or retry.
                Player player = controller.player;
                if (player != null) {
                    player.addListener(controller.playerListener);
                }
            }
            break;
        }
    }
}
