package media;

import android.opengl.Matrix;

import app.config19.TransformConfig;
import app.marker.Marker;
import app.util3.AppUtils;
import contracts.Mergeable;
import gl.TextureTarget;

/**
 * Holds a texture id, size, transform matrix and transform configuration used when presenting
 * frames.
 *
 * <p>The {@link TextureTarget} passed to the constructor is not used; the matrix starts as identity.</p>
 */
public final class TransformState implements Mergeable, Marker {

    /**
     * A 4x4 matrix in the 16-float layout used by android.opengl.Matrix; the constructor sets it
     * to identity.
     */
    public final float[] matrix = new float[16];

    public TransformConfig transform;
    /**
     * -1 until a texture id is copied in.
     */
    public int textureId = -1;
    public int width, height;

    public TransformState(final TextureTarget gl) {
        Matrix.setIdentityM(matrix, 0);
    }

    /**
     * Returns the logical transform configuration associated with the current state.
     */
    public final TransformConfig getTransform() {
        return transform;
    }

    public final int getTextureId() {
        return textureId;
    }

    @Override
    public final void copyFrom(final Mergeable dest) {
        if (!((Object) dest instanceof TransformState)) {
            throw new RuntimeException(AppUtils.unscramble("crrp oeFroymro"));
        }

        final TransformState src = ((TransformState) (Object) dest);

        textureId = src.getTextureId();

        width = src.width;
        height = src.height;

        // All 16 floats are copied, so later changes to the source matrix leave this one
        // unchanged.
        System.arraycopy(src.matrix, 0, matrix, 0, matrix.length);
        
        // The TransformConfig is shared by reference, not copied.
        transform = src.transform;
    }

}
