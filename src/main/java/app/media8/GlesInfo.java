/*
 * Reads the device's largest OpenGL ES 2.0 texture dimension by building a throwaway EGL setup. It
 * initializes the default display, picks one pbuffer-capable ES2 config, creates a 64x64 pbuffer
 * and an ES2 context, makes them current and reads GL_MAX_TEXTURE_SIZE. It then unbinds them and
 * tears everything down. The order matters: glGetIntegerv needs a current context, and releasing
 * the surface and context before destroying them lets EGL free them at once.
 */
package app.media8;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

public final class GlesInfo {

    public static int getMaxTextureSize() { // Get the maximum OpenGL texture size.

        EGLDisplay dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        int[] vers = new int[2];
        // The major and minor versions land in vers[0] and vers[1]; neither is used afterwards.
        EGL14.eglInitialize(dpy, vers, 0, vers, 1);

        int[] configAttr = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];

        int[] numConfig = new int[1];
        // Asks for at most one matching config, and numConfig reports how many were returned.
        EGL14.eglChooseConfig(dpy, configAttr, 0, configs, 0, 1, numConfig, 0);
        if (numConfig[0] == 0) {
            // 0 is returned when no config matches the attributes.
            return 0;
        }
        EGLConfig config = configs[0];

        int[] surfAttr = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };

        // A pbuffer is an offscreen surface, so the context can be made current without any
        // window.
        EGLSurface surf = EGL14.eglCreatePbufferSurface(dpy, config, surfAttr, 0);

        int[] ctxAttrib = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };

        // Client version 2 makes the ES2 query below valid.
        EGLContext ctx = EGL14.eglCreateContext(dpy, config, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0);

        EGL14.eglMakeCurrent(dpy, surf, surf, ctx);

        int[] maxSize = new int[1];
        // Yields a single value: the largest width or height a texture may have.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(dpy, surf);
        EGL14.eglDestroyContext(dpy, ctx);
        // Terminating releases the resources held for the display connection.
        EGL14.eglTerminate(dpy);

        return maxSize[0];
    }
}
