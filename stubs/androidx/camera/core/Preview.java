package androidx.camera.core;

/**
 * Stand-in for CameraX's preview use case (the camera is a device, and CameraX is served by no
 * registry this build reaches). It keeps the surface provider it is given; with no camera bound,
 * no frames reach it.
 */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Gives a surface when a bound camera asks for one. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
