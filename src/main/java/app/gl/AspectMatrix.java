package app.gl;

import android.opengl.Matrix;

import app.state2.ScaleMode;

/** The vertex and texture matrices that fit a source frame into an output of another shape. */
public final class AspectMatrix {
    private AspectMatrix() {
    }

    /**
     * Index 0 is the vertex matrix (KEEP_ASPECT shrinks the quad on one axis), index 1 the
     * texture matrix (CENTER_CROP samples a centred part of the frame on one axis).
     */
    public static float[][] computeFitMatrices(ScaleMode mode, int sourceWidth, int sourceHeight, int outputWidth, int outputHeight) {
        float[] vertex = new float[16];
        float[] texture = new float[16];
        Matrix.setIdentityM(vertex, 0);
        Matrix.setIdentityM(texture, 0);
        if (sourceWidth > 0 && sourceHeight > 0 && outputWidth > 0 && outputHeight > 0) {
            float sourceAspect = (float) sourceWidth / sourceHeight;
            float outputAspect = (float) outputWidth / outputHeight;
            float x = sourceAspect > outputAspect ? outputAspect / sourceAspect : 1f;
            float y = sourceAspect > outputAspect ? 1f : sourceAspect / outputAspect;
            if (mode == ScaleMode.KEEP_ASPECT) {
                // Wider source: full width, shorter quad; taller source: full height, narrower quad.
                Matrix.scaleM(vertex, 0, y, x, 1f);
            } else {
                Matrix.translateM(texture, 0, 0.5f, 0.5f, 0f);
                Matrix.scaleM(texture, 0, x, y, 1f);
                Matrix.translateM(texture, 0, -0.5f, -0.5f, 0f);
            }
        }
        return new float[][]{vertex, texture};
    }
}
