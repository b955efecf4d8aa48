package app.dispatch4;

import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.exoplayer2.Player;
import com.normetra.app.live.internal.dialog.GuideDialogKt;
import com.normetra.app.live.lib_commons.model.GuideData;
import com.netease.nim.uikit.business.session.module.Container;

import app.util3.AppUtils;

import app.bridge2.JsBridgeHandler;
import app.bridge2.WebResponse;

import app.player2.PlayerController;

import app.live.ui5.GameWebFragment;

import app.base.LayoutDirDialog;

import app.live.voicechat.ViewHolderMarker;

import kotlin.jvm.functions.Function0;

// kind selects which posted action to run; target is the object that action works on.
public final class ViewActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); values other than 0 to 8 fall to the default branch, which
     * casts target to ViewHolderMarker.
     */
    public final int kind;
    public final Object target;

    /**
     * Each branch casts target to its own type, so a kind and target that don't match throw
     * ClassCastException.
     */
    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            BooleanProvider.dispatch((BooleanProvider) target);
            break;
        case 1:
            ((androidx.appcompat.widget.IZ_2) target).bD(false);
            break;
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
            ((JsBridgeHandler) target).onResult.invoke(WebResponse.NoData.INSTANCE);
            break;
        case 7:
            WebView webView = ((GameWebFragment) target).webView;
            if (webView != null) {
                // Resumes the WebView's timers and rendering, which onPause stops.
                webView.onResume();
            }
            break;
        case 8:
            {
                PlayerController controller = (PlayerController) target;
                Player player = controller.player;
                if (player != null) {
                    player.addListener(controller.playerListener);
                }
            }
            break;
        default:
            // focus the input, move the cursor to the end once, and show the keyboard
            {
                ViewHolderMarker m = (ViewHolderMarker) target;
                EditText editText = m.editText;
                if (editText != null) {
                    editText.requestFocus();
                    // The cursor is moved to the end only the first time; later focus keeps the
                    // user's position.
                    if (!m.selectionSet) {
                        editText.setSelection(editText.getText().length());
                        m.selectionSet = true;
                    }
                    Container container = m.container;
                    InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(AppUtils.unscramble("i_otdeupmhnt"));
                    // Flag 0 requests the keyboard with no extra show flags.
                    imm.showSoftInput(editText, 0);
                    container.proxy.onInputPanelExpand();
                }
            }
            break;
        }
    }
}
