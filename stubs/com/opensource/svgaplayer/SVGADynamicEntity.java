package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;

/**
 * Stand-in for the SVGA player's dynamic entity (an animation renderer that no registry serves):
 * the texts and bitmaps that replace named layers of an animation, kept by layer key.
 */
public class SVGADynamicEntity {
    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    public final HashMap<String, StaticLayout> texts = new HashMap<>();

    public void setText(StaticLayout layout, String key) {
        texts.put(key, layout);
    }

    public HashMap<String, Bitmap> getBitmaps() {
        return bitmaps;
    }
}
