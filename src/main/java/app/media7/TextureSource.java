/*
 * Supplies a SurfaceTexture and releases it when its owner is done.
 */
package app.media7;

import android.graphics.SurfaceTexture;

public interface TextureSource {
   void release();

   SurfaceTexture getSurfaceTexture();
}
