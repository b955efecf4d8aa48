/*
 * One click listener whose action is chosen by the kind given to its constructor. The target is
 * cast to the type that branch needs, so pairing a kind with the wrong target throws
 * ClassCastException on click. Kind 0 closes or advances a verify screen, and kind 1 stores an
 * input field's text and shows it in a toast. Kind 2 opens a web pay page with the user's uid and
 * a source tag added as query parameters. Kind 3 forwards the click to a capture layout's
 * listener, and any other kind dismisses a confirm dialog.
 */
package app.callback3;

import app.main.home.ui.entry.WebPayActivity;

import app.home.main.ui.pages.verify.NextStepActivity;
import app.home.main.ui.pages.verify.VerifyActivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.luck.picture.lib.camera.view.CaptureLayout;

import app.util3.AppUtils;
import app.util3.ToastUtils;

import app.storage.KvStore;

import app.events4.EventReporter;

import app.analytics2.EventBuilder;

import app.log.Logs;

import app.support.CommonHelpers;

import app.data.UserSession;

import pay.PayPageHolder;

import capture.CaptureClickListener;

import ui.dialog.ConfirmDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 3 have their own branch and every other
     * value falls to the dialog case.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its real type must match the kind.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerifyActivity verifyActivity = (VerifyActivity) target;
                // A verified screen simply closes; otherwise the next step screen opens on top of
                // it and an event is logged only on that path.
                if (verifyActivity.isVerified()) {
                    verifyActivity.finish();
                } else {
                    verifyActivity.startActivity(new Intent(verifyActivity, NextStepActivity.class));
                    Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("isp_tiknrse")), false, 3);
                }
                break;
            case 1:
                EditText input = (EditText) target;
                String s = input.getText().toString();
                String key = AppUtils.unscramble("cuo");
                // The text is stored with no emptiness check, so an empty field still writes a
                // value under the fixed key.
                KvStore.putValue(s, key);
                // The toast shows a fixed prefix followed by exactly the text that was just
                // stored.
                ToastUtils.showLong(AppUtils.unscramble("so tc:eu").concat(s));
                break;
            case 2:
                PayPageHolder payHolder = (PayPageHolder) target;
                androidx.fragment.app.FragmentActivity host = payHolder.fragment;
                if (host == null) {
                    host = null;
                }
                String pageUrl = WebPayActivity.PAGE_URL;
                String uidKey = AppUtils.unscramble("ttrdiaeUg");

                String uid;
                final UserInfo user = payHolder.userProperties;
                // The uid is taken from the holder's user info when present; with no user or a
                // null uid, the result of unscramble on an empty literal is used, so the parameter
                // is still appended.
                if (user != null) {
                    uid = user.getUid();
                } else {
                    uid = null;
                }
                String uidValue;
                if (uid != null) {
                    uidValue = uid;
                } else {
                    uidValue = AppUtils.unscramble("");
                }

                // The query is built in two steps, uid first and then the from parameter, so the
                // from parameter follows the uid one in the URL.
                String withUid = CommonHelpers.appendQueryParam(pageUrl, uidKey, uidValue);
                String withFrom = CommonHelpers.appendQueryParam(withUid, AppUtils.unscramble("from"), AppUtils.unscramble("igae_pm"));

                WebPayActivity.Launcher.start(host, withFrom, false);
                // The click report carries the same source tag that went into the URL, plus the
                // current user type.
                EventReporter.reportRoleWithFrom(AppUtils.unscramble("clcki"), UserSession.getUserType(), AppUtils.unscramble("igae_pm"));
                break;
            case 3:
                // fl is null when no capture listener was set, and the click is then ignored.
                CaptureClickListener clickListener = ((CaptureLayout) target).fl;
                if (clickListener != null) {
                    clickListener.onClick();
                }
                break;
            default:
                ConfirmDialog dialog = (ConfirmDialog) target;
                dialog.dismiss();
                break;
        }
    }
}
