/*
 * Turns frames drawn through EGL onto a codec input surface into encoded output that is pushed
 * downstream. Every codec operation is a task posted to the looper owned by commandQueue, and most
 * callers block on awaitDone. onPrepare builds the MediaFormat and starts the looper; onStart,
 * onStop and onRelease post start, finish and release tasks. renderBuffer sets each frame's
 * presentation time, waits for a free codec slot and swaps EGL buffers. Data given to submitFrame
 * is held until endOfStream and is then copied into allocator buffers by queueInputFrame. A
 * failing lastResult makes renderBuffer and submitFrame return early. stateLock keeps onStop and
 * renderBuffer from overlapping.
 */
package app.audio.graph;

import android.media.MediaFormat;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;
import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.config19.FrameConfig;
import app.marker.Marker;
import app.offline.resource.OfflineResourceWorker;
import app.state2.DescriptorHolder;
import app.state2.Format2;
import app.state2.PackedResult;
import app.state2.ProcessContext;
import app.util3.AppUtils;
import app.video.FrameSink;
import audio.AudioConfig;
import buffer.pool.BufferPool;
import buffer.pool.DirectBufferPool;
import contracts.BufferSource;
import contracts.CodecControl;
import contracts.ConnectStatus;
import contracts.ConnectionStates;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import contracts.Scheduler;
import surface.EglRenderTarget;
import surface.EglSurface;
import frame.Attachment;
import media.FormatHolder;
import media.SurfaceState;
import tasks2.TaskGroup;
import tasks2.ThreadBoundTask;
import app.codes.ResultCode;
import results.TypeCodeRegistry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

public final class VideoEncoder extends AudioFilter implements FrameSink, Scheduler {
   public final VideoEncoder.SurfaceInputPort inputPort = new VideoEncoder.SurfaceInputPort(this);
   public final VideoEncoder.VideoOutputPort outputPort = new VideoEncoder.VideoOutputPort(this);
   /**
    * Holds the looper that runs every codec task posted here, plus the fields this class reads
    * from it: format, inputSurface, slotLock, freeSlots and finishRequested.
    */
   public final app.video.VideoEncoder commandQueue = new app.video.VideoEncoder(this);
   /**
    * Applied to each outgoing buffer in queueInputFrame.
    */
   public final FormatHolder bufferPool;
   public final FrameConfig config;
   /**
    * Set to success by onPrepare, then overwritten by renderBuffer and submitFrame. When
    * isKeyFrame() is false on it, rendering, submitting and the codec finish in onStop are all
    * skipped.
    */
   public FrameInfo lastResult;
   public final boolean isAsync;
   /**
    * Volatile. onPrepare sets it from the codec's input surface, and dequeueFrame and
    * assignSurface clear it. SurfaceBufferPool copies the current value into each buffer it hands
    * out.
    */
   public volatile Surface surface;
   public final Object stateLock;
   /**
    * Frames handed to submitFrame before endOfStream sets endOfStreamSent. They are sent in
    * arrival order on the next submit after that.
    */
   public final ArrayList<VideoEncoder.PendingFrame> pendingFrames;
   /**
    * Timestamp recorded by endOfStream; frames held before it are sent offset from this value.
    */
   public final Timestamp lastFrameTimestamp;
   public volatile boolean endOfStreamSent;
   public volatile boolean encoderStarted;
   public volatile boolean stopped;

   public VideoEncoder(String name, FrameConfig config) {
      super(name);
      this.bufferPool = new FormatHolder();
      this.stateLock = new Object();
      this.pendingFrames = new ArrayList<>();
      this.lastFrameTimestamp = new Timestamp(0L);
      this.endOfStreamSent = false;
      this.encoderStarted = false;
      this.stopped = false;
      this.config = config;
      // The field is final and set to true here, so ResetTask always reports TRUE without calling
      // dequeueFrame.
      this.isAsync = true;
   }

