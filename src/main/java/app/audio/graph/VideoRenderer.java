/*
 * Draws each incoming video texture into framebuffer-backed output textures with OpenGL ES and
 * pushes the result downstream. The input port accepts four texture kinds that have a positive
 * size, and it fills in the display size if that is unset; setFormat then recomputes the vertex
 * and texture matrices. The output port's allocator, FrameBufferFactory, creates one
 * FramebufferTarget per slot and records it in drawables. renderBuffer hands the frame to a
 * DrawTask, which runs through a ThreadBoundTask on the engine's context. The DrawTask creates the
 * drawer lazily, finds the target that owns the output slot's texture, draws into it and pushes
 * the slot. onPrepare must initialise the engine before any drawing; onRelease frees the drawer
 * and the targets before the engine.
 */
package app.audio.graph;

import android.opengl.GLES20;
import android.opengl.Matrix;
import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.codes.ResultCode;
import results.TypeCodeRegistry;
import app.gl.AspectMatrix;
import app.gl.FramebufferTarget;
import app.model8.IntTriple;
import app.state2.ScaleMode;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.PackedResult;
import app.state2.ProcessContext;
import buffer.pool.BufferPool;
import buffer.pool.RefCountedPool;
import contracts.BufferSource;
import contracts.CodecControl;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import app.marker.Marker;
import gl.TextureTarget;
import gl.OesTextureDrawer;
import gl.Texture2dDrawer;
import gl.VertexDrawer;
import gl.egl.EglContextManager;
import gl.egl.SharedEglHolder;
import media.TransformState;
import media.pin.BasePin;
import media.pin.ConnectablePin;
import tasks2.ListenableTask;
import tasks2.ThreadBoundTask;
import Hashing.ListAppender;

import java.util.ArrayList;
import java.util.Vector;

import static app.state2.Format2.DataKind.TEXTURE_EXTERNAL;
import static app.state2.Format2.DataKind.TEXTURE_EXTERNAL_BY_LIVE_STREAM;
import static app.state2.Format2.DataKind.TEXTURE_NORMAL;
import static app.state2.Format2.DataKind.TEXTURE_NORMAL_BY_LIVE_STREAM;
import static app.state2.Format2.MediaType2.VIDEO;
import static logging.AppLog.logInfo;
import static app.util3.AppUtils.unscramble;

/**
 * VideoRenderer
 * 使用 OpenGL ES 将输入纹理渲染到帧缓冲区纹理，再交给输出端口
 */
public class VideoRenderer extends AudioFilter {

	// max layers
	public final int maxLayers = 25;
	// render engine
	public final SharedEglHolder mediaInfo;
	/**
	 * Built per node from the event name; drawing, slot creation and release all call makeCurrent
	 * on it before touching GL.
	 */
	public final EglContextManager engine;
	/**
	 * The engine's thread; every ThreadBoundTask below and the StartTask are bound to or submitted
	 * on it.
	 */
	public final ProcessContext context;
	/**
	 * These three tasks are built once and reused. queueFrame, drain and endOfStream run them and
	 * unbox their Boolean result.
	 */
	public final ThreadBoundTask readyTask;
	public final ThreadBoundTask seekTask;
	public final ThreadBoundTask writeFrameTask;
	/**
	 * Stays null until the first DrawTask that sees a connected input. ReleaseTask sets it back to
	 * null, so the next draw builds a fresh drawer.
	 */
	public VertexDrawer renderer;
	public final VideoInputPort inputPort = new VideoInputPort(this);
	public final VideoOutputPort outputPort = new VideoOutputPort(this);
	/**
	 * Holds one FramebufferTarget per output slot, added by FrameBufferFactory.createSlot.
	 * DrawTask searches it by texture id, and ReleaseTask releases every entry and clears it.
	 */
	public final ArrayList drawables = new ArrayList();
	// 变换矩阵
	public final float[] mvpMatrix = new float[16];
	/**
	 * Reset to identity by onPrepare and replaced as a pair by configureScale.
	 */
	public float[] vertexMatrix = new float[16];
	public float[] textureMatrix = new float[16];
	public ScaleMode scaleType = ScaleMode.CENTER_CROP;
	//显示的宽高
	public int width;
	/**
	 * Fixed by the constructor when positive; a value of 0 or less is taken from the first matched
	 * input size. Framebuffers are allocated at this size.
	 */
	public int height;

