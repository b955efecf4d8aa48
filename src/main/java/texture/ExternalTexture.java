/*
 * A texture on the EXTERNAL target that also holds a SurfaceTexture and a Surface. release frees
 * the Surface first, then the SurfaceTexture after clearing its frame listener, then the GL
 * texture name.
 */
package texture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import gl.TextureTarget;

import app.gl.GlUtil;

import static app.util3.AppUtils.unscramble;

public final class ExternalTexture extends Texture {

    public ExternalTexture() {
        super(TextureTarget.EXTERNAL);
    }

    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // Only ids above zero are deleted, and resetting to -1 makes a second release skip this
        // step.
        if (textureId > 0) {
            final int[] textureIds = {textureId};
            GLES20.glDeleteTextures(1, textureIds, 0);
            textureId = -1;
            GlUtil.checkGlError(unscramble("gexstuetleeTrDel"));
        }
    }

    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
