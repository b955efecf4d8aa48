package surface;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import app.egl.EglCore;

import app.marker.Marker;

import static app.util3.AppUtils.unscramble;

/**
 * <p>
 * Wrapper class for <code>EGLSurface</code>
 */
public class EglSurface implements Marker {
    /**
     * the EGL display connection.
     */
    public final EglCore display;

    /**
     * the EGL surface handler to keep track of the native EGL surface.
     */
    public EGLSurface surface;

    /**
     * <p>
     * Create a new <code>EglSurface</code> with the specified <code>EglCore</code>.
     * the EGL surface is not ready. <code>destroy()</code> needs to be called after the work is done.
     *
     * @param display the EGL display.
     */
    public EglSurface(final EglCore display) {
        this.display = display;
        // Starts as EGL_NO_SURFACE. Creators check for this value before attaching a native
        // surface.
        this.surface = EGL14.EGL_NO_SURFACE;
    }

    /**
     * <p>
     * this will destroy this surface.
     *
     * @throws RuntimeException when the surface cannot be destroyed.
     */
    public final void destroy() {
        // Throws if EGL cannot destroy the surface. The handle is cleared only after a successful
        // destroy.
        if (!EGL14.eglDestroySurface(display.display, surface)) {
            throw new RuntimeException(unscramble("rsfe ecoaeerraerrlu S"));
        }
        surface = EGL14.EGL_NO_SURFACE;
    }

}
