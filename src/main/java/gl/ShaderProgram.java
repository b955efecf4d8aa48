/*
 * Compiles and links a vertex and fragment shader pair into one GL program, and remembers which
 * sources produced the current handle. VertexDrawer.prepare calls link, and drawFrame calls use on
 * every draw. Every call needs a GL context current on the calling thread.
 */
package gl;

import android.opengl.GLES20;
import android.util.Log;

import app.marker.Marker;

import app.gl.GlUtil;

import app.util3.AppUtils;

public final class ShaderProgram implements Marker {
    public String vertexSource;
    public String fragmentSource;
    /**
     * Holds -1 before the first link, 0 after a failed link, and a positive value while a linked
     * program is held.
     */
    public int programHandle = -1;

    public final void use() {
        GLES20.glUseProgram(programHandle);
        GlUtil.checkGlError(AppUtils.unscramble("gPaemosUrrlg"));
    }

    public final boolean link(String vertexSrc, String fragmentSrc) {
        // Identical sources with a live handle mean the program is already linked, so compiling is
        // skipped. Both arguments must be non-null.
        if (vertexSrc.equals(this.vertexSource) && fragmentSrc.equals(this.fragmentSource) && programHandle > 0) {
            return true;
        }

        int programHandle;
        GlUtil.checkGlError(AppUtils.unscramble("certeosaatgr rPmrta"));
        int vertexShader = GlUtil.compileShader(GLES20.GL_VERTEX_SHADER, vertexSrc);
        if (vertexShader == 0) {
            programHandle = 0;
        } else {
            int fragmentShader = GlUtil.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSrc);
            if (fragmentShader == 0) {
                // The vertex shader has already compiled, so it is freed here because no program
                // will own it.
                GLES20.glDeleteShader(vertexShader);
                programHandle = 0;
            } else {
                programHandle = GLES20.glCreateProgram();
                GlUtil.checkGlError(AppUtils.unscramble("gaoleatmrerPrCg"));

                if (programHandle == 0) {
                    Log.e(AppUtils.unscramble("MitllUG"), AppUtils.unscramble("C ceguttrdeon oalrr pmoa"));
                }

                GLES20.glAttachShader(programHandle, vertexShader);
                GlUtil.checkGlError(AppUtils.unscramble("gaaASlhtrethdc"));
                GLES20.glAttachShader(programHandle, fragmentShader);
                GlUtil.checkGlError(AppUtils.unscramble("gaaASlhtrethdc"));
                GLES20.glLinkProgram(programHandle);

                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
                // On link failure the info log is written and the program deleted, which leaves 0
                // as the result.
                if (linkStatus[0] != GLES20.GL_TRUE) {
                    Log.e(AppUtils.unscramble("MitllUG"), AppUtils.unscramble("C lpaut mdnrnroklgi o o:"));
                    Log.e(AppUtils.unscramble("MitllUG"), GLES20.glGetProgramInfoLog(programHandle));
                    GLES20.glDeleteProgram(programHandle);
                    programHandle = 0;
                }
                // Shaders can be deleted once linked. GL keeps them while they are attached and
                // frees them together with the program.
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader);
            }
        }

        this.programHandle = programHandle;

        // Sources are recorded only on success, so a failed pair is compiled again on the next
        // call instead of hitting the cache.
        if (programHandle > 0) {
            this.vertexSource = vertexSrc;
            this.fragmentSource = fragmentSrc;
            return true;
        }

        return false;
    }
}
