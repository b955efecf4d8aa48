/*
 * Builds and owns a MediaRecorder that records video from an input surface plus microphone audio
 * into the file at outputPath, sized from a CameraOutputConfig. The surface is a lazy value that
 * the constructor forces at once, so it exists before the recorder is configured. Results are
 * reported through onFinished, which the error listener calls with false.
 */
package app.camera2;

import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;

import app.util3.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RecordingSession {

    public final String outputPath;

    public final MediaRecorder recorder;

    public final int orientationHint;
    public final Function1<Boolean, Unit> onFinished;
    public final Lazy surface;
    public final CameraOutputConfig config;

    public RecordingSession(CameraOutputConfig config, int orientationHint, String outputPath, Function1<Boolean, Unit> onFinished) {
        this.config = config;
        this.orientationHint = orientationHint;
        this.outputPath = outputPath;
        this.onFinished = onFinished;
        // The lazy surface is forced on the next line, so configureRecorder always receives a
        // created surface.
        this.surface = LazyKt.lazy(new RecorderSurfaceProvider(this));
        this.recorder = configureRecorder((Surface) this.surface.getValue());
    }

    public final MediaRecorder configureRecorder(Surface surface2) {
        MediaRecorder mediaRecorder = new MediaRecorder();
        // Audio source 1 is MIC, video source 2 is SURFACE and output format 2 is MPEG_4;
        // MediaRecorder needs sources set before the output format, and the format before the
        // encoders and the size.
        mediaRecorder.setAudioSource(1);
        mediaRecorder.setVideoSource(2);
        mediaRecorder.setOutputFormat(2);
        mediaRecorder.setOutputFile(this.outputPath);
        mediaRecorder.setVideoEncodingBitRate(10000000);
        if (this.config.getSensorOrientation() > 0) {
            mediaRecorder.setVideoFrameRate(this.config.getSensorOrientation());
        }
        mediaRecorder.setVideoSize(this.config.getOutputSize().getWidth(), this.config.getOutputSize().getHeight());
        // Video encoder 2 is H264 at 10 Mbit/s, and audio encoder 3 is AAC at 128 kbit/s and 44.1
        // kHz.
        mediaRecorder.setVideoEncoder(2);
        mediaRecorder.setAudioEncoder(3);
        mediaRecorder.setAudioEncodingBitRate(128000);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setInputSurface(surface2);
        mediaRecorder.setOrientationHint(this.orientationHint);
        mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
        String tag = AppUtils.unscramble("xnrp-eecaEpdshorrW");
        Log.d(tag, AppUtils.unscramble("rd=ecw erro") + this.config.getOutputSize().getWidth() + AppUtils.unscramble(",=h") + this.config.getOutputSize().getHeight());
        return mediaRecorder;
    }
}