	public VideoRenderer(String eventName, int width, int height, SharedEglHolder mediaInfo) {
		super(eventName);
		this.width = width;
		this.height = height;
		this.mediaInfo = mediaInfo;
		engine = new EglContextManager(eventName);
		context = engine.thread;
		readyTask = new ThreadBoundTask(unscramble("FAncuoilhts"), context, new ReadyCheckTask(this), false);
		seekTask = new ThreadBoundTask(unscramble("ESmofAnenaOitdrct"), context, new StopTask(this), false);
		writeFrameTask = new ThreadBoundTask(unscramble("NgAnmtSceotniwee"), context, new WriteFrameTask(this), false);
	}

	@Override
	public FrameInfo onStop(ArrivalLatch latch) {
		// onStop returns SUCCESS right after submitting the task with the latch, without waiting
		// for it to run.
		beforeStop();
		ListenableTask syncTask = new StartTask(this, latch);
		context.submit(syncTask);
		return ResultCode.SUCCESS;
	}

	@Override
	public boolean queueFrame(int flags) {
		// The result is the Boolean that ReadyCheckTask got from outputPort.propagateEnd().
		readyTask.run();
		return (boolean) readyTask.getResult();
	}

	/**
	 * Matches getPin, whose indexes 0 and 1 cover the input and the output port.
	 */
	@Override
	public final int getInputCount() {
		return 2;
	}

	@Override
	public final Vector<InputPad> getInputPads() {
		var inputs = new Vector<InputPad>();
		inputs.add(inputPort);
		return inputs;
	}

	@Override
	public final Pin getPin(int index) {
		// Index 0 is the input pin, index 1 is the output pin, and any other index gives null.
		if (index == 0) {
			return inputPort;
		} else if (index == 1) {
			return outputPort;
		}
		return null;
	}

	@Override
	public final Vector<OutputPad> getOutputPads() {
		var outputs = new Vector<OutputPad>();
		outputs.add(outputPort);
		return outputs;
	}

	@Override
	public boolean endOfStream(int flags, Timestamp maxDuration) {
		// The task's single Timestamp object is overwritten on each call, so each run pushes only
		// the latest maxDuration.
		WriteFrameTask task = (WriteFrameTask) writeFrameTask.wrapper.task;
		task.frame.nanos = maxDuration.nanos;
		writeFrameTask.run();
		return (boolean) writeFrameTask.getResult();
	}

	@Override
	public final FrameInfo onPrepare() {
		// When init fails, TARGET_LOST is returned and the scale mode and matrices keep their old
		// values.
		if (!engine.init(mediaInfo)) {
			return RenderErrors.TARGET_LOST;
		}
		// Scale mode returns to CENTER_CROP and all three matrices to identity; configureScale
		// later replaces the vertex and texture matrices.
		scaleType = ScaleMode.CENTER_CROP;
		Matrix.setIdentityM(mvpMatrix, 0);
		Matrix.setIdentityM(vertexMatrix, 0);
		Matrix.setIdentityM(textureMatrix, 0);
		return ResultCode.SUCCESS;
	}

	@Override
	public FrameInfo onRelease() {
		String event = unscramble("RsietancAolee");
		// ReleaseTask calls engine.makeCurrent and frees GL objects, so it runs before
		// engine.release.
		ThreadBoundTask task = new ThreadBoundTask(event, context, new ReleaseTask(this), false);
		task.run();
		engine.release();
		return ResultCode.SUCCESS;
	}

	@Override
	public boolean drain(int seekFlags) {
		logInfo(unscramble("FBrccrubrofesetrOsjmeoaePf"), unscramble("rvOeeEt naire:Sfmedc") + seekFlags);
		// The result is always TRUE, because StopTask calls stopFilter and then sets TRUE.
		seekTask.run();
		return (boolean) seekTask.getResult();
	}

	public FrameInfo processFrame(BufferSource dataOut) {
		// Whatever the connected downstream pin returns becomes the DrawTask's result.
		return outputPort.port.getConnected().pushBuffer(dataOut);
	}

