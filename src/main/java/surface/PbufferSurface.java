package surface;

import gl.egl.EglState;

/**
 * Offscreen surface type. EglRenderTarget.release picks its destroy path by this type.
 */
public final class PbufferSurface extends EglSurface {

    public PbufferSurface(final EglState computer) {
        super(computer);
    }

}
