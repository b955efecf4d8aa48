package gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import app.egl.EglCore;
import app.state2.ProcessContext;

import java.util.concurrent.CountDownLatch;

/**
 * A media node's GL thread and its EGL context, shared with the root context of a
 * SharedEglHolder and bound to a 1x1 pbuffer surface. init starts the thread and makes the
 * context there; makeCurrent binds it to the calling thread (the node's tasks call it on thread);
 * release tears the context down on the thread after the tasks already queued, then ends it.
 */
public final class EglContextManager {
    public final ProcessContext thread;
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglContextManager(String name) {
        this.thread = new ProcessContext(name);
    }

    /** Makes the context on the thread; false when EGL refuses any step. */
    public final boolean init(SharedEglHolder holder) {
        thread.start();
        final boolean[] made = new boolean[1];
        final CountDownLatch done = new CountDownLatch(1);
        boolean posted = thread.post(() -> {
            try {
                made[0] = create(holder.core());
            } finally {
                done.countDown();
            }
        });
        if (!posted) {
            return false;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return made[0];
    }

    private boolean create(EglCore shared) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            return false;
        }
        EGLConfig config = shared.config;
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        context = EGL14.eglCreateContext(display, config, shared.context, contextAttributes, 0);
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            context = EGL14.EGL_NO_CONTEXT;
            return false;
        }
        int[] surfaceAttributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttributes, 0);
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            surface = EGL14.EGL_NO_SURFACE;
            return false;
        }
        return makeCurrent();
    }

    public final boolean makeCurrent() {
        return context != EGL14.EGL_NO_CONTEXT && EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    public final void release() {
        thread.post(() -> {
            if (display != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                if (surface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(display, surface);
                }
                if (context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(display, context);
                }
                EGL14.eglReleaseThread();
            }
            surface = EGL14.EGL_NO_SURFACE;
            context = EGL14.EGL_NO_CONTEXT;
            display = EGL14.EGL_NO_DISPLAY;
        });
        thread.shutdown();
    }
}
