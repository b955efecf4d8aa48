package androidx.camera.core.internal;

import androidx.camera.core.UseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for CameraX's holder of the use cases bound to one camera (the camera is a device, and
 * CameraX is served by no registry this build reaches).
 */
public final class CameraUseCaseAdapter {
    private final List<UseCase> useCases = new ArrayList<>();

    /** A copy of the use cases bound now. */
    public List<UseCase> getUseCases() {
        synchronized (useCases) {
            return new ArrayList<>(useCases);
        }
    }

    public void removeUseCases(Collection<UseCase> removed) {
        synchronized (useCases) {
            useCases.removeAll(removed);
        }
    }
}
