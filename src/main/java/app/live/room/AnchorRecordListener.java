/*
 * Playback listener tied to one AnchorRecordActivity. Each status event is logged with its code,
 * stored in the activity's statusCode field, then passed to updateRecordState.
 */
package app.live.room;

import app.audio.PlaybackListener;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.internal.activity.AnchorRecordActivity;

import app.support.LogHelper;

/**
 * Logs each status change and hands the new status to the anchor record screen.
 */
public final class AnchorRecordListener implements PlaybackListener {
    public final AnchorRecordActivity activity;

    public AnchorRecordListener(AnchorRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int statusCode) {
        Logger2 logger = Logger2.instance;
        String tag = AppUtils.unscramble("ArrodehcRonc");
        LogHelper.logWithInt("oyaa ultntnSgtehstsraCaPed=e", new StringBuilder(), statusCode, tag);
        // The field is written before updateRecordState runs, so the field already holds the new
        // code during that call.
        activity.statusCode = statusCode;
        activity.updateRecordState(statusCode);
    }
}
