/*
 * Base holder of a GL texture target and id; the id starts at -1, which ExternalTexture.release
 * skips.
 */
package texture;

import gl.TextureTarget;

import app.marker.Marker;

public class Texture implements Marker {
    public Texture(final TextureTarget target) {
        this.target = target;
        this.textureId = -1;
        final TextureTarget normal = TextureTarget.NORMAL;
    }

    public final TextureTarget target;

    public int textureId;
}
