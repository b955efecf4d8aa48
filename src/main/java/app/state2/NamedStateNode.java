/*
 * Base for named nodes that supplies success-returning default hooks and uses one name for both
 * getName and getLabel. It keeps an active flag that is set by beforeStop and cleared by afterStop
 * or beforePrepare. State changes are not reported, since the state-change hook is the empty one
 * from QuietStateMachine.
 */
package app.state2;

import android.text.TextUtils;

import app.audio2.ArrivalLatch;

import contracts.Callbacks;
import contracts.FrameInfo;
import contracts.Pin;
import contracts.Stream;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codes.ResultCode;

import static app.util3.AppUtils.unscramble;

public abstract class NamedStateNode extends QuietStateMachine implements Stream {
    public final AtomicBoolean active = new AtomicBoolean(false);
    public Callbacks owner;
    public final String name;
    public NamedStateNode(String name) {
        // A null or empty name is rejected with NullPointerException, so name is never empty
        // afterwards.
        if (TextUtils.isEmpty(name))
            throw new NullPointerException(unscramble("nnivomidea nai sle d"));
        this.name = name;
    }

    @Override
    public final void beforePrepare() {
        active.set(false);
    }

    @Override
    public FrameInfo onPrepare() {
        return ResultCode.SUCCESS;
    }
    @Override
    public final void beforeStop() {
        active.set(true);
    }

    @Override
    public FrameInfo onStop(ArrivalLatch latch) {
        return ResultCode.SUCCESS;
    }

    @Override
    public final void afterStop() {
        active.set(false);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public FrameInfo onRelease() {
        return ResultCode.SUCCESS;
    }

    @Override
    public final String getLabel() {
        return name;
    }

    @Override
    public FrameInfo onStart(ArrivalLatch latch) {
        return ResultCode.SUCCESS;
    }

    @Override
    public final void attach(Callbacks owner) {
        // A later attach replaces the earlier callbacks.
        this.owner = owner;
    }

    /** Stream's pin lookup, answered by the node's own pins. */
    @Override
    public final Pin get2(int index) {
        return getPin(index);
    }

    public abstract Pin getPin(int index);
}
