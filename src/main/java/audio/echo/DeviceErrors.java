/*
 * Defines a scheduler element that reports a count of one, and a nested packed result that records
 * a device-error code together with the registry id of this element's class name and a locator.
 */
package audio.echo;

import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.state2.PackedResult;
import contracts.ConnectionStates;
import contracts.FrameInfo;
import contracts.Pin;
import contracts.Scheduler;
import app.codes.ResultCode;
import results.TypeCodeRegistry;
import tasks2.TaskGroup;

public final class DeviceErrors extends ElementBase implements Scheduler
{
    protected DeviceErrors() { super(null); }
    @Override public final int count() { return 1; }

    @Override public final FrameInfo onPrepare() { throw null; }
    @Override public final FrameInfo onStart(ArrivalLatch latch) { throw null; }
    @Override public final FrameInfo onStop(ArrivalLatch latch) { throw null; }
    @Override public final FrameInfo onRelease() { throw null; }

    @Override public final TaskGroup.LatchedTask open(Timestamp time)
    {
        if (isState(ConnectionStates.ConnectionState.STATE_PREPARED)) throw null;
        throw null;
    }

    @Override public final Pin getPin(int index) { return null; }
    @Override public final void close() { }

    public static final class DeviceError extends PackedResult
    {
        /**
         * Shared instance for locator 1. The static block below builds locators 2 and 3 through
         * the same constructor, so the registry lookup runs once per instance when the class
         * initializes.
         */
        public static final DeviceError deviceError = new DeviceError(ResultCode.DEVICE_ERROR, (short) 1);

        // Instances for locators 2 and 3 are created but not kept.
        static
        {
            new DeviceError(ResultCode.DEVICE_ERROR, (short) 2);
            new DeviceError(ResultCode.DEVICE_ERROR, (short) 3);
        }

        /**
         * Packs the result's numeric code, the registry id of DeviceErrors' fully qualified name,
         * the locator and a trailing zero, so every instance shares one type id and differs only
         * by code and locator.
         */
        public DeviceError(ResultCode result, short locator) { super(result.code(), TypeCodeRegistry.instance.idOf(DeviceErrors.class.getName()), locator, (short) 0); }
    }
}
