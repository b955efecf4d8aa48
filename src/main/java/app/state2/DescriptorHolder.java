package app.state2;

import app.marker.Marker;

import gl.egl.EglState;

/**
 * Pairs an EglState with its owning ProcessContext. Both are fixed at construction.
 */
public final class DescriptorHolder implements Marker {
    public final EglState descriptor;

    public final ProcessContext owner;

    public DescriptorHolder(ProcessContext owner, EglState e) {
        descriptor = e;
        this.owner = owner;
    }
}
