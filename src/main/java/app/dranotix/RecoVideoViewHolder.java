/*
 * View holder for a recommended video item that binds an SVGA animation view and three click
 * targets, and links the animation view to lifecycle callbacks. onPaused and onResumed each make
 * one call on svgaView, and onResumed also logs.
 */
package app.dranotix;

import android.view.View;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;

import app.base.LifecycleAttachedView;
import app.click.ViewClickListener;
import app.splash.ClickDispatcher;
import app.ui.listeners.ActionClickListener;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class RecoVideoViewHolder extends LifecycleAttachedView {
    /**
     * Not assigned anywhere in this class.
     */
    public RecoVideoEntity video;

    /**
     * Set in bindView, so onPaused and onResumed require bindView to have run first.
     */
    public SVGAImageView svgaView;

    public View itemView;

    @Override
    public final void bindView(View itemView) {
        this.itemView = itemView;
        this.svgaView = (SVGAImageView) itemView.findViewById(R.id.iw8);
        // Each listener receives this holder together with a numeric selector.
        this.itemView.findViewById(R.id.ksv).setOnClickListener(new ClickDispatcher(this, 4));
        this.itemView.findViewById(R.id.kzr).setOnClickListener(new ActionClickListener(this, 2));
        this.itemView.findViewById(R.id.l1i).setOnClickListener(new ViewClickListener(this, 7));
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onPaused() {
        // Throws NullPointerException if the holder was built without binding and bindView never
        // ran.
        this.svgaView.hW();
    }

    @Override
    public final void onResumed() {
        Logger2.instance.debug(AppUtils.unscramble("ddoTnlVlorqFplegewtooni-iorC"), AppUtils.unscramble("oueRsenm"));
        this.svgaView.gK();
    }

    public RecoVideoViewHolder(View itemView, androidx.lifecycle.LifecycleOwner owner, boolean shouldBindView) {
        super(itemView, owner, shouldBindView);
    }
}
