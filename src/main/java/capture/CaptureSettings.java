package capture;

import android.hardware.camera2.CameraCaptureSession;

import options.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One capture request for the camera session: its camera2 template, whether it goes to the
 * repeating surfaces, the request settings and the callbacks told of its result.
 */
public final class CaptureSettings {
    public final int templateType;
    public final boolean useRepeatingSurface;
    public final List<RequestOptions> options;
    public final List<CameraCaptureSession.CaptureCallback> callbacks;

    public CaptureSettings(int templateType, boolean useRepeatingSurface, List<RequestOptions> options,
            List<CameraCaptureSession.CaptureCallback> callbacks) {
        this.templateType = templateType;
        this.useRepeatingSurface = useRepeatingSurface;
        this.options = Collections.unmodifiableList(new ArrayList<>(options));
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(callbacks));
    }

    public static final class Builder {
        /** A camera2 template, such as 1 for TEMPLATE_PREVIEW. */
        public int templateType;
        public boolean useRepeatingSurface;
        private final List<RequestOptions> options = new ArrayList<>();
        private final List<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();

        public void addOptions(RequestOptions requestOptions) {
            options.add(requestOptions);
        }

        public void addCallback(CameraCaptureSession.CaptureCallback callback) {
            callbacks.add(callback);
        }

        public CaptureSettings build() {
            return new CaptureSettings(templateType, useRepeatingSurface, options, callbacks);
        }
    }
}
