/*
 * Owns one EGL surface for rendering. create builds an offscreen pbuffer when window is null, or a
 * window surface over window otherwise, and stores it in current along with the display.
 * makeCurrent binds current for both drawing and reading, swapBuffers presents it, and release
 * destroys it and clears all three fields. makeCurrent and swapBuffers return false while no
 * surface exists.
 */
package surface;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

import app.egl.EglCore;

import app.marker.Marker;

import static app.util3.AppUtils.unscramble;

public final class EglRenderTarget implements Marker {
    public final boolean swapBuffers() {
        if (current == null) {
            return false;
        } else {
            final EGLSurface eglSurface = current.surface;
            final EglCore display = current.display;
            // A failed swap is only logged and returned, unlike makeCurrent, which throws.
            final boolean result = EGL14.eglSwapBuffers(display.display, eglSurface);
            if (!result) {
                Log.d(unscramble("MitllUG"), unscramble("WNwf(iR u)eGB AasNflpdrs:eaIf"));
            }
            return result;
        }
    }

    public final boolean create(final EglCore display, final int width, final int height) {

        // window must be assigned before create to get an on-screen surface; a zero width or
        // height for a pbuffer returns false with nothing created.
        if (this.window == null) {
            if (width == 0 || height == 0) {
                return false;
            }
            //Create offscreen surface.
            final EglSurface pbuffer = new PbufferSurface(display);
            // A new EglSurface starts at EGL_NO_SURFACE, so this guard fires only if the surface
            // was already set.
            if (pbuffer.surface != EGL14.EGL_NO_SURFACE) {
                throw new IllegalStateException(unscramble("scr tflcd yueaaedeaaerr"));
            }
            // The attribute list is key-value pairs ending with EGL_NONE; width 640 and height 480
            // request a 640x480 pbuffer.
            final int[] attributes = {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE};
            final EglCore pbufferDisplay = pbuffer.display;
            final EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(pbufferDisplay.display, pbufferDisplay.config, attributes, 0);
            // checkEglError runs right after the create call, so it sees that call's error state.
            EglCore.checkEglError(unscramble("eebraCPSetegufecfarfrlu"));
            if (eglSurface == null) {
                throw new RuntimeException(unscramble("scslenf alawur u"));
            }
            pbuffer.surface = eglSurface;
            current = pbuffer;
        } else {
            final EglSurface windowSurface = new WindowSurface(display);
            if (windowSurface.surface != EGL14.EGL_NO_SURFACE) {
                throw new IllegalStateException(unscramble("scr tflcd yueaaedeaaerr"));
            }
            final EglCore windowDisplay = windowSurface.display;
            final int[] attributes = {EGL14.EGL_NONE};
            final EGLSurface eglSurface = EGL14.eglCreateWindowSurface(windowDisplay.display, windowDisplay.config, this.window, attributes, 0);
            EglCore.checkEglError(unscramble("eeiScrnrlWfawCuegetoad"));
            if (eglSurface == null) {
                throw new RuntimeException(unscramble("scslenf alawur u"));
            }
            windowSurface.surface = eglSurface;
            current = windowSurface;
        }
        // display is stored only after a surface exists; release calls makeCurrent on it later.
        this.display = display;
        return true;
    }

    public final void release() {
        if (current == null) {
            return;
        }
        try {
            // Both branches reach EglSurface.destroy, which throws if EGL refuses.
            if (current instanceof PbufferSurface) {
                ((PbufferSurface) current).destroy();
            } else if (current instanceof WindowSurface) {
                ((WindowSurface) current).destroy();
            }
        } finally {
            // Clearing in finally leaves the target empty even when destroy throws, and
            // display.makeCurrent runs before display is dropped.
            current = null;
            window = null;
            if (display != null) {
                display.makeCurrent();
            }
            display = null;
        }
    }

    public final boolean makeCurrent() {
        if (this.current == null) {
            return false;
        }
        final EGLSurface drawSurface = current.surface;
        // The same surface serves as both the draw and the read target.
        final EGLSurface readSurface = drawSurface;
        final EglCore display = current.display;
        // A missing display is only logged; eglMakeCurrent then fails and throws.
        if (display.display == EGL14.EGL_NO_DISPLAY) {
            Log.d(unscramble("MitllUG"), unscramble("N CnopTke amrdOu/Etlrywea s:i"));
        }
        if (!EGL14.eglMakeCurrent(display.display, drawSurface, readSurface, display.context)) {
            throw new RuntimeException(unscramble("ekrfdenlatgreeMialu C"));
        }
        return true;
    }

    public Surface window = null;
    public EglCore display = null;
    public EglSurface current = null;
}