   public final void assignSurface() {
      // extraData must be a DescriptorHolder; matchFormat already refused a null extraData at
      // connect time.
      DescriptorHolder holder = (DescriptorHolder) this.inputPort.format.extraData;
      ThreadBoundTask task = new ThreadBoundTask(AppUtils.unscramble("BidueokaftctclpAnroaUnigSce"), holder.owner, new VideoEncoder.SurfaceAssignTask(this), true);
      ((VideoEncoder.SurfaceAssignTask) task.wrapper.task).surface = null;
      // The wrapped SurfaceAssignTask copies its surface field, null here, into encoder.surface.
      task.run();
   }

   @Override
   public final int getInputCount() {
      return 2;
   }

   @Override
   public final TaskGroup.LatchedTask open(Timestamp timestamp) {
      return new VideoEncoder.ResetTask(this);
   }

   @Override
   public final void close() {
   }

   @Override
   public final Pin getPin(int index) {
      // Index 0 is the surface input and 1 the encoded output; any other index gives null.
      if (index == 0) {
         return this.inputPort;
      } else {
         return index == 1 ? this.outputPort : null;
      }
   }

   @Override
   public final FrameInfo onPrepare() {
      FrameInfo result = ResultCode.SUCCESS;
      if (!result.isKeyFrame()) {
         return result;
      } else {
         // Clears the state of any earlier run so a repeated prepare starts with no held frames
         // and no end of stream.
         this.pendingFrames.clear();
         this.endOfStreamSent = false;
         this.lastFrameTimestamp.nanos = 0L;
         this.encoderStarted = false;
         this.stopped = false;
         this.lastResult = result;
         // bitRate, frameRate and iFrameInterval come straight from config.
         MediaFormat format = MediaFormat.createVideoFormat(AppUtils.unscramble("v/dcvioae"), this.config.height, this.config.width);
         format.setInteger(AppUtils.unscramble("c-artoolfmor"), 2130708361);
         format.setInteger(AppUtils.unscramble("btaetri"), this.config.bitRate);
         format.setInteger(AppUtils.unscramble("f-raemreat"), this.config.frameRate);
         format.setInteger(AppUtils.unscramble("imtlerreaanivf--"), this.config.iFrameInterval);
         int profile = this.config.profile;
         // The profile key is set only for 0, 1 or 2; a profile of 3, for example, leaves it out
         // of the format.
         if (profile == 0 || profile == 1 || profile == 2) {
            format.setInteger(AppUtils.unscramble("btdae-rteoim"), this.config.profile);
         }

         app.video.VideoEncoder queue = this.commandQueue;
         ProcessContext looper = queue.looper;
         // The looper must be running before a task is posted. The caller then blocks until the
         // prepare task finishes.
         looper.start();
         queue.format = format;
         app.video.VideoEncoder.PrepareTask prepare = new app.video.VideoEncoder.PrepareTask(queue);
         looper.post(prepare);
         prepare.awaitDone();
         if (prepare.success) {
            // The codec's input surface becomes available only after a successful prepare.
            this.surface = this.commandQueue.inputSurface;
            return result;
         } else {
            // lastResult was already set to success above, so a failed prepare leaves it that way.
            return VideoEncoder.VideoEncoderError.CODEC_ERROR;
         }
      }
   }

   @Override
   public final FrameInfo onRelease() {
      FrameInfo result = ResultCode.SUCCESS;
      if (!result.isKeyFrame()) {
         return result;
      } else {
         app.video.VideoEncoder queue = this.commandQueue;
         app.video.VideoEncoder.CodecTask release = new app.video.VideoEncoder.SurfaceReleaseTask(queue);
         ProcessContext looper = queue.looper;
         looper.post(release);
         // Waits for the release to finish before quitting the looper, so the task is not
         // abandoned in the queue.
         release.awaitDone();
         looper.quit();
         return result;
      }
   }

   @Override
   public final FrameInfo onStop(ArrivalLatch latch) {
      // renderBuffer checks stopped under the same lock, so a frame in progress completes or sees
      // stopped before drawing.
      this.stopped = true;
      synchronized (this.stateLock) {
         // Clears encoder.surface, so buffers handed out by SurfaceBufferPool.get from now on
         // carry a null surface.
         this.assignSurface();
         if (!this.lastResult.isKeyFrame()) {
            // After a failure, only the base stop runs and the codec is not asked to finish.
            return super.onStop(latch);
         }

         this.stopFilter();
         app.video.VideoEncoder queue = this.commandQueue;
         queue.finishRequested = true;
         // The latch goes to the posted task and nothing here waits for it, so onStop returns
         // while the codec is still finishing.
         app.video.VideoEncoder.FinishTask finish = new app.video.VideoEncoder.FinishTask(queue, latch);
         queue.looper.post(finish);
      }

      return ResultCode.SUCCESS;
   }

