/*
 * Input pin that adds a gate in front of rendering: each incoming buffer is either dropped or
 * passed to the subclass's renderBuffer depending on the owning node's state, and isReady defaults
 * to true.
 */
package media.pin;

import app.state2.NamedStateNode;
import contracts.BufferSource;
import contracts.ConnectionStates.ConnectionState;
import contracts.FrameInfo;
import contracts.Gate;
import contracts.Stream;
import app.codes.ResultCode;

public abstract class StreamPin extends BasePin implements Gate {

    public StreamPin(Stream stream) {
        super(stream);
    }

    public final FrameInfo handleBuffer(BufferSource buffer) {
        BufferSource buffer2 = buffer;
        NamedStateNode ns = (NamedStateNode) node;
        // When the node's active flag is set or it is in STATE_STOP, the buffer is released here
        // and SUCCESS returned, so the subclass never sees it.
        if (ns.active.get() || ns.isState(ConnectionState.STATE_STOP)) {
            buffer2.release();
            return ResultCode.SUCCESS;
        }
        return renderBuffer(buffer2);
    }

    @Override
    public final StreamPin asPin() {
        return this;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public abstract FrameInfo renderBuffer(BufferSource buffer);
}
