package com.opensource.svgaplayer;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the SVGA player's parse callback bound to a view (an animation renderer that no
 * registry serves): it holds the view weakly and asks for no size; subclasses show the entity.
 */
public abstract class aB implements SVGAParser.de {
    protected final WeakReference<SVGAImageView> viewRef;

    public aB(SVGAImageView view) {
        this(new WeakReference<>(view));
    }

    public aB(WeakReference<SVGAImageView> viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public SVGAParser.de.aB ab() {
        return null;
    }
}
