/*
 * Marks an EglSurface as offscreen, so release can tell it apart.
 */
package surface;

import app.egl.EglCore;

public final class PbufferSurface extends EglSurface {

    public PbufferSurface(final EglCore computer) {
        super(computer);
    }

}
