package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.normetra.lib.images.wrapper.ImageViewWrapper;

/**
 * Stand-in for the SVGA player's view (an animation renderer that no registry serves): an image view
 * (the app's ImageViewWrapper, which its own views extend) that shows the drawable it is given. gK() starts playing it, when the drawable can play; loops is
 * the repeat count, 0 for ever. Nothing is animated: hW() (stop) and eN() (stop, clearing when
 * asked) end the play and call the callback's ab() (finished); eI() (clear) drops the drawable.
 */
public class SVGAImageView extends ImageViewWrapper {
    private int loops;
    /** The callback, told when a play stops. */
    public qnV.aZ_2 jv;
    private boolean playing;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;

    /** What shows once a play ends: the first frame (Backward) or the last (Forward). */
    public enum FillMode {
        Backward,
        Forward
    }

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public qnV.aZ_2 getCallback() {
        return jv;
    }

    public void setCallback(qnV.aZ_2 callback) {
        this.jv = callback;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public void gK() {
        playing = true;
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /** Stops the play; the drawable goes when clearsAfterStop is set. */
    public void hW() {
        eN(clearsAfterStop);
    }

    /** hW under the name the relation badge calls (RelationBadgeUi's SvgaAnimation). */
    public void stopAnimation() {
        hW();
    }

    /** Stops the play, and drops the drawable when clear is true. */
    public void eN(boolean clear) {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        if (clear) {
            setImageDrawable(null);
        }
        if (playing) {
            playing = false;
            if (jv != null) {
                jv.ab();
            }
        }
    }

    /** Shows the parsed animation, as its SVGADrawable. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /** Plays what the view shows (gK, under the name that the summon dialog calls). */
    public void startAnimation() {
        gK();
    }

    /** Stops the play and drops the drawable. */
    public void eI() {
        eN(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eN(clearsAfterDetached);
    }
}