	/**
	 * scaleType is stored even when the size is rejected. For example, a 0x720 size returns false
	 * and leaves both matrices as they were. Otherwise computeFitMatrices compares the source size
	 * with the display width and height, and index 0 becomes the vertex matrix and index 1 the
	 * texture matrix.
	 */
	public final boolean configureScale(ScaleMode scaleType, IntTriple finalSize) {
		this.scaleType = scaleType;
		int systemWidth = finalSize.first;
		int systemHeight = finalSize.second;
		if (systemWidth <= 0 || systemHeight <= 0) {
			return false;
		}
		float[][] matrices = AspectMatrix.computeFitMatrices(scaleType, systemWidth, systemHeight, width, height);
		this.vertexMatrix = matrices[0];
		this.textureMatrix = matrices[1];
		return true;
	}

	/**
	 * 渲染错误类型
	 */
	public static final class RenderErrors extends PackedResult {
		/**
		 * Each value packs a ResultCode, the type id that TypeCodeRegistry assigns to this class
		 * name, an operation number and 0. DrawTask returns NONE when no output buffer is free and
		 * the allocator is no longer running.
		 */
		public static final RenderErrors NONE = new RenderErrors(ResultCode.ALLOCATOR_ERROR, (short) 1);
		public static final RenderErrors RENDER_FAILED;

		public static final RenderErrors TARGET_LOST;

		static {
			new RenderErrors(ResultCode.DEVICE_ERROR, (short) 2);
			new RenderErrors(ResultCode.DEVICE_ERROR, (short) 3);
			RENDER_FAILED = new RenderErrors(ResultCode.DEVICE_ERROR, (short) 4);
			TARGET_LOST = new RenderErrors(ResultCode.DEVICE_ERROR, (short) 5);
		}

		public RenderErrors(ResultCode code, short operation) {
			super(code, TypeCodeRegistry.instance.idOf(VideoRenderer.class.getName()), operation, (short) 0);

		}
	}

	/**
	 * 视频输入端口
	 * 接受来自上游节点的纹理帧
	 */
	public static final class VideoInputPort extends InputPad {

		public final VideoRenderer videoRenderer;
		/**
		 * matchFormat copies the upstream size into this format, and getPreferredFormats later reads
		 * that size back.
		 */
		public final Format2 format = new Format2(VIDEO, TEXTURE_EXTERNAL, null, null);
		public ThreadBoundTask connectTask;

		public VideoInputPort(VideoRenderer videoRenderer) {
			super(videoRenderer, 0);
			this.videoRenderer = videoRenderer;
		}

		@Override
		public final Vector<Format2> getPreferredFormats() {
			return null;
		}

		@Override
		public final boolean setConnected(boolean connected, Pin.OutputPin output) {
			// A new DrawTask is made on every connect. renderBuffer needs this to have run first,
			// because connectTask starts null.
			connectTask = new ThreadBoundTask(unscramble("FRroeArdnemitance"), videoRenderer.context, new DrawTask(videoRenderer), false);
			super.setConnected(connected, output);
			// The requested connected flag is returned as given, whatever super.setConnected
			// reports.
			return connected;
		}

		@Override
		public final ConnectStatus matchFormat(Format2 format) {
			// The checks run in order, and the first one that fails decides the status. For
			// example, a TEXTURE_NORMAL video with size 0x1080 passes the type checks and gets
			// RANGE_INVALIDATE.
			if (format.mediaType != VIDEO) {
				return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
			}

			if (format.dataKind != TEXTURE_EXTERNAL && format.dataKind != TEXTURE_EXTERNAL_BY_LIVE_STREAM && format.dataKind != TEXTURE_NORMAL && format.dataKind != TEXTURE_NORMAL_BY_LIVE_STREAM) {
				return ConnectStatus.SUB_TYPE_NOT_MATCHED;
			}

			if (format.size == null) {
				return ConnectStatus.FORMAT_TYPE_NOT_OFFER;
			}

			if (format.size.first <= 0 || format.size.second <= 0) {
				return ConnectStatus.RANGE_INVALIDATE;
			}
			// Only the three size fields are copied; this port format's media type and data kind
			// stay as constructed.
			this.format.size.first = format.size.first;
			this.format.size.second = format.size.second;
			this.format.size.third = format.size.third;
			// A positive size given to the constructor wins. A renderer built with 0x0 and fed
			// 1280x720 becomes 1280x720, and its framebuffers are allocated at that size.
			if (videoRenderer.width <= 0) {
				videoRenderer.width = format.size.first;
			}
			if (videoRenderer.height <= 0) {
				videoRenderer.height = format.size.second;
			}
			return ConnectStatus.CONNECTED_SUCCESS;
		}

