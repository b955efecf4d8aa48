/*
 * Dismiss listener shared by two kinds of target and chosen by switchingField. With 0, the target
 * is an UploadDialog whose picker, if set, is released. Any other value treats the target as a
 * CallInfo and logs an analytics event carrying the call's channel id, the user's uid and the call
 * tag id.
 */
package app.dranotix;

import android.content.DialogInterface;

import app.analytics2.EventBuilder;
import app.analytics2.ListAppender;
import app.live.call.CallInfo;
import app.log.Logs;
import app.upload2.MediaPickerController;
import app.util3.AppUtils;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    /**
     * Decides both the branch and how target is cast, so the pair must match. A non-zero value
     * with an UploadDialog target throws ClassCastException on dismiss.
     */
    public final int switchingField;
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MediaPickerController picker;
        EventBuilder builder;
        switch (this.switchingField) {
            case 0:
                picker = ((UploadDialog) this.target).picker;
                // A null picker is skipped, so dismissing before any media was loaded does
                // nothing.
                if (picker != null) {
                    picker.release();
                }
                break;
            default:
                CallInfo callInfo = (CallInfo) this.target;
                builder = new EventBuilder(AppUtils.unscramble("prsmou_oh"));
                builder.putParam(ListAppender.append("dgsoecla_oil", builder, ListAppender.append("lcvlli_ae", builder, AppUtils.unscramble("type"), "stgea"), "ci_dath"), callInfo.getCallData().getChannelId());
                builder.putParam(AppUtils.unscramble("ttaueg_dri"), callInfo.getUser().getUid());
                builder.putParam(AppUtils.unscramble("ctdali_a_gl"), callInfo.getExtraInfo().getCallTagId());
                // The event is built fully, with type, channel, user and tag, before it is
                // flushed.
                Logs.Defaults.flush(builder, false, 3);
        }
    }

    public DialogDismissHandler(Object target, int switchingField) {
        this.switchingField = switchingField;
        this.target = target;
    }
}
