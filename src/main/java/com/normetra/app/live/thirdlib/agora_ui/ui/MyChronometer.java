/*
 * Shows the time elapsed since a base instant as text and refreshes it once a second while
 * running. The started flag says whether ticking is wanted, and running says whether ticks are
 * actually scheduled. updateRunning reconciles the two on detach and on window visibility changes.
 * Each tick recomputes whole seconds from SystemClock.elapsedRealtime and base, notifies the
 * listener, and reposts itself a second later, so the chain lasts only while running stays true.
 */
package com.normetra.app.live.thirdlib.agora_ui.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.normetra.lib.images.wrapper.TextViewWrapper;

public class MyChronometer extends TextViewWrapper {
    /**
     * Whether ticking is wanted. It is read by updateRunning and cleared on detach.
     */
    public boolean started;
    /**
     * Whether a tick chain is currently scheduled on tickHandler. It is written only at the end of
     * updateRunning.
     */
    public boolean running;
    /**
     * Whole seconds computed by the last updateText. It is not refreshed between ticks.
     */
    public long seconds;
    public OnChronometerTickListener tickListener;
    /**
     * Reference instant on the SystemClock.elapsedRealtime time base; the displayed time is
     * measured from it.
     */
    public long base;
    public final Object[] formatArgs = new Object[1];
    /**
     * Reused buffer passed to DateUtils.formatElapsedTime, so each tick does not allocate a new
     * builder.
     */
    public final StringBuilder formatBuilder = new StringBuilder(8);
    public final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            // Checked on delivery so that a tick already queued when running turned false does not
            // repost itself and restart the chain.
            if (running) {
                updateText(SystemClock.elapsedRealtime());

                OnChronometerTickListener l = tickListener;
                if (l != null) {
                    l.onChronometerTick(MyChronometer.this);
                }

                // Compute next tick
                sendMessageDelayed(Message.obtain(this, 2), 1000);
            }
        }
    };

    public MyChronometer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void updateText(long now) {
        synchronized (this) {
            // Integer division truncates. For example, base 10000 and now 75500 give 65500 ms, so
            // 65 seconds, which formatElapsedTime renders as 01:05.
            this.seconds = (now - base) / 1000;
            setText(DateUtils.formatElapsedTime(formatBuilder, seconds));
        }
    }

    public final void updateRunning() {
        // Local running is the wanted state. If it already equals the field, nothing happens, so
        // repeated calls never post a second tick chain.
        boolean running = this.started;
        if (running != this.running) {
            Handler tickHandler = this.tickHandler;
            if (running) {
                updateText(SystemClock.elapsedRealtime());
                OnChronometerTickListener l = this.tickListener;
                if (l != null) {
                    l.onChronometerTick(this);
                }
                // Compute next tick
                tickHandler.sendMessageDelayed(Message.obtain(tickHandler, 2), 1000);
            } else {
                // Removing every pending what-2 message stops ticks immediately instead of letting
                // one more fire.
                tickHandler.removeMessages(2);
            }
            // Updated only after scheduling or cancelling, so the field matches what is queued on
            // tickHandler.
            this.running = running;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing started first makes updateRunning cancel any pending ticks, so no tick updates
        // the view after it leaves the window.
        this.started = false;
        updateRunning();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Accessibility services see this class's name rather than the wrapper's.
        event.setClassName(MyChronometer.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MyChronometer.class.getName());
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateRunning();
    }

    /**
     * Set the time that the count-up timer is in reference to.
     *
     * @param base Use the {@link SystemClock#elapsedRealtime} time base.
     */
    public void setBase(long base) {
        // The text is refreshed and the listener notified once right away, whether or not ticks
        // are running.
        this.base = base;
        updateText(SystemClock.elapsedRealtime());
        OnChronometerTickListener l = this.tickListener;
        if (l != null) {
            l.onChronometerTick(this);
        }
    }

    public long getBase() {
        return this.base;
    }

    public long getSecond() {
        // Returns the value cached by the last updateText call; it is not recomputed from the
        // clock.
        return this.seconds;
    }

    /**
     * Sets the listener to be called when the Chronometer changes.
     *
     * @param listener The listener.
     */
    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        this.tickListener = listener;
    }

    /**
     * A callback that notifies when the Chronometer has incremented on its own.
     */
    public interface OnChronometerTickListener {

        /**
         * Notification that the chronometer has changed.
         */
        void onChronometerTick(MyChronometer chronometer);
    }
}
