package gl;

/**
 * The GL target that a Texture binds to: a plain 2D texture, or an external (OES) one that a
 * SurfaceTexture fills.
 */
public enum TextureTarget {
    NORMAL,
    EXTERNAL
}
