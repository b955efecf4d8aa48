/*
 * Connects an Android Drawable's callbacks to a DrawableStatePainter. Invalidations bump the
 * painter's draw tick and refresh its stored intrinsic size. Frame runnables are posted to, and
 * removed from, a main-thread Handler that CallStateTransferReason supplies.
 */
package app.image3;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.aVE_2;
import androidx.compose.runtime.aVW;

import geometry.PackedSize;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final DrawableStatePainter state;

    public DrawableCallbackAdapter(DrawableStatePainter state) {
        this.state = state;
    }

    @Override
    public final void invalidateDrawable(final Drawable who) {
        ((aVE_2) state.drawInvalidateTick).eI(((aVE_2) state.drawInvalidateTick).aZ() + 1);

        long vsync = CallStateTransferReason.intrinsicSize(state.drawable);
        // The size is written only when it differs, so an animated drawable that keeps its
        // dimensions causes no size write on each frame.
        if (!PackedSize.equalsImpl(vsync, ((PackedSize) ((aVW) state.drawableIntrinsicSize).getValue()).packedValue)) {
            ((aVW) state.drawableIntrinsicSize).setValue(new PackedSize(vsync));
        }
    }

    /**
     * The runnable is posted at the drawable's requested time; unscheduleDrawable later cancels it
     * by passing the same Runnable instance.
     */
    @Override
    public final void scheduleDrawable(final Drawable who, final Runnable what, final long time) {
        ((Handler) CallStateTransferReason.mainHandler.getValue())
                .postAtTime(what, time);
    }

    @Override
    public final void unscheduleDrawable(final Drawable who, final Runnable what) {
        ((Handler) CallStateTransferReason.mainHandler.getValue())
                .removeCallbacks(what);
    }

}
