package app.camera2;

import android.util.Log;
import android.view.Surface;

import app.util3.AppUtils;

import java.io.File;

public final class RecordingStopper {

    public final Surface surface;
    public final RecordingSession session;

    public RecordingStopper(RecordingSession session, Surface surface) {
        this.session = session;
        this.surface = surface;
    }

    /**
     * Reports true once the recorder stops. MediaRecorder.stop throws a RuntimeException when no
     * valid data was recorded, and in that case false is reported and the partial file is deleted.
     */
    public final void stop() {
        RecordingSession recordingSession = this.session;
        String str = recordingSession.outputPath;
        try {
            recordingSession.recorder.stop();
            recordingSession.onFinished.invoke(Boolean.TRUE);
        } catch (RuntimeException unused) {
            recordingSession.onFinished.invoke(Boolean.FALSE);
            Log.d(AppUtils.unscramble("xnrp-eecaEpdshorrW"), AppUtils.unscramble("RmenoiliiyeauEitseelrtitpcme )csadf(p) an:l t(ar tot tmdsx e"));
            try {
                new File(str).delete();
            } catch (Exception unused2) {
                Log.d(AppUtils.unscramble("xnrp-eecaEpdshorrW"), AppUtils.unscramble("deht=pel tea") + str + AppUtils.unscramble(" reror"));
            }
        }
        ((Surface) recordingSession.surface.getValue()).release();
    }
}
