/*
 * Runs a looping text animation while the view is visible. It holds four frame strings, a frame
 * index, a running flag and the current coroutine Job. When the view becomes visible and is not
 * already running, it resets the index and launches LoadingTextLoop with this view on the main
 * dispatcher in GlobalScope. Any other visibility, or detaching from the window, calls
 * stopAnimation. That clears the flag, cancels the job and drops it.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.normetra.lib.images.wrapper.TextViewWrapper;

import notification.LoadingTextLoop;

import app.util3.Logger;
import app.util3.AppUtils;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import kotlin.collections.ArraysKt;

public final class LoadingTextView extends TextViewWrapper {

    public static final Logger.LogTag logTag;

    public final List<String> frames;

    /**
     * Reset to 0 each time the animation starts.
     */
    public int frameIndex;

    /**
     * Stops repeated VISIBLE callbacks from launching a second loop.
     */
    public boolean running;

    /**
     * Null whenever the animation is stopped.
     */
    public Job animationJob;

    public LoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    static {
        logTag = new Logger.LogTag(AppUtils.unscramble("LntgaxeoiTd"));
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, -1);
        this.frames = ArraysKt.asList(new String[]{AppUtils.unscramble("   "), AppUtils.unscramble(".  "),
                AppUtils.unscramble(". ."), AppUtils.unscramble("...")});
    }

    public final void stopAnimation() {
        Logger.TagLogger.log(logTag, AppUtils.unscramble("sogtdiamnLpinoA"));
        this.running = false;
        Job job = this.animationJob;
        if (job != null) {
            // Passing null cancels with the default cancellation cause.
            job.cancel(null);
        }
        this.animationJob = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any other visibility stops the loop.
        if (visibility == View.VISIBLE) {
            if (!this.running) {
                // Clears any leftover job before a new one is launched.
                stopAnimation();
                Logger.TagLogger.log(logTag, AppUtils.unscramble("sLnmoArgtiidnaat"));
                this.frameIndex = 0;
                this.running = true;
                kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
                kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
                // GlobalScope is not tied to this view, so stopAnimation, called on visibility
                // change or detach, is the only thing here that cancels the loop.
                this.animationJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadingTextLoop(this, null));
                return;
            }
            return;
        }
        // For example, INVISIBLE or GONE ends the loop.
        stopAnimation();
    }
}