		@Override
		public final void setFormat(Format2 newFormat) {
			super.setFormat(newFormat);
			// The boolean from configureScale is ignored, so an invalid size keeps the previous
			// matrices.
			videoRenderer.configureScale(videoRenderer.scaleType, newFormat.size);
		}

		@Override
		public final int getFlags() {
			return 1;
		}

		@Override
		public final int getBufferCount() {
			return 1;
		}

		@Override
		public final FrameInfo renderBuffer(BufferSource dataOut) {
			// pendingFrame is a single field, so each call stores its frame, runs the task and
			// returns DrawTask.resultStatus before the next frame can use the field.
			DrawTask render = (DrawTask) connectTask.wrapper.task;
			render.pendingFrame = dataOut;
			connectTask.run();
			return (FrameInfo) connectTask.getResult();
		}
	}

	/**
	 * 绘制任务
	 * 把输入纹理按当前变换矩阵绘制到输出帧对应的 FramebufferTarget 上，再交给输出端口
	 */
	public static final class DrawTask implements NamedResultTask, Marker {

		public final VideoRenderer renderer;
		/**
		 * Holds the outcome of the last run, which getResult hands back to renderBuffer.
		 */
		public FrameInfo resultStatus = ResultCode.SUCCESS;
		public BufferSource pendingFrame = null;

		public DrawTask(VideoRenderer renderer) {
			this.renderer = renderer;
		}

		@Override
		public final String getName() {
			return unscramble("FRroeArdnemitance");
		}

		@Override
		public final void run() {
			BufferSource dataIn = pendingFrame;
			// The input matrix is copied into mvpMatrix, and the multiply below reads the input
			// frame's array without changing it.
			TransformState stateVectorIn = (TransformState) dataIn.next();
			float[] matrix = stateVectorIn.matrix;
			System.arraycopy(matrix, 0, renderer.mvpMatrix, 0, renderer.mvpMatrix.length);

			FrameInfo result = ResultCode.SUCCESS;
			// The drawer matches the input kind: both external kinds get OesTextureDrawer and both
			// normal kinds get Texture2dDrawer. makeCurrent comes first because prepare creates GL
			// objects.
			if (renderer.renderer == null) {
				BasePin  input  = renderer.inputPort;
				if (input.isConnected()) {
					renderer.engine.makeCurrent();
					Format2.DataKind dataformat =  input.format.dataKind;
					if (dataformat == Format2.DataKind.TEXTURE_EXTERNAL || dataformat == Format2.DataKind.TEXTURE_EXTERNAL_BY_LIVE_STREAM) {
						renderer.renderer = new OesTextureDrawer();
					} else if(dataformat == Format2.DataKind.TEXTURE_NORMAL || dataformat == Format2.DataKind.TEXTURE_NORMAL_BY_LIVE_STREAM){
						renderer.renderer = new Texture2dDrawer();
					}
					if (!renderer.renderer.prepare()) {
						// 渲染器创建失败
						result =  RenderErrors.RENDER_FAILED;

					}
				}
			}

			// Drawing goes ahead only when isKeyFrame() holds for the current result. The result
			// starts as SUCCESS and becomes RENDER_FAILED if prepare failed.
			if (result.isKeyFrame()) {
				ConnectablePin outPort   = renderer.outputPort;
				BufferSource buffer = outPort.allocator.get();
				if (buffer != null) {
					// Duration, byte index and position are copied from the input frame, so the
					// output keeps the input's timing.
					buffer.trim(dataIn.getDuration());
					buffer.setIndex(dataIn.index());
					buffer.seek(dataIn.position());
					TransformState pendingState = (TransformState) buffer.next();
					int textureid =  pendingState.textureId;
					FramebufferTarget selectedFbo = null;
					// The loop has no break, so the last target whose first texture equals the
					// slot's texture id is chosen.
					for (int index = 0; index < renderer.drawables.size(); index++) {
						if (textureid == ((FramebufferTarget) renderer.drawables.get(index)).textures[0]) {
							selectedFbo = (FramebufferTarget) renderer.drawables.get(index);
						}
					}
					// From here textureid is the input texture, which is drawn into the chosen
					// target.
					textureid = stateVectorIn.textureId;
					selectedFbo.bindFramebuffer();
					// Colour, depth and stencil of the bound framebuffer are cleared so no earlier
					// frame shows through.
					GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
					float[] mvpmatrix = renderer.mvpMatrix;
					// mvpMatrix = input matrix × textureMatrix.
					Matrix.multiplyMM(mvpmatrix, 0, matrix, 0, renderer.textureMatrix, 0);
					// The combined texture matrix, the fit vertex matrix from configureScale and
					// the input texture on unit 0 are set before the draw.
					renderer.renderer.updateTextureMVPMatrix(mvpmatrix, 0);
					renderer.renderer.updateVertexMVPMatrix(renderer.vertexMatrix);
					renderer.renderer.updateTextureId(textureid, 0);
					renderer.renderer.drawFrame();
					selectedFbo.unbind();
					// glFinish blocks until all GL commands complete, so the output texture is
					// fully drawn before it is pushed.
					GLES20.glFinish();
					result = renderer.processFrame(buffer);
				} else {
					// With no free buffer the frame is dropped: the result is SUCCESS while the
					// allocator is running and NONE otherwise.
					if (outPort.allocator.isRunning()) {
						result = ResultCode.SUCCESS;
					} else {
						result = RenderErrors.NONE;
					}
				}
			}

			resultStatus = result;
			// The input frame is released on every path, whether the draw succeeded, failed or was
			// skipped.
			pendingFrame.release();
		}