   @Override
   public final FrameInfo onStart(ArrivalLatch latch) {
      app.video.VideoEncoder queue = this.commandQueue;
      app.video.VideoEncoder.CodecTask task = new app.video.VideoEncoder.StartTask(queue);
      queue.looper.post(task);
      // Waits for the posted task before the base class start runs.
      task.awaitDone();
      return super.onStart(latch);
   }

   @Override
   public final boolean drain(int index) {
      // Before encoderStarted is set the base drain runs; after it, the codec is released and
      // restarted through dequeueFrame.
      return !this.encoderStarted ? super.drain(index) : this.dequeueFrame();
   }

   public final FrameInfo queueInputFrame(ByteBuffer data, Attachment attachment, int offset, int length, Timestamp timestamp, boolean last) {
      VideoEncoder.VideoOutputPort port = this.outputPort;
      CodecControl control = port.allocator;
      BufferSource target = control.get();
      if (target == null) {
         // A null buffer counts as an error only while the allocator is still running; after it
         // stops, the frame is dropped and success is returned.
         return control.isRunning() ? VideoEncoder.VideoEncoderError.ALLOCATOR_ERROR : ResultCode.SUCCESS;
      } else {
         ((Buffer) data).position(offset);
         ((Buffer) data).limit(offset + length);
         ((Buffer) target.getBuffer()).rewind();
         ((Buffer) target.getBuffer()).limit(target.getBuffer().capacity());
         // Copies data[offset, offset+length). The target's capacity must be at least length, or
         // ByteBuffer.put throws; buffers are sized by getBufferSize.
         target.getBuffer().put(data);
         target.seek(timestamp);
         // The length is stored as the buffer's index, which the check below treats as its size.
         target.setIndex(length);
         target.attachOutput(attachment);
         target.apply(this.bufferPool);
         FrameInfo result = ResultCode.SUCCESS;
         if (target.index() > 0) {
            result = port.port.getConnected().pushBuffer(target);
            if (!result.isKeyFrame()) {
               return result;
            }
         } else {
            // A zero-length buffer is returned to the allocator instead of being pushed.
            target.release();
         }

         if (last) {
            // End of stream is signalled only after a successful push or a release; a failed push
            // has already returned without it.
            port.propagateEnd();
         }

         return result;
      }
   }

   public final void submitFrame(ByteBuffer data, Attachment attachment, int offset, int length, Timestamp timestamp, boolean last) {
      FrameInfo previous = this.lastResult;
      // While lastResult is failing, every submitted frame is dropped without being held.
      if (!previous.isKeyFrame()) {
         return;
      } else {
         if (this.endOfStreamSent) {
            // Frames held back before the end of stream go out first, in arrival order
            if (!this.pendingFrames.isEmpty()) {
               Timestamp adjusted = new Timestamp(0L);

               while (true) {
                  // Resets adjusted to lastFrameTimestamp on each pass, so offsets from earlier
                  // frames do not build up.
                  adjusted.nanos = this.lastFrameTimestamp.nanos;
                  VideoEncoder.PendingFrame pending = this.pendingFrames.remove(0);
                  adjusted.add(pending.timestamp);
                  ByteBuffer pendingData = pending.data;
                  // Length is the whole capacity because each held buffer was allocated at exactly
                  // the frame's length. A failure does not stop the loop; only the last result is
                  // kept.
                  this.lastResult = this.queueInputFrame(pendingData, pending.attachment, 0, pendingData.capacity(), adjusted, pending.last);
                  if (this.pendingFrames.isEmpty()) {
                     break;
                  }
               }
            }

            // The current frame goes out with its own timestamp, unadjusted.
            this.lastResult = this.queueInputFrame(data, attachment, offset, length, timestamp, last);
         } else {
            VideoEncoder.PendingFrame pending = new VideoEncoder.PendingFrame();
            // Copies the frame into a new direct buffer, so the held frame does not depend on the
            // caller's buffer later.
            pending.data = ByteBuffer.allocateDirect(length);
            ((Buffer) data).rewind();
            ((Buffer) data).position(offset);
            ((Buffer) data).limit(length + offset);
            ((Buffer) pending.data).rewind();
            pending.data.put(data);
            // Copies the nanos value instead of keeping the caller's Timestamp object.
            pending.timestamp.nanos = timestamp.nanos;
            pending.last = last;
            pending.attachment = attachment;
            this.pendingFrames.add(pending);
         }
      }
   }

