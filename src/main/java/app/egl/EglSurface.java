package app.egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.util.Log;

import app.util3.AppUtils;

public class EglSurface {
  public static final String TAG = AppUtils.unscramble("ErBlcgeuesSaaf");

  public EGLSurface surface;

  public EglCore owner;

  /**
   * Binds surface as both draw and read target on the owner's context. A missing display is only
   * logged; the call is still attempted and throws on failure.
   */
  public final void makeCurrent() {
    EGLSurface eglsurface = surface;
    EglCore eglcore = owner;
    if (eglcore.display == EGL14.EGL_NO_DISPLAY) Log.d(EglCore.TAG, AppUtils.unscramble("N CnopTke amrdOu/Etlrywea s:i"));
    if (!EGL14.eglMakeCurrent(eglcore.display, eglsurface, eglsurface, eglcore.context)) {
      throw new RuntimeException(AppUtils.unscramble("ekrfdenlatgreeMialu C"));
    }
  }
}
