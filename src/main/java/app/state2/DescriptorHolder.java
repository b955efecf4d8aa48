package app.state2;

import app.marker.Marker;

import app.egl.EglCore;

/**
 * Pairs an EglCore with its owning ProcessContext. Both are fixed at construction.
 */
public final class DescriptorHolder implements Marker {
    public final EglCore descriptor;

    public final ProcessContext owner;

    public DescriptorHolder(ProcessContext owner, EglCore e) {
        descriptor = e;
        this.owner = owner;
    }
}
