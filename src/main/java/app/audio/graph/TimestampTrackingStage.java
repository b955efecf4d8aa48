/*
 * Drops decoder input whose timestamp is at or before the last timestamp passed to deliver.
 * deliver stores each delivered timestamp in currentTimestamp before calling the base class.
 * onPrepare resets the stored value to -1 so a new run starts over. processInput compares each
 * input against that value, adds previousTimestamp to it, and hands accepted input to the base
 * decoder.
 */
package app.audio.graph;

import app.audio2.Timestamp;
import contracts.FrameInfo;
import video.decoder.FrameSink;
import gl.egl.SharedEglHolder;
import java.nio.ByteBuffer;

public final class TimestampTrackingStage extends SurfaceDecoder {
   public Timestamp previousTimestamp = new Timestamp(0L);
   public final Timestamp currentTimestamp = new Timestamp(0L);

   public TimestampTrackingStage(String name, SharedEglHolder eglHolder) {
      super(name, eglHolder);
   }

   @Override
   public final boolean deliver(Timestamp timestamp) {
      this.currentTimestamp.nanos = timestamp.nanos;
      return super.deliver(timestamp);
   }

   @Override
   public final FrameInfo onPrepare() {
      // Sets -1 as the stored timestamp for the next run.
      this.currentTimestamp.nanos = -1L;
      return super.onPrepare();
   }

   @Override
   public final FrameSink.FrameAction processInput(ByteBuffer buffer, int bufferIndex, int offset, int size, Timestamp timestamp) {
      Timestamp current = this.currentTimestamp;
      // Dropped input is never handed to the base class.
      if (timestamp.isAtOrBefore(current)) {
         return FrameSink.FrameAction.DROP;
      }

      current.add(this.previousTimestamp);
      return super.processInput(buffer, bufferIndex, offset, size, timestamp);
   }
}