		@Override
		public final Object getResult()
		{
			return resultStatus;
		}
	}

	/**
	 * 帧缓冲区工厂
	 * 为输出端口的每个缓冲槽分配一个 FramebufferTarget，并以其纹理作为输出帧
	 */
	public static final class FrameBufferFactory extends RefCountedPool {

		public final VideoRenderer videoRenderer;

		public FrameBufferFactory(VideoRenderer videoRenderer) {
			this.videoRenderer = videoRenderer;
		}

		@Override
		public final BufferPool.Slot createSlot(int index, Format2 format) {
			// The context must be current, because allocate creates the framebuffer and its
			// texture.
			videoRenderer.engine.makeCurrent();

			FramebufferTarget target = new FramebufferTarget();
			target.allocate(videoRenderer.width, videoRenderer.height, true);
			videoRenderer.drawables.add(target);

			// The slot's state carries the renderer's size and the framebuffer's first texture id,
			// which DrawTask later uses to find this target.
			TransformState nst = new TransformState(TextureTarget.NORMAL);
			nst.width = videoRenderer.width;
			nst.height = videoRenderer.height;
			nst.textureId = target.textures[0];
			return new RefCountedSlot(this, format, index, nst);
		}
	}

	/**
	 * 视频输出端口
	 * 输出处理后的纹理帧
	 */
	public static final class VideoOutputPort extends OutputPad {

		public final VideoRenderer videoRenderer;
		public Format2 outputFormat = null;

		public VideoOutputPort(VideoRenderer videoRenderer) {
			super(videoRenderer, 0);
			this.videoRenderer = videoRenderer;
		}

		@Override
		public final Vector<Format2> getPreferredFormats() {
			// The output is always a normal texture, because frames are drawn into framebuffer
			// textures created as TextureTarget.NORMAL. It keeps the live-stream variant only when
			// the input kind is a live-stream kind.
			Format2.DataKind dataFormat = TEXTURE_NORMAL;
			Format2.DataKind inputFormatType = ((BasePin) videoRenderer.inputPort).format.dataKind;
			if (inputFormatType == TEXTURE_EXTERNAL_BY_LIVE_STREAM || inputFormatType == TEXTURE_NORMAL_BY_LIVE_STREAM) {
				dataFormat = TEXTURE_NORMAL_BY_LIVE_STREAM;
			}
			// outputFormat is rebuilt on each call, and checkPeerFormat matches peers against the
			// format from the most recent call.
			outputFormat = new Format2(VIDEO, dataFormat, null, null);
			Vector<Format2> formats = new Vector<Format2>();
			formats.add(outputFormat);
			// The size comes from the input pin's base format.
			outputFormat.size.first = ((BasePin) videoRenderer.inputPort).format.size.first;
			outputFormat.size.second = ((BasePin) videoRenderer.inputPort).format.size.second;
			outputFormat.size.third = ((BasePin) videoRenderer.inputPort).format.size.third;
			return formats;
		}

