package options;

import android.hardware.camera2.CaptureRequest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Capture request settings, key by key, that a capture request carries to the camera session
 * (a precapture trigger, say). Built with Builder; a later value for the same key replaces the
 * earlier one.
 */
public final class RequestOptions {
    public final Map<CaptureRequest.Key<?>, Object> options;

    public RequestOptions(Map<CaptureRequest.Key<?>, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    /** Writes each setting into a camera2 request builder. */
    @SuppressWarnings("unchecked")
    public void applyTo(CaptureRequest.Builder builder) {
        for (Map.Entry<CaptureRequest.Key<?>, Object> entry : options.entrySet()) {
            builder.set((CaptureRequest.Key<Object>) entry.getKey(), entry.getValue());
        }
    }

    public static final class Builder {
        private final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

        public <T> Builder setOption(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(options);
        }
    }
}
