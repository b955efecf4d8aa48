/*
 * Base for gaze components that move from created to inited to started and report each step to an
 * optional GazeListener. attach must come first: it stores the application and listener and
 * registers the component in ProcessState.listeners. start then works only from the inited state.
 * Detected issues are logged and handed on to the listener.
 */
package app.gaze;

import android.app.Application;

import com.google.gson.Gson;

import analytics2.DetectIssueStatus;
import analytics2.DetectResult;

import app.backoff.ProcessState;
import app.feedback.Logger;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;

import java.util.HashSet;

import lifecycle.BooleanListener;

public abstract class AbstractGazeComponent implements GazeComponent, BooleanListener {
    public Application application;
    public final boolean enabled;
    public GazeListener listener;
    public final String tag;
    /**
     * Starts at GAZE_CREATE; attach and start are the only shown methods that change it.
     */
    public GazeComponent.State state = GazeComponent.State.GAZE_CREATE;

    public AbstractGazeComponent() {
        this(true);
    }

    @Override
    public void attach(Application application, GazeListener listener) {
        // The state is set before onAttached is called, so a listener that calls start from that
        // callback finds GAZE_INITED.
        this.state = GazeComponent.State.GAZE_INITED;
        this.application = application;
        this.listener = listener;
        HashSet<BooleanListener> listeners = ProcessState.listeners;
        // The shared static set is changed only while its monitor is held; registration happens
        // even when no listener was given.
        synchronized (listeners) {
            listeners.add(this);
        }
        GazeListener gazeListener = this.listener;
        if (gazeListener == null) {
            return;
        }
        gazeListener.onAttached(this);
    }

    public String getTag() {
        return this.tag;
    }

    public final boolean isStarted() {
        return this.state == GazeComponent.State.GAZE_STARTED;
    }

    /**
     * Any state other than GAZE_INITED only logs an error, so start succeeds once per attach.
     */
    public void start() {
        if (this.state != GazeComponent.State.GAZE_INITED) {
            Logger.instance.e(getTag(), "fcd47d06");
        } else if (this.state == GazeComponent.State.GAZE_DESTROYED) {
            Logger.instance.e(getTag(), "d8d73e4");
        } else {
            if (isStarted()) {
                Logger.instance.e(getTag(), "7ef44");
                return;
            }
            this.state = GazeComponent.State.GAZE_STARTED;
            GazeListener gazeListener = this.listener;
            if (gazeListener == null) {
                return;
            }
            gazeListener.onStarted(this);
        }
    }

    public Object detectIssue(DetectResult detectResult, kotlin.coroutines.Continuation<? super DetectIssueStatus> continuation) {
        Logger logger = Logger.instance;
        String tag = getTag();
        Gson gson = JsonUtil.gson;
        // The extras are serialized through JsonUtil for the debug line.
        logger.d(tag, "onDetectIssue: ".concat(JsonUtil.toJson(detectResult.getExtras())));
        GazeListener gazeListener = this.listener;
        if (gazeListener != null) {
            gazeListener.onIssueDetected(detectResult, continuation);
        }
        // Returns null whether or not a listener exists; the listener receives the continuation
        // itself.
        return null;
    }

    /**
     * The no-argument constructor passes true here.
     */
    public AbstractGazeComponent(boolean enabled) {
        this.enabled = enabled;
        this.tag = "GE#".concat(AppUtils.unscramble("Gaze"));
    }
}
