package app.audio.graph;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.codes.ResultCode;
import app.marker.Marker;
import app.state2.Format2;
import app.state2.PackedResult;
import app.state2.ProcessContext;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import gl.Texture2dDrawer;
import gl.egl.SharedEglHolder;
import media.SurfaceState;
import media.TransformState;
import results.TypeCodeRegistry;
import surface.EglRenderTarget;
import tasks2.ThreadBoundTask;

import java.util.Vector;

/**
 * Draws each video frame (a 2D texture with its matrix, as VideoRenderer hands it on) into the
 * video encoder's input surface (MediaExportJob): the buffers come from the encoder's pool and
 * carry its Surface; on its own thread the sink makes an EGL window surface on that Surface with
 * the shared root context (SharedEglHolder, whose share group holds the textures), draws the frame
 * over the whole surface and hands the buffer, at the frame's time, to the encoder, which swaps it
 * on this same thread.
 */
public final class SurfaceSink extends InOutFilter {
    public final SharedEglHolder holder;
    public final ProcessContext context;
    public final ThreadBoundTask drawTask;
    public final SinkInput input = new SinkInput(this);
    public final SinkOutput output = new SinkOutput(this);
    public final float[] vertexMatrix = new float[16];
    public Texture2dDrawer drawer;
    public EglRenderTarget target;

    public SurfaceSink(String name, SharedEglHolder holder) {
        super(name);
        this.holder = holder;
        context = new ProcessContext(name);
        drawTask = new ThreadBoundTask(name, context, new DrawTask(this), false);
        Matrix.setIdentityM(vertexMatrix, 0);
    }

    @Override
    public final FrameInfo onPrepare() {
        context.start();
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onRelease() {
        context.post(() -> {
            if (drawer != null) {
                drawer.release();
                drawer = null;
            }
            if (target != null) {
                target.release();
                target = null;
            }
        });
        context.shutdown();
        return ResultCode.SUCCESS;
    }

    @Override
    protected final InputPad inputPad() {
        return input;
    }

    @Override
    protected final OutputPad outputPad() {
        return output;
    }

    public static final class SinkError extends PackedResult {
        public static final SinkError DEVICE_FAILURE = new SinkError(ResultCode.DEVICE_ERROR, (short) 1);

        public SinkError(ResultCode code, short detail) {
            super(code, TypeCodeRegistry.instance.idOf(SurfaceSink.class.getName()), detail, (short) 0);
        }
    }

    /** Draws pendingFrame into the encoder's surface and hands the encoder's buffer on; run on the sink's thread. */
    public static final class DrawTask implements NamedResultTask, Marker {
        public final SurfaceSink sink;
        public BufferSource pendingFrame;
        public FrameInfo result = ResultCode.SUCCESS;

        public DrawTask(SurfaceSink sink) {
            this.sink = sink;
        }

        @Override
        public final String getName() {
            return sink.name;
        }

        @Override
        public final Object getResult() {
            return result;
        }

        @Override
        public final void run() {
            BufferSource frame = pendingFrame;
            pendingFrame = null;
            try {
                BufferSource out = sink.output.allocator.get();
                if (out == null) {
                    // The encoder holds every buffer: the frame is dropped.
                    result = ResultCode.SUCCESS;
                    return;
                }
                SurfaceState state = (SurfaceState) out.next();
                if (state.surface == null) {
                    out.release();
                    result = ResultCode.SUCCESS;
                    return;
                }
                if (sink.target == null || sink.target.window != state.surface) {
                    if (sink.target != null) {
                        sink.target.release();
                        sink.target = null;
                    }
                    EglRenderTarget made = new EglRenderTarget();
                    made.window = state.surface;
                    if (!made.create(sink.holder.core(), state.width, state.height)) {
                        out.release();
                        result = SinkError.DEVICE_FAILURE;
                        return;
                    }
                    sink.target = made;
                }
                sink.target.makeCurrent();
                state.renderer = sink.target;
                if (sink.drawer == null) {
                    Texture2dDrawer made = new Texture2dDrawer();
                    if (!made.prepare()) {
                        out.release();
                        result = SinkError.DEVICE_FAILURE;
                        return;
                    }
                    sink.drawer = made;
                }
                TransformState texture = (TransformState) frame.next();
                GLES20.glViewport(0, 0, state.width, state.height);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                sink.drawer.updateTextureMVPMatrix(texture.matrix, 0);
                sink.drawer.updateVertexMVPMatrix(sink.vertexMatrix);
                sink.drawer.updateTextureId(texture.textureId, 0);
                sink.drawer.drawFrame();
                out.seek(frame.position());
                out.trim(frame.getDuration());
                result = sink.output.port.getConnected().pushBuffer(out);
            } finally {
                frame.release();
            }
        }
    }

    public static final class SinkInput extends InputPad {
        public final SurfaceSink owner;

        public SinkInput(SurfaceSink owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final int getBufferCount() {
            return 1;
        }

        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            if (format.mediaType != Format2.MediaType2.VIDEO) {
                return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
            }
            if (format.dataKind != Format2.DataKind.TEXTURE_NORMAL && format.dataKind != Format2.DataKind.TEXTURE_NORMAL_BY_LIVE_STREAM) {
                return ConnectStatus.SUB_TYPE_NOT_MATCHED;
            }
            return ConnectStatus.CONNECTED_SUCCESS;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            DrawTask task = (DrawTask) owner.drawTask.wrapper.task;
            task.pendingFrame = buffer;
            owner.drawTask.run();
            return (FrameInfo) owner.drawTask.getResult();
        }

        @Override
        public final int getFlags() {
            return 1;
        }
    }

    /** Offers the encoder a surface-window stream of the input's size; the extra data is the shared EGL holder it draws with. */
    public static final class SinkOutput extends OutputPad {
        public final SurfaceSink owner;

        public SinkOutput(SurfaceSink owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            Format2 in = owner.input.format;
            if (in == null) {
                return null;
            }
            Vector<Format2> formats = new Vector<>();
            formats.add(new Format2(Format2.MediaType2.VIDEO, Format2.DataKind.SURFACE_WINDOW, null, in.size, owner.holder));
            return formats;
        }

        @Override
        public final ConnectStatus checkPeerFormat(Format2 format) {
            return format.dataKind == Format2.DataKind.SURFACE_WINDOW ? ConnectStatus.CONNECTED_SUCCESS : ConnectStatus.SUB_TYPE_NOT_MATCHED;
        }

        @Override
        public final int getBufferSize(Format2 format) {
            return 1;
        }
    }
}
