/*
 * Logs any MediaRecorder error with its what and extra codes, then reports failure by invoking the
 * owning RecordingSession's onFinished callback with false; it does not stop or release the
 * recorder itself.
 */
package app.camera2;

import android.media.MediaRecorder;
import android.util.Log;

import app.camera.dispatch.ListHasher;
import app.util3.AppUtils;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    public final RecordingSession session;

    public RecorderErrorListener(RecordingSession session) {
        this.session = session;
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int i, int i2) {
        Log.e(AppUtils.unscramble("xnrp-eecaEpdshorrW"), ListHasher.buildMessage("rdoaort wrhrcee =r", new StringBuilder(), i, ",ar=xte", i2));
        this.session.onFinished.invoke(Boolean.FALSE);
    }
}
