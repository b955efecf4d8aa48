/*
 * Base state node whose start and stop handlers do no work of their own: each signals the given
 * arrival latch with this node and returns SUCCESS, so subclasses override only the steps they
 * need.
 */
package audio.echo;

import app.audio2.ArrivalLatch;
import app.state2.NamedStateNode;
import contracts.FrameInfo;
import app.codes.ResultCode;

public abstract class ElementBase extends NamedStateNode {

    public ElementBase(String name) {
        super(name);
    }

    @Override
    public FrameInfo onStart(ArrivalLatch arrivalLatch) {
        arrivalLatch.arrive(this);
        return ResultCode.SUCCESS;
    }

    @Override
    public FrameInfo onStop(ArrivalLatch arrivalLatch) {
        arrivalLatch.arrive(this);
        return ResultCode.SUCCESS;
    }
}
