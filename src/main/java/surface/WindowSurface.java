package surface;

import app.egl.EglCore;

/**
 * Window-backed surface type. EglRenderTarget creates it only when window is set.
 */
public final class WindowSurface extends EglSurface {


    /**
     * <p>
     * Create a new <code>WindowSurface</code> with the specified <code>EglCore</code>
     * but the EGL surface is not ready.
     *
     * @param display the EGL display.
     */
    public WindowSurface(final EglCore display) {
        super(display);
    }
}
