/*
 * Keeps one inner WebDialogController and opens URLs in a bottom dialog. openUrl creates the inner
 * controller on first use, builds the dialog from a layout and sizes it from an optional query
 * parameter. It then rounds the container's corners, starts loading the page, and hands the dialog
 * to DialogManager. dismiss asks the inner controller's JavaScript bridge to close and drops the
 * reference, so the next openUrl builds a new controller. bindWebView attaches a ComInfoJsImp
 * bridge to a web view while its activity is still alive.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.activity.login.ComInfoJsImp;
import com.normetra.app.live.internal.dialog.WebViewDestroyer;
import com.normetra.app.live.lib_commons.base.BaseWebView;
import com.normetra.lib.images.InflaterProvider;

import app.live.audit2.WebDialogHolder;
import app.live.content.RoundOutlineProvider;
import app.live.room6.RoomStateHelper;
import app.live.support.DialogManager;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.DialogFactory;
import view.ScreenMetrics;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds at most one internal.dialog.WebDialogController. It is created by the first openUrl and reused until dismiss.
 */
public final class WebDialogController implements WebDialogHolder {
    /**
     * Null until the first openUrl and again after dismiss; isShowing and dismiss treat null as
     * nothing open.
     */
    public com.normetra.app.live.internal.dialog.WebDialogController dialog;

    @Override
    public final void dismiss() {
        // The dialog is closed only through the bridge. Without a bridge, the reference is dropped
        // and nothing is closed here.
        com.normetra.app.live.internal.dialog.WebDialogController dialogController = this.dialog;
        if (dialogController != null) {
            ComInfoJsImp jsBridge = dialogController.jsBridge;
            if (jsBridge != null) {
                jsBridge.closeDialog();
            }
        }
        this.dialog = null;
    }

    @Override
    public final void bindWebView(WeakReference<AppCompatActivity> activityRef, BaseWebView webView, Dialog dialog) {
        // The activity is held weakly; if it has already been collected, no bridge is added.
        AppCompatActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        ComInfoJsImp jsBridge = new ComInfoJsImp(activity, webView, dialog);
        // The bridge is exposed to page scripts under a fixed interface name.
        webView.addJavascriptInterface(jsBridge, AppUtils.unscramble("DgitnsaJ"));
    }

    @Override
    public final void openUrl(Context context, String url) {
        // A later openUrl reuses the same inner controller but builds a new Dialog and replaces
        // its dialog field.
        if (this.dialog == null) {
            this.dialog = new com.normetra.app.live.internal.dialog.WebDialogController();
        }
        com.normetra.app.live.internal.dialog.WebDialogController ctrl = this.dialog;
        if (ctrl == null) {
            return;
        }
        // Optional height parameter. A value that is not a number is ignored and the
        // default height is used.
        String heightStr = Uri.parse(url).getQueryParameter(AppUtils.unscramble("htihorgi_tea"));
        Float heightRatio = null;
        if (heightStr != null) {
            try {
                heightRatio = Float.parseFloat(heightStr);
            } catch (NumberFormatException e) {
                heightRatio = null;
            }
        }
        View layoutView = InflaterProvider.from(context).inflate(R.layout.paa, null);
        // The third argument is false in secondary room mode; the other arguments are passed as
        // given.
        Dialog dialog = DialogFactory.createBottomDialog(context, layoutView, !RoomStateHelper.isSecondaryMode(), 0, false, true, 24);
        dialog.setCanceledOnTouchOutside(true);
        // Assigned before sizing and loading, because both of those steps read ctrl.dialog.
        ctrl.dialog = dialog;

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = null;
        Dialog dlg = ctrl.dialog;
        if (dlg != null) {
            Window win = dlg.getWindow();
            if (win != null) {
                lp = win.getAttributes();
            }
        }
        if (lp != null) {
            // Height is a percentage of the screen height, 68% unless the URL gives one
            float screenH = ScreenMetrics.screenHeight;
            float heightRatioF = heightRatio != null ? heightRatio.floatValue() : 68.0f;
            // For example, a screen height of 2000 px with no parameter gives 68 / 100 * 2000 =
            // 1360 px, and a parameter of 50 gives 1000 px. The result is truncated to int and its
            // range is not checked.
            lp.height = (int) (heightRatioF / 100 * screenH);
        }
        if (dialogWindow != null) {
            // Both windows come from the same Dialog, so whenever dialogWindow exists, lp has been
            // read from it and resized.
            dialogWindow.setAttributes(lp);
        }

        ctrl.container = layoutView.findViewById(R.id.kq6);
        // A 16 dp radius, converted to pixels, is used for the container's clip outline.
        float topRadius = UiUtils.dpToPx(16.0f);
        View view = ctrl.container;
        if (view != null) {
            view.setOutlineProvider(new RoundOutlineProvider(topRadius));
            view.setClipToOutline(true);
        }

        // The page starts loading before the dialog is shown. DialogManager gets a
        // WebViewDestroyer bound to this internal.dialog.WebDialogController.
        ctrl.loadPage(context, url, ctrl.dialog);
        CopyOnWriteArrayList<Dialog> shownDialogs = DialogManager.showingDialogs;
        DialogManager.showDialog(ctrl.dialog, new WebViewDestroyer(ctrl));
    }

    @Override
    public final boolean isShowing() {
        // Returns false when no controller or no Dialog has been built yet.
        com.normetra.app.live.internal.dialog.WebDialogController ctrl = this.dialog;
        if (ctrl != null) {
            Dialog inner = ctrl.dialog;
            if (inner != null) {
                return inner.isShowing();
            }
        }
        return false;
    }
}
