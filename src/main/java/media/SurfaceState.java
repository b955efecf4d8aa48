/*
 * Mergeable marker carrying a Surface, its EglRenderTarget, a size and a ready flag.
 */
package media;

import android.view.Surface;

import app.marker.Marker;
import app.util3.AppUtils;
import contracts.Mergeable;
import surface.EglRenderTarget;

public final class SurfaceState implements Mergeable, Marker {

    public Surface surface;
    public EglRenderTarget renderer;
    public int width, height;
    public boolean ready;

    {
        surface = null;
        renderer = null;
    }

    @Override
    public final void copyFrom(final Mergeable dest) {
        // A null argument also fails this check and throws.
        if (!((Object) dest instanceof SurfaceState)) {
            throw new RuntimeException(AppUtils.unscramble("crrp oeFroymro"));
        }

        final SurfaceState src = ((SurfaceState) (Object) dest);

        // Copies the references and the size but not ready, so this instance keeps its own
        // readiness.
        surface = src.surface;
        renderer = src.renderer;

        width = src.width;
        height = src.height;
    }

}
