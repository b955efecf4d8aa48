package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA player's parsed animation (an animation renderer that no registry serves).
 * The stand-in parser decodes nothing, so none is ever made from a file; callers only pass it on
 * to an SVGADrawable.
 */
public class SVGAVideoEntity {
}