		@Override
		public final ConnectStatus checkPeerFormat(Format2 newInputFormat) {
			var matchResult = FormatMatcher.match(outputFormat, newInputFormat);
			return ConnectStatus.fromMatch(matchResult);
		}

		@Override
		public final boolean isShared() {
			return false;
		}

		@Override
		public final int getBufferSize(Format2 format) {
			return 1;
		}

		@Override
		public final int getAlignment() {
			return videoRenderer.maxLayers;
		}

		@Override
		public final CodecControl createAllocator() {
			// Each output slot is built by FrameBufferFactory, which also records its target in
			// drawables.
			return new FrameBufferFactory(videoRenderer);
		}
	}

	public static final class ReadyCheckTask implements NamedResultTask, Marker {

		public final VideoRenderer renderer;
		public Boolean result = Boolean.FALSE;

		public ReadyCheckTask(VideoRenderer renderer) {
			this.renderer = renderer;
		}

		@Override
		public final String getName() {
			return unscramble("FRbsahennluul");
		}

		@Override
		public final void run() {
			OutputPad outputPad = renderer.outputPort;
			// The result stored here is what queueFrame returns.
			result = outputPad.propagateEnd();
		}

		@Override
		public final Object getResult()
		{
			return result;
		}
	}

	public static final class StopTask implements NamedResultTask, Marker {

		public final VideoRenderer renderer;
		public Boolean result = Boolean.FALSE;

		public StopTask(VideoRenderer renderer) {
			this.renderer = renderer;
		}

		@Override
		public final String getName() {
			return unscramble("ESmadenOReannrtulfb");
		}

		@Override
		public final void run() {
			OutputPad outputPad = renderer.outputPort;
			renderer.stopFilter(); result = Boolean.TRUE;
		}

		@Override
		public final Object getResult()
		{
			return result;
		}
	}

	public static final class StartTask extends ListenableTask {

		public final VideoRenderer renderer;

		/**
		 * The latch passed to onStop becomes this task's owner.
		 */
		public StartTask(VideoRenderer renderer, ArrivalLatch sink) {
			this.renderer = renderer;
			this.owner = sink;
		}

		@Override
		public final String getName() {
			return ListAppender.join(new StringBuilder(), renderer.name, ":AnctoiSpto");
		}

		@Override
		public final void execute() {

		}

		@Override
		public final Object getResult()
		{
			return null;
		}
	}

	/**
	 * frame is set by endOfStream just before run().
	 */
	public static final class WriteFrameTask implements NamedResultTask, Marker {

		public final VideoRenderer renderer;
		public Boolean result = Boolean.FALSE;
		public final Timestamp frame = new Timestamp(0L);

		public WriteFrameTask(VideoRenderer renderer) {
			this.renderer = renderer;
		}

		@Override
		public final String getName() {
			return unscramble("ESmadenOReannrtulfb");
		}

		@Override
		public final void run() {
			OutputPad outputPad = renderer.outputPort;
			// The timestamp set by endOfStream is pushed to the pin connected to the output port,
			// and the returned Boolean is kept for getResult.
			result = outputPad.port.getConnected().pushTimestamp(frame);
		}

		@Override
		public final Object getResult()
		{
			return result;
		}
	}

	public static final class ReleaseTask implements NamedResultTask, Marker {

		public final VideoRenderer videoRenderer;

		public ReleaseTask(VideoRenderer videoRenderer) {
			this.videoRenderer = videoRenderer;
		}

		@Override
		public final String getName() {
			return unscramble("FBrcecrfjltmOeiutAfaaReeebsneo");
		}

		@Override
		public final void run() {
			// The context is made current first, because both the drawer and the framebuffers free
			// GL objects.
			videoRenderer.engine.makeCurrent();
			if (videoRenderer.renderer != null) {
				videoRenderer.renderer.release();
				videoRenderer.renderer = null;
			}

			for (int i = 0; i < videoRenderer.drawables.size(); ++i) {
				((FramebufferTarget) videoRenderer.drawables.get(i)).release();
			}
			// Clearing the list leaves only the targets created by later createSlot calls for
			// DrawTask to search.
			videoRenderer.drawables.clear();
		}

		@Override
		public final Object getResult()
		{
			return null;
		}
	}
}
