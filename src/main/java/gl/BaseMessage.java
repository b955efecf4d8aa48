package gl;

/**
 * The full-frame quad that the drawers draw as one triangle strip of four points (x, y each):
 * VERTEX_POSITIONS in clip space, TEXTURE_POSITIONS the matching texture coordinates, point by point
 * (bottom left, bottom right, top left, top right).
 */
public final class BaseMessage {
    public static final float[] VERTEX_POSITIONS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] TEXTURE_POSITIONS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private BaseMessage() {
    }
}
