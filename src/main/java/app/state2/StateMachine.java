/*
 * Drives a component through prepare, start, stop and release. Each step checks the current state,
 * calls the subclass hooks and moves the state according to the hook's result. A FrameInfo counts
 * as success when isKeyFrame is true, and a failure moves the state to ERROR and records it in
 * lastError. A call from a disallowed state throws IllegalStateException. A repeated call in the
 * target state returns success without running the hooks.
 */
package app.state2;

import app.audio2.ArrivalLatch;

import app.marker.Marker;

import contracts.ConnectionStates;
import contracts.FrameInfo;

import app.codes.ResultCode;

import static app.util3.AppUtils.unscramble;

public abstract class StateMachine implements ConnectionStates, Marker {

    /**
     * volatile, so a state written on one thread is visible to isState checks on another.
     */
    public volatile ConnectionState state = ConnectionState.STATE_NONE;
    public FrameInfo lastError = ResultCode.SUCCESS;

    @Override
    public final boolean isState(ConnectionState newValue) {
        return state == newValue;
    }

    public void afterStop() {}

    @Override
    public final boolean isNotState(ConnectionState desired) {
        return state != desired;
    }

    public abstract FrameInfo onRelease();

    /*
    *   Subclass-specific prepare stuff
    * */
    public abstract FrameInfo onPrepare();

    public abstract String getLabel();

    public void beforeStop() {}

    /*
    *   Subclass-specific start stuff
    * */
    public abstract FrameInfo onStart(ArrivalLatch latch);

    /*
    *   Subclass-specific Stop stuff
    * */
    public abstract FrameInfo onStop(ArrivalLatch latch);

    /*
    *   Called after every state transition with the old and the new state
    * */
    public abstract void onStateChanged(ConnectionState old, ConnectionState new_value);

    public void afterStart() {}

    public final boolean isNotPausedOrRunning() {
        return  isNotState(ConnectionState.STATE_PAUSE) &&
                isNotState(ConnectionState.STATE_PREVIEW) &&
                isNotState(ConnectionState.STATE_RUNNING);
    }


    public void beforePrepare() {}

    @Override
    public final FrameInfo prepare() {
        // Only NONE or STOP may prepare; already PREPARED returns success without running
        // beforePrepare or onPrepare again.
        if (isState(ConnectionState.STATE_PREPARED))
            return ResultCode.SUCCESS;
        if (isNotState(ConnectionState.STATE_NONE) && isNotState(ConnectionState.STATE_STOP))
            throwInvalidTransition();
        ConnectionState old = state;
        beforePrepare();
        FrameInfo error = onPrepare();
        if (!error.isKeyFrame()) {
            state = ConnectionState.STATE_ERROR;
            // onStateChanged runs before lastError is set, so a listener reading lastError during
            // this call sees the previous error.
            onStateChanged(old,state);
            lastError = error;
            return error;
        }
        else state = ConnectionState.STATE_PREPARED;
        onStateChanged(old, state);
        return ResultCode.SUCCESS;
    }

    public final void throwInvalidTransition() {
        // The message joins lastError's timestamp value, this object's hash code, its label and
        // the current state name.
        throw new IllegalStateException(lastError.timestamp() + unscramble(", ") +
                hashCode() + unscramble(", ") + getLabel() +
                unscramble(" etirssner  uCtt a") + state.name());
    }

    @Override
    public final FrameInfo start(ArrivalLatch latch) {
        if (isState(ConnectionState.STATE_RUNNING)) {
            latch.arrive(this);
            return ResultCode.SUCCESS;
        }
        // Start is allowed only from PREPARED or PREVIEW.
        if (isNotState(ConnectionState.STATE_PREPARED) &&
                isNotState(ConnectionState.STATE_PREVIEW)) {
            // Arrives on the latch before throwing so the latch still counts this machine; on the
            // normal path the latch goes to onStart instead.
            latch.arrive(this);
            throwInvalidTransition();
        }
        ConnectionState old = state;
        FrameInfo error = onStart(latch);
        if (!error.isKeyFrame()) {
            state = ConnectionState.STATE_ERROR;
            onStateChanged(old, state);
            lastError = error;
            return error;
        }
        else state = ConnectionState.STATE_RUNNING;
        onStateChanged(old, state);
        afterStart();
        // Returns the hook's own result, which has passed the success test, rather than
        // ResultCode.SUCCESS.
        return error;
    }

    @Override
    public final FrameInfo stop(ArrivalLatch latch) {
        if (isState(ConnectionState.STATE_STOP)) {
            latch.arrive(this);
            return ResultCode.SUCCESS;
        }
        ConnectionState old = state;
        // Stop is allowed only from PAUSE, PREVIEW or RUNNING.
        if  (isNotPausedOrRunning()) {
            latch.arrive(this);
            throwInvalidTransition();
        }
        beforeStop();
        FrameInfo error = onStop(latch);
        if (!error.isKeyFrame()) {
            state = ConnectionState.STATE_ERROR;
            onStateChanged(old, state);
            lastError = error;
            // afterStop also runs on the failure path, whatever onStop returns.
            afterStop();
            return error;
        }
        else state = ConnectionState.STATE_STOP;
        onStateChanged(old, state);
        afterStop();
        return error;
    }

    @Override
    public final ResultCode release() {
        if (isState(ConnectionState.STATE_RELEASE)) {
            return ResultCode.SUCCESS;
        }
        // Release is allowed only from PREPARED, NONE, ERROR, STOP_PREVIEW or STOP, so a running,
        // paused or previewing machine must be stopped first.
        boolean wrong_state = isNotState(ConnectionState.STATE_PREPARED) &&
                isNotState(ConnectionState.STATE_NONE) &&
                isNotState(ConnectionState.STATE_ERROR) &&
                isNotState(ConnectionState.STATE_STOP_PREVIEW) &&
                isNotState(ConnectionState.STATE_STOP);
        if (wrong_state) {
            throwInvalidTransition();
        }
        ConnectionState old = state;
        // The result of onRelease is not checked; the state becomes RELEASE and success is
        // returned regardless.
        onRelease();
        state = ConnectionState.STATE_RELEASE;
        onStateChanged(old, state);
        return ResultCode.SUCCESS;
    }
}
