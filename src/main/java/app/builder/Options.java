/*
 * Holds the settings that one display or task run reads, together with the abstract builder that
 * fills them. A subclass builder supplies create() to make the concrete Options type.
 * copyOptions() then calls create() and copies the builder's fields onto the new object, so
 * callers configure a builder and finish with copyOptions(). The plain constructor and the builder
 * start from the same interpolator, duration, swipe type, direction, visible and dismissOnTap
 * values. The tag field stays null until setTag() runs on the built object.
 */
package app.builder;

import android.view.View;

import app.display.AnimMode;
import app.display.Direction;
import app.display.Interpolator;
import app.display.Motion;

import app.device.ParcelListReader;

import app.overlay.Logger;

import app.util3.AppUtils;

import app.view.callbacks.ViewCallbacks;

public class Options {
    public boolean autoStart;
    public boolean cancelable;
    public String suffix;
    public Logger tag;
    public View view;
    public boolean dismissOnTap;
    public boolean reverse;
    public float startOffset;
    public boolean consumed;
    public ViewCallbacks callback;
    public int priority;
    public long duration;
    public Direction direction;
    public AnimMode swipeType;
    public View.OnClickListener clickListener;
    public Motion motion;
    public float maxDistance;
    public int requestCode;
    public float endOffset;
    public boolean visible;
    public Interpolator interpolator;
    public int gravity;

    public Options() {
        this.interpolator = Interpolator.DEFAULT;
        this.duration = 300L;
        this.motion = new Motion(0);
        this.swipeType = AnimMode.Normal;
        this.direction = Direction.LEFT_OR_RIGHT;
        this.autoStart = true;
        this.visible = true;
        this.dismissOnTap = true;
        this.suffix = AppUtils.unscramble("");
    }

    /**
     * Builds the logger name from Logger.TAG, a dash, and then the result of withSeparator(base,
     * '-') with suffix appended. Calling it again replaces the earlier Logger.
     */
    public final void setTag(String base) {
        String prefix = (ParcelListReader.withSeparator(base, '-')).append(this.suffix).toString();
        this.tag = new Logger(Logger.TAG + '-' + prefix);
    }


    /**
     * B is the Options subtype that create() makes and that copyOptions() returns through an
     * unchecked cast.
     */
    public abstract static class OptionsBuilder<T, B extends Options> {

        public long duration = 300L;
        public Interpolator interpolator = Interpolator.DEFAULT;
        public AnimMode swipeType = AnimMode.Normal;
        public Direction direction = Direction.LEFT_OR_RIGHT;
        public boolean cancelable;
        /**
         * There is one Motion per builder, and copyOptions() hands this same instance to every
         * object it builds. A later resetThreshold() therefore also changes the motion that those
         * objects hold.
         */
        public final Motion motion = new Motion(0);
        public final String suffix = AppUtils.unscramble("");
        public boolean visible = true;
        public boolean dismissOnTap = true;
        public boolean reverse;
        public boolean autoStart;
        public int requestCode;
        public float startDistance;
        public float endDistance;
        public float threshold;
        public ViewCallbacks callback;
        public View.OnClickListener clickListener;
        public View view;

        /**
         * Static helper that acts on a view builder. It sets reverse and the listener, and raises
         * duration from the default 300 to 500.
         */
        public static void applyClickListener(ViewOptions.ViewOptionsBuilder b, View.OnClickListener listener) {
            b.reverse = true;
            b.clickListener = listener;
            b.duration = 500L;
        }

        public abstract B create();

        /**
         * Sets the shared motion's distance to 100; Math.abs of a positive constant leaves the
         * value unchanged.
         */
        public final void resetThreshold() {
            final float distance = Math.abs(100.0F);
            this.motion.distance = distance;
        }

        /**
         * Sets threshold to 10, which copyOptions() later writes into maxDistance.
         */
        public final void resetDistance() {
            final float distance = Math.abs(10.0F);
            this.threshold = distance;
        }

        /**
         * Calls create() before any copying, so a subclass whose create() throws stops the build
         * with nothing copied. The new object's consumed flag is reset to false.
         */
        public final B copyOptions() {
            Options b = create();
            b.consumed = false;
            b.requestCode = this.requestCode;
            b.view = this.view;
            b.interpolator = this.interpolator;
            b.duration = this.duration;
            b.swipeType = this.swipeType;
            // Builder names differ from the target fields here: startDistance fills startOffset,
            // endDistance fills endOffset, and threshold fills maxDistance.
            b.startOffset = this.startDistance;
            b.endOffset = this.endDistance;
            b.maxDistance = this.threshold;
            b.motion = this.motion;
            b.direction = this.direction;
            b.cancelable = this.cancelable;
            b.reverse = this.autoStart;
            b.autoStart = this.dismissOnTap;
            b.visible = this.visible;
            b.dismissOnTap = this.reverse;
            b.suffix = this.suffix;
            b.callback = this.callback;
            b.clickListener = this.clickListener;
            // This cast holds only when create() returns an instance of B.
            return (B) b;
        }
    }
}
