/*
 * Presents video frames through EGL onto an Android Surface and tracks which Surface new buffers
 * should target. The input pin only connects to video surface-window formats whose extra data is a
 * DescriptorHolder with an owner, and it allocates a SurfaceBufferPool that stamps each buffer
 * with the current surface. renderFrame sets the presentation time and swaps the EGL buffers.
 * Surface changes arrive through SurfaceHolder callbacks and are applied by setSurface under
 * surfaceLock, through a ThreadBoundTask when the pin is connected and the element is not
 * released.
 */
package audio.echo;

import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.audio2.ArrivalLatch;
import app.marker.Marker;
import app.offline.resource.OfflineResourceWorker;
import app.state2.DescriptorHolder;
import app.state2.Format2;
import app.state2.PackedResult;
import app.state2.ProcessContext;
import buffer.pool.BufferPool;
import buffer.pool.DirectBufferPool;
import contracts.BufferSource;
import contracts.CodecControl;
import contracts.ConnectStatus;
import contracts.ConnectionStates;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import surface.EglRenderTarget;
import surface.EglSurface;
import media.SurfaceState;
import media.pin.BasePin;
import playback.PlaybackSession;
import app.codes.ResultCode;
import results.TypeCodeRegistry;
import sinks.SurfaceListener;
import strings.StringDecoder;
import tasks2.CancellableTask;
import tasks2.ThreadBoundTask;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoSurfaceProcessor extends VideoProcessor implements SurfaceHolder.Callback {

    public final SurfaceInputPort surfaceInputPort = new SurfaceInputPort(this);
    /**
     * Holds the render pipeline, the frame count, the pending render task and the FrameCounter set
     * up in the constructor.
     */
    public final PlaybackSession playback;
    public final ArrayList listeners = new ArrayList();
    public final Object surfaceLock = new Object();
    /**
     * Starts true and is set true again by every setSurface; the next buffer handed out takes the
     * value and clears it.
     */
    public final AtomicBoolean ready = new AtomicBoolean(true);
    /**
     * Written under surfaceLock; SurfaceBufferPool also reads it under that lock.
     */
    public volatile Surface surface;

    public VideoSurfaceProcessor(String name) {
        super(name);
        playback = new PlaybackSession(name);
        FrameCounter counter = new FrameCounter();
        PlaybackSession state = playback;
        state.counter = counter;
    }

    public static final class SurfaceInputPort extends VideoInputPort {

        public final VideoSurfaceProcessor processor;

        public SurfaceInputPort(VideoSurfaceProcessor proc) {
            super(proc);
            this.processor = proc;
        }

        @Override
        public final CodecControl createAllocator(Format2 fmt) {
            // Each connection gets a new pool bound to this processor and configured with the
            // negotiated format.
            BufferPool pool = new SurfaceBufferPool(processor);
            pool.configure(fmt);
            return pool;
        }

        @Override
        public final ConnectStatus matchFormat(Format2 fmt) {
            // A format without a DescriptorHolder that has an owner is refused with
            // EXTRA_DATA_NOT_OFFER before any type check; onSurfaceChanged later relies on this
            // holder.
            Object extra = fmt.extraData;
            if (extra == null || !(extra instanceof DescriptorHolder)) {
                return ConnectStatus.EXTRA_DATA_NOT_OFFER;
            }
            DescriptorHolder holder = (DescriptorHolder)extra;
            if (holder.owner == null) {
                return ConnectStatus.EXTRA_DATA_NOT_OFFER;
            }
            // owner is this processor, so the type check is the outer matchFormat.
            return owner.matchFormat(fmt);
        }
    }

    @Override
    public final Pin getPin(int index) {
        switch (index) {
            case 0:  return surfaceInputPort;
            default: return null;
        }
    }

    @Override
    public final Vector<Format2> getFormats() {
        return null;
    }

    @Override
    public final ConnectStatus matchFormat(Format2 fmt) {
        if (fmt.mediaType != Format2.MediaType2.VIDEO) {
            return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
        }
        if (fmt.dataKind != Format2.DataKind.SURFACE_WINDOW) {
            return ConnectStatus.SUB_TYPE_NOT_MATCHED;
        }
        return ConnectStatus.CONNECTED_SUCCESS;
    }

    /**
     * A null surface is still stored and sets ready, but listeners are told only about non-null
     * surfaces.
     */
    public final void setSurface(Surface surface) {
        boolean notifyChanged;
        Object surfaceLock = this.surfaceLock;
        synchronized (surfaceLock) {
            this.surface = surface;
            this.ready.set(true);
            notifyChanged = (this.surface != null);
        }
        if (!listeners.isEmpty() && notifyChanged) {
            for (int i = 0; i < listeners.size(); i++) {
                SurfaceListener listener = (SurfaceListener)listeners.get(i);
                listener.onSurfaceChanged(surface);
            }
        }
    }

    @Override
    public final FrameInfo renderFrame(BufferSource buffer) {
        try {
            // The buffer's SurfaceState supplies the EGL render target whose current surface and
            // display receive the frame.
            SurfaceState state = (SurfaceState)buffer.next();
            EglRenderTarget target = state.renderer;
            long timestamp = buffer.position().nanos;
            EglSurface current = target.current;
            EGLSurface eglSurface = current.surface;
            // The buffer's position in nanoseconds becomes the presentation time of the frame
            // about to be swapped.
            EGLExt.eglPresentationTimeANDROID(
                current.display.display,
                eglSurface,
                timestamp
            );
            boolean presented = target.swapBuffers();
            // Counted whether or not the swap succeeded.
            playback.frames.incrementAndGet();
            if (!presented) {
                OfflineResourceWorker.logWarning(StringDecoder.decode("ScweridfRreunVeeear"), StringDecoder.decode("ddaoreedfne lRi"));
                // A failed swap logs a warning and returns VideoErrorCode.errorCode; the buffer is
                // still released in finally.
                return VideoErrorCode.errorCode;
            }
            return ResultCode.SUCCESS;
        } finally {
            buffer.release();
        }
    }

    public final void onSurfaceChanged(Surface newSurface) {
        BasePin port = surfaceInputPort;
        // Unconnected or released, the change is applied directly on the calling thread after an
        // error is logged.
        if (!port.isConnected()) {
            OfflineResourceWorker.logError(StringDecoder.decode("ScweridfRreunVeeear"), StringDecoder.decode("i notcotfiu nd eawic,tuenensnt  pn Vcros enacpet"));
            setSurface(newSurface);
            return;
        }
        if (isState(ConnectionStates.ConnectionState.STATE_RELEASE)) {
            OfflineResourceWorker.logError(StringDecoder.decode("ScweridfRreunVeeear"), StringDecoder.decode("s tdrsat aeeooec uVtp ,orw r eese filst tsnaneicpesa"));
            setSurface(newSurface);
            return;
        }
        // The cast relies on matchFormat having accepted only formats whose extra data is a
        // DescriptorHolder with an owner.
        DescriptorHolder holder = (DescriptorHolder)port.format.extraData;
        // The new surface is put into the wrapped SurfaceUpdateTask before run, which then calls
        // setSurface through the task built with the holder's owner.
        ThreadBoundTask task = new ThreadBoundTask(
            StringDecoder.decode("BidueokaftctclpAnroaUnigSce"),
            holder.owner,
            new SurfaceUpdateTask(this),
            true
        );
        ((SurfaceUpdateTask) task.wrapper.task).surface = newSurface;
        task.run();
    }

    /**
     * Nothing to do here: Android follows surfaceCreated with at least one surfaceChanged, which
     * delivers the surface.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int fmt, int width, int height) {
        Surface surface = holder.getSurface();
        onSurfaceChanged(surface);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // A destroyed surface is passed on as null, which clears the stored surface without
        // notifying listeners.
        onSurfaceChanged(null);
    }

    @Override
    public final FrameInfo onStart(ArrivalLatch latch) {
        PlaybackSession state = playback;
        // Only when the session is not already started: the pipeline is started, the frame count
        // is zeroed, and a fresh RenderTask is scheduled and kept as pendingTask.
        if (!state.started) {
            ProcessContext pipeline = state.pipeline;
            pipeline.start();
            state.frames.set(0);
            PlaybackSession.RenderTask task = new PlaybackSession.RenderTask(state);
            state.pendingTask = task;
            pipeline.schedule(task, PlaybackSession.options);
        }
        // The latch is arrived in every case, without waiting for the render task.
        latch.arrive(this);
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onRelease() {
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onStop(ArrivalLatch latch) {
        PlaybackSession state = playback;
        // The pending render task is cancelled only when session.started is false.
        if (!state.started) {
            CancellableTask task = state.pendingTask;
            if (task != null) {
                task.cancel();
            }
        }
        latch.arrive(this);
        return ResultCode.SUCCESS;
    }

    /**
     * Allocator for the input pin; it stamps every slot and every handed-out buffer with the
     * processor's current surface.
     */
    public static final class SurfaceBufferPool extends DirectBufferPool {

        public final VideoSurfaceProcessor processor;

        public SurfaceBufferPool(VideoSurfaceProcessor proc) {
            this.processor = proc;
        }

        @Override
        public final BufferPool.Slot createSlot(int index, Format2 fmt) {
            SurfaceState state = new SurfaceState();
            VideoSurfaceProcessor proc = processor;
            Surface surface;
            Object surfaceLock = proc.surfaceLock;
            synchronized (surfaceLock) {
                // Read under surfaceLock so the slot gets the value setSurface last stored.
                surface = proc.surface;
            }
            state.surface = surface;
            return new DirectBufferPool.DirectSlot(this, fmt, index, state);
        }

        @Override
        public final BufferSource get() {
            BufferSource buffer = super.get();
            // When the parent pool returns null, null is passed on without touching any state.
            if (buffer == null) {
                return null;
            }
            SurfaceState state = (SurfaceState)buffer.next();
            VideoSurfaceProcessor proc = processor;
            Surface surface;
            Object surfaceLock = proc.surfaceLock;
            synchronized (surfaceLock) {
                surface = proc.surface;
            }
            state.surface = surface;
            // Example: after setSurface, three get calls give ready true, false, false, so only
            // the first buffer after a change sees it.
            state.ready = processor.ready.getAndSet(false);
            VideoSurfaceProcessor proc2 = processor;
            Object surfaceLock2 = proc2.surfaceLock;
            synchronized (surfaceLock2) {
            }
            // Width and height are reset to 0 on every buffer handed out.
            state.width = 0;
            VideoSurfaceProcessor proc3 = processor;
            Object surfaceLock3 = proc3.surfaceLock;
            synchronized (surfaceLock3) {
            }
            state.height = 0;
            return buffer;
        }
    }

    /**
     * Installed as the playback session's counter in the constructor; it only holds width and
     * height fields.
     */
    public static final class FrameCounter implements PlaybackSession.Counter, Marker {
        public int width;
        public int height;
    }

    /**
     * Returned by renderFrame when swapBuffers fails: DEVICE_ERROR packed with this class's
     * registered type id.
     */
    public static final class VideoErrorCode extends PackedResult {
        public static final VideoErrorCode errorCode =
            new VideoErrorCode(
                ResultCode.DEVICE_ERROR.code(),
                TypeCodeRegistry.instance.idOf(VideoSurfaceProcessor.class.getName()),
                (short)1,
                (short)0
            );

        public VideoErrorCode(long packedValue, short typeId, short maj, short min) {
            super(packedValue, typeId, maj, min);
        }
    }

    /**
     * Carries a surface into setSurface when run through the ThreadBoundTask built in
     * onSurfaceChanged.
     */
    public static final class SurfaceUpdateTask implements NamedResultTask, Marker {

        public final VideoSurfaceProcessor owner;
        public Surface surface = null;

        public SurfaceUpdateTask(VideoSurfaceProcessor proc) {
            this.owner = proc;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("BidueokaftctclpAnroaUnigSce");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            owner.setSurface(surface);
        }
    }
}