   @Override
   public final boolean queueFrame(int index) {
      OfflineResourceWorker.logInfo(AppUtils.unscramble("AMCScooocornrrdcEcydeeefPicsaneuedsas"), AppUtils.unscramble("rvOeedaetirnceESmf"));
      app.video.VideoEncoder queue = this.commandQueue;
      app.video.VideoEncoder.EndOfStreamTask task = new app.video.VideoEncoder.EndOfStreamTask(queue);
      queue.looper.post(task);
      // Blocks the caller until the end-of-stream task has run, then reports its outcome.
      task.awaitDone();
      return task.success;
   }

   @Override
   public final boolean endOfStream(int index, Timestamp timestamp) {
      // Set before the drain is posted, so the next submitFrame sends out the held frames.
      this.endOfStreamSent = true;
      this.lastFrameTimestamp.nanos = timestamp.nanos;
      app.video.VideoEncoder queue = this.commandQueue;
      app.video.VideoEncoder.DrainTask drain = new app.video.VideoEncoder.DrainTask(queue);
      queue.looper.post(drain);
      drain.awaitDone();
      // Returns whether the drain task found data.
      return drain.hasData;
   }

   public final boolean dequeueFrame() {
      // Clears the surface before the codec is released, so SurfaceBufferPool stops handing out
      // the old one.
      this.surface = null;
      app.video.VideoEncoder queue = this.commandQueue;
      app.video.VideoEncoder.ReleaseTask release = new app.video.VideoEncoder.ReleaseTask(queue);
      ProcessContext looper = queue.looper;
      looper.post(release);
      release.awaitDone();
      boolean ready = false;
      // A restart is tried only after a successful release; either failure makes this return
      // false.
      if (release.success) {
         app.video.VideoEncoder.RestartTask restart = new app.video.VideoEncoder.RestartTask(queue);
         looper.post(restart);
         restart.awaitDone();
         ready = restart.success;
      }

      return ready;
   }

   @Override
   public final Vector<AudioFilter.InputPad> getInputPads() {
      Vector<AudioFilter.InputPad> ports = new Vector<>();
      ports.add(this.inputPort);
      return ports;
   }

   @Override
   public final Vector<AudioFilter.OutputPad> getOutputPads() {
      Vector<AudioFilter.OutputPad> ports = new Vector<>();
      ports.add(this.outputPort);
      return ports;
   }

   public static final class PendingFrame implements Marker {
      public ByteBuffer data;
      public final Timestamp timestamp = new Timestamp(0L);
      public boolean last = false;
      public Attachment attachment;
   }

   /**
    * The task open returns; it calls dequeueFrame only when isAsync is false and the encoder has
    * started.
    */
   public static final class ResetTask extends TaskGroup.VoidTask {
      public final VideoEncoder encoder;
      public Boolean result = Boolean.TRUE;

      public ResetTask(VideoEncoder encoder) {
         this.encoder = encoder;
      }

      @Override
      public final String getName() {
         return AppUtils.unscramble("SceiAktneo");
      }

      @Override
      public final void execute() {
         VideoEncoder encoder = this.encoder;
         if (!encoder.isAsync && encoder.encoderStarted) {
            this.result = this.encoder.dequeueFrame();
         } else {
            this.result = Boolean.TRUE;
         }
      }

      @Override
      public final Object getResult() {
         return this.result;
      }
   }

