package gl.egl;

import app.egl.EglCore;

/**
 * The process's root EGL context, made on first use. Each media node's own context
 * (EglContextManager) shares with it, so a texture one node renders can be drawn by the next.
 */
public final class SharedEglHolder {
    private static SharedEglHolder instance;

    private EglCore core;

    public static synchronized SharedEglHolder getInstance() {
        if (instance == null) {
            instance = new SharedEglHolder();
        }
        return instance;
    }

    public synchronized EglCore core() {
        if (core == null) {
            core = new EglCore();
        }
        return core;
    }
}
