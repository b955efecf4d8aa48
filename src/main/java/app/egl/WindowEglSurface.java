package app.egl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

import app.util3.AppUtils;

public final class WindowEglSurface extends EglSurface {
  public WindowEglSurface(EglCore eglcore, SurfaceTexture surfacetexture) {
    // Set first so the field holds no-surface if construction throws.
    super.surface = EGL14.EGL_NO_SURFACE;
    super.owner = eglcore;
    // A null argument fails both checks and reaches the exception, which appends "null".
    if (((((Object) surfacetexture) instanceof Surface)) || ((surfacetexture instanceof SurfaceTexture)))
    {
        // Uses the owner's chosen config, so the EglCore must have finished construction. The
        // attribute list holds only the terminator.
        EGLSurface eglsurface = EGL14.eglCreateWindowSurface(eglcore.display, eglcore.config, surfacetexture,
                new int[]{EGL14.EGL_NONE}, 0);
        // Checked before the null test, so an EGL error reports first.
        EglCore.checkEglError(AppUtils.unscramble("eeiScrnrlWfawCuegetoad"));
        if (eglsurface == null) { throw new RuntimeException(AppUtils.unscramble("scslenf alawur u")); }
        super.surface = eglsurface;
    } else {
        throw new RuntimeException(AppUtils.unscramble("iir:lfns uaecv ad") + ((Object) (surfacetexture)));
    }
  }

}