   /**
    * Its run copies the surface field into the encoder; assignSurface sets that field to null
    * before running it.
    */
   public static final class SurfaceAssignTask implements NamedResultTask, Marker {
      public final VideoEncoder encoder;
      public Surface surface = null;

      public SurfaceAssignTask(VideoEncoder encoder) {
         this.encoder = encoder;
      }

      @Override
      public final void run() {
         this.encoder.surface = this.surface;
      }

      @Override
      public final String getName() {
         return AppUtils.unscramble("BidueokaftctclpAnroaUnigSce");
      }

      @Override
      public final Object getResult() {
         return null;
      }
   }

   public static final class SurfaceInputPort extends AudioFilter.InputPad {
      public final VideoEncoder owner;

      public SurfaceInputPort(VideoEncoder owner) {
         super(owner, 0);
         this.owner = owner;
      }

      @Override
      public final CodecControl createAllocator(Format2 format) {
         BufferPool pool = new VideoEncoder.SurfaceInputPort.SurfaceBufferPool();
         // The pool is configured with the connected format before any slot is created.
         pool.configure(format);
         return pool;
      }

      @Override
      public final Vector<Format2> getPreferredFormats() {
         // Offers no formats of its own and only judges the peer's in matchFormat.
         return null;
      }

      @Override
      public final ConnectStatus matchFormat(Format2 format) {
         if (format.dataKind != Format2.DataKind.SURFACE_WINDOW) {
            return ConnectStatus.SUB_TYPE_NOT_MATCHED;
         } else {
            // Requires a surface window format that carries extraData, which assignSurface later
            // casts to DescriptorHolder.
            return format.extraData == null ? ConnectStatus.FORMAT_TYPE_NOT_OFFER : ConnectStatus.CONNECTED_SUCCESS;
         }
      }

      @Override
      public final FrameInfo renderBuffer(BufferSource source) {
         try {
            if (this.owner.isState(ConnectionStates.ConnectionState.STATE_PREVIEW)) {
               // In preview state the frame is not drawn, but the finally block still releases the
               // source.
               return ResultCode.SUCCESS;
            }

            if (!this.owner.lastResult.isKeyFrame()) {
               return this.owner.lastResult;
            }

            synchronized (this.owner.stateLock) {
               if (this.owner.stopped) {
                  return this.owner.lastResult;
               }

               // source.next() holds the SurfaceState created by SurfaceBufferPool.
               EglRenderTarget renderer = ((SurfaceState) source.next()).renderer;
               long presentationTime = source.position().nanos;
               EglSurface windowSurface = renderer.current;
               EGLSurface eglSurface = windowSurface.surface;
               // Passes the buffer's position in nanoseconds to EGL as the presentation time of
               // the frame about to be swapped.
               EGLExt.eglPresentationTimeANDROID(windowSurface.display.display, eglSurface, presentationTime);

               // Wait for a free input slot of the codec unless the encoder gets stopped meanwhile
               while (!this.owner.stopped) {
                  app.video.VideoEncoder queue = this.owner.commandQueue;
                  // The count is read and decremented under slotLock, so two renderers cannot take
                  // the same slot; with one free slot, the first takes it and the second keeps
                  // polling.
                  synchronized (queue.slotLock) {
                     int freeSlots = queue.freeSlots;
                     if (freeSlots > 0) {
                        freeSlots--;
                        queue.freeSlots = freeSlots;
                        break;
                     }
                  }

                  try {
                     // Polls every millisecond. An interrupt ends the wait and drops the frame.
                     Thread.sleep(1L);
                  } catch (InterruptedException interrupted) {
                     // Sets the interrupt flag again so callers higher up can still see the
                     // interrupt.
                     Thread.currentThread().interrupt();
                     return this.owner.lastResult;
                  }
               }

               boolean swapped = renderer.swapBuffers();
               VideoEncoder encoder = this.owner;
               FrameInfo result;
               if (swapped) {
                  result = ResultCode.SUCCESS;
               } else {
                  result = VideoEncoder.VideoEncoderError.DEVICE_ERROR;
               }

               // Stored in lastResult, so a failed swap makes later renderBuffer and submitFrame
               // calls return DEVICE_ERROR early.
               encoder.lastResult = result;
               return result;
            }
         } finally {
            // Runs on every path, including early returns and exceptions, so no buffer is leaked.
            source.release();
         }
      }

      @Override
      public final int getBufferCount() {
         return 10;
      }

      @Override
      public final int getFlags() {
         return 0;
      }

      public final class SurfaceBufferPool extends DirectBufferPool {
         @Override
         public final BufferPool.Slot createSlot(int index, Format2 format) {
            SurfaceState state = new SurfaceState();
            // New slots carry whatever surface the encoder holds at creation time.
            state.surface = SurfaceInputPort.this.owner.surface;
            return new DirectBufferPool.DirectSlot(this, format, index, state);
         }

         @Override
         public final BufferSource get() {
            BufferSource source = super.get();
            if (source == null) {
               return source;
            } else {
               SurfaceState state = (SurfaceState) source.next();
               // Refreshed on each get, because onPrepare, dequeueFrame and assignSurface can
               // replace the encoder's surface between uses.
               state.surface = SurfaceInputPort.this.owner.surface;
               FrameConfig config = SurfaceInputPort.this.owner.config;
               state.width = config.height;
               state.height = config.width;
               return source;
            }
         }
      }
   }

   public static final class VideoEncoderError extends PackedResult {
      public static final VideoEncoder.VideoEncoderError DEVICE_ERROR;
      public static final VideoEncoder.VideoEncoderError ALLOCATOR_ERROR;
      public static final VideoEncoder.VideoEncoderError CODEC_ERROR;

      static {
         // Each error packs a ResultCode, this class's registry type id and a distinct error id:
         // 1, 2 or 3.
         DEVICE_ERROR = new VideoEncoder.VideoEncoderError(ResultCode.DEVICE_ERROR, (short) 1);
         ALLOCATOR_ERROR = new VideoEncoder.VideoEncoderError(ResultCode.ALLOCATOR_ERROR, (short) 2);
         CODEC_ERROR = new VideoEncoder.VideoEncoderError(ResultCode.CODEC_ERROR, (short) 3);
      }

      public VideoEncoderError(ResultCode code, short errorId) {
         super(code.code(), TypeCodeRegistry.instance.idOf(VideoEncoder.class.getName()), errorId, (short) 0);
      }
   }

   public static final class VideoOutputPort extends AudioFilter.OutputPad {
      public final VideoEncoder owner;

      public VideoOutputPort(VideoEncoder owner) {
         super(owner, 0);
         this.owner = owner;
      }

      @Override
      public final int getBufferSize(Format2 format) {
         FrameConfig config = this.owner.config;
         // Room for one frame at 1.5 bytes per pixel; for example, a 1280 by 720 config gives 1280
         // * 720 * 3 >> 1 = 1382400 bytes.
         return config.height * config.width * 3 >> 1;
      }

      @Override
      public final int getAlignment() {
         return 15;
      }

      @Override
      public final Vector<Format2> getPreferredFormats() {
         Format2 format = new Format2(Format2.MediaType2.VIDEO, Format2.DataKind.H264, new AudioConfig(), null);
         Vector<Format2> formats = new Vector<>();
         formats.add(format);
         return formats;
      }

      @Override
      public final ConnectStatus checkPeerFormat(Format2 format) {
         ConnectStatus status = ConnectStatus.CONNECTED_FAILED;

         // Success needs a matching media type and data kind. A match on media type alone gives
         // SUB_TYPE_NOT_MATCHED, and an audio format, for example, gives MAJOR_TYPE_NOT_MATCHED.
         // CONNECTED_FAILED remains only for an empty list, which this port never offers.
         for (Format2 offered : this.getPreferredFormats()) {
            if (offered.mediaType != format.mediaType) {
               status = ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
            } else {
               if (offered.dataKind == format.dataKind) {
                  return ConnectStatus.CONNECTED_SUCCESS;
               }

               status = ConnectStatus.SUB_TYPE_NOT_MATCHED;
            }
         }

         return status;
      }
   }
}
