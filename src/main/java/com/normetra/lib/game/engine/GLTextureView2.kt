/*
 * Runs an OpenGL render loop on its own thread and draws into this TextureView's SurfaceTexture,
 * much as GLSurfaceView does. onSurfaceTextureAvailable requires a renderer from setRenderer,
 * creates and starts the RenderThread, and queues a size task. Later size changes and other work
 * reach the thread as DeferredRunnable objects in its eventQueue. On each pass the thread runs
 * every queued event, draws one frame through Renderer.onDrawFrame and swaps buffers, then loops
 * again or waits on a lock until wakeUp. onSurfaceTextureDestroyed stops the loop, and the thread
 * then releases EGL and the SurfaceTexture itself.
 */
package com.normetra.lib.game.engine

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.util.Log
import android.view.TextureView
import app.egl.EglCore
import app.egl.EglSurface
import app.egl.WindowEglSurface
import holder.CharacteristicsReader
import app.bridge5.DeferredRunnable
import app.bridge5.RendererSizeTask
import resize.GiftResource
import Hashing.ListAppender
import app.util3.AppUtils
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 通过SurfaceTexture实现GLSurfaceView的类似功能
 */
class GLTextureView2 : TextureView, TextureView.SurfaceTextureListener {

    interface Renderer {
        fun onSurfaceCreated()
        fun onSurfaceChanged(width: Int, height: Int)
        fun onDrawFrame()
        fun onResume()
        fun onPause()
        fun onDestroy()
    }

    private var renderer: Renderer? = null
    /**
     * Written on the UI thread by the SurfaceTexture callbacks and read by the render thread
     * before each draw, so it is atomic; while it is false the loop draws nothing but still runs
     * queued events.
     */
    private var surfaceAvailable = AtomicBoolean(false)

    /**
     * 渲染线程
     */
    inner class RenderThread(
        @JvmField var surfaceTexture: SurfaceTexture?,
        @JvmField var renderer: Renderer?
    ) : Thread() {

        private val TAG = AppUtils.decode("GhLeTSrdEa")
        @JvmField val tag = TAG
        // Frame budget in milliseconds; after each frame the loop sleeps for whatever part of it
        // is left.
        private val DEFAULT_FRAME_INTERVAL = 16

        // 绘制任务队列
        val eventQueue = CharacteristicsReader<ConcurrentLinkedQueue<DeferredRunnable>>().apply {
            queue = ConcurrentLinkedQueue()
        }
        // 线程运行标志
        @Volatile @JvmField var running = true
        // 阻塞锁
        private val lock = Object()
        // 渲染模式
        var renderMode = 1
        // 是否暂停
        @JvmField var paused = false

        // EGL上下文及绘制目标
        private var eglCore: EglCore? = null
        private var eglSurface: WindowEglSurface? = null

        // 准备结果回调
        var onReadyCallback: ((ready: Boolean) -> Unit)? = null

        override fun run() {
            Log.i(TAG, AppUtils.decode("s tutrr.an"))

            // 初始化EGL
            if (!initEgl()) {
                release()
                Log.e(TAG, AppUtils.decode("ie r rnonrtutirer"))
                onReadyCallback?.invoke(false)
                return
            }

            onReadyCallback?.invoke(true)

            // running is volatile, so a false written by onSurfaceTextureDestroyed on the UI
            // thread is seen here at the next check.
            while (running) {
                // 执行eventQueue中的绘制任务
                while (!eventQueue.queue.isEmpty()) {
                    // Events run on this thread with the EGL context current; events offered while
                    // the queue drains also run in this pass, because the loop stops only when the
                    // queue is empty.
                    eventQueue.queue.poll()?.task?.run()
                }

                // 执行绘制
                // In when-dirty mode one frame is drawn per wakeUp, and the loop then waits.
                if (!paused) {
                    if (surfaceAvailable.get()) {
                        val startTime = System.currentTimeMillis()

                        renderer?.onDrawFrame()

                        // 输出到EGL
                        eglSurface?.let {
                            if (!EGL14.eglSwapBuffers(it.owner.display, it.surface))
                                Log.d(EglSurface.TAG, AppUtils.decode("WNwf(iR u)eGB AasNflpdrs:eaIf"))
                        }

                        // 按照DEFAULT_FRAME_INTERVAL ms休眠
                        val interval = DEFAULT_FRAME_INTERVAL - (System.currentTimeMillis() - startTime)
                        // For example, a frame that took 5 ms sleeps 11 ms; one that took 20 ms
                        // gives -4, which is clamped to 0, so there is no sleep.
                        SystemClock.sleep(maxOf(0L, interval))
                    }
                    // In continuous mode the loop skips the wait and starts the next pass; when
                    // paused, it falls through to the wait in either mode.
                    if (renderMode != GLSurfaceView.RENDERMODE_WHEN_DIRTY) continue
                }

                // 使用wait进行阻塞来释放CPU
                synchronized(lock) {
                    try {
                        // Only wakeUp releases this wait. queueEvent does not call it, so events
                        // queued in this state run only after wakeUp. A stop that came while
                        // this pass ran ends the loop instead of waiting for a wakeUp already sent.
                        if (running) lock.wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }

            release()
            Log.i(TAG, AppUtils.decode("eu dr.nn"))
        }

        /**
         * 唤醒子线程
         */
        fun wakeUp() {
            synchronized(lock) {
                lock.notifyAll()
            }
            Log.i(TAG, AppUtils.decode("rskelcoeaLe"))
        }

        /**
         * 清空事件队列
         */
        fun clearPendingEvents() {
            // Keeps only events marked deferred: a new queue replaces the old one, deferred
            // entries are copied across in order, and the rest are dropped.
            val eq = eventQueue.queue
            synchronized(eq) {
                eventQueue.queue = ConcurrentLinkedQueue()
                for (t in eq) {
                    if (t.deferred) {
                        eventQueue.queue.offer(t)
                    }
                }
            }
        }

        /**
         * 释放资源
         */
        fun release() {
            // Also called when EGL init fails; because onSurfaceTextureDestroyed returns false,
            // the view leaves the SurfaceTexture to be released here.
            surfaceTexture?.release()

            eglCore?.release()
            eglSurface?.surface = EGL14.EGL_NO_SURFACE

            eglCore = null
            eglSurface = null

            surfaceTexture = null
            renderer = null
        }

        /**
         * 初始化EGL
         */
        fun initEgl(): Boolean {
            try {
                // An existing EglCore is kept, so a repeated init reuses the context and only
                // creates a new window surface.
                if (eglCore == null)
                    eglCore = EglCore()
                val surface = WindowEglSurface(eglCore!!, surfaceTexture)
                // Called from run, so the context becomes current on the render thread, where all
                // later GL and swap calls happen.
                surface.makeCurrent()
                eglSurface = surface
                return true
            } catch (e: Exception) {
                Log.e(TAG, AppUtils.decode("ie riron rt") + e.localizedMessage)
                return false
            }
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.i(AppUtils.decode("GtiTeLVx2wereu"), AppUtils.decode("ofeelncuiSTvexaaaelArbrtu"))

        if (renderer == null)
            // setRenderer must therefore be called before the view's surface becomes available.
            throw RuntimeException(AppUtils.decode("ofeel dslataeenuxiRiSubrnrmuTeralle  cvnA"))

        surfaceAvailable.set(true)

        renderer?.apply {
            // 未初始化线程则启动线程并初始化Surface
            if (renderThread == null) {
                renderThread = RenderThread(surface, this)
                renderThread?.apply {
                    // The mode is copied once when the thread starts; later changes to renderMode
                    // on the view do not reach a running thread.
                    renderMode = this@GLTextureView2.renderMode

                    onReadyCallback = { }

                    start()
                }
            } else
                queueEvent(com.google.android.exoplayer2.video.de(this@GLTextureView2, 1, surface, this), false) // 切换surface
            // 设置尺寸改变
            queueEvent(RendererSizeTask(this, width, height), false)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        renderThread?.apply {
            // Offers straight onto the queue rather than through queueEvent, so it skips the view
            // lock and the log; with no thread the change is ignored.
            eventQueue.queue.offer(DeferredRunnable(GiftResource(this, width, height), false))
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log.i(AppUtils.decode("GtiTeLVx2wereu"), AppUtils.decode("ofeerncutSTedxoaseeDryrtu"))
        surfaceAvailable.set(false)
        renderThread?.apply {
            // Stops the loop and wakes the thread in case it is waiting; the thread then releases
            // EGL and the SurfaceTexture on its own, and clearing the reference lets the next
            // available callback start a fresh thread.
            running = false
            wakeUp()
        }
        renderThread = null
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    fun setRenderer(renderer: Renderer?) {
        this.renderer = renderer
    }

    private var renderThread: GLTextureView2.RenderThread? = null
    var renderMode: Int = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        set(value) {
            // Only the two GLSurfaceView modes are accepted; any other value throws and leaves the
            // mode unchanged.
            if (value != GLSurfaceView.RENDERMODE_CONTINUOUSLY && value != GLSurfaceView.RENDERMODE_WHEN_DIRTY)
                throw IllegalArgumentException(ListAppender.append("Iinm deelrne:dadovr  ", StringBuilder(), value))
            field = value
        }

    constructor(context: Context) : super(context)

    companion object {
        /** The render mode a new view starts in (RendererSizeTask reads it). */
        const val DEFAULT_RENDER_MODE = GLSurfaceView.RENDERMODE_WHEN_DIRTY
    }

    /**
     * 添加事件
     */
    fun queueEvent(r: Runnable?, deferred: Boolean) {
        synchronized(this) {
            // With no render thread the event is logged and dropped, not kept for a later thread,
            // so events queued before the surface is available are lost.
            renderThread?.eventQueue?.queue?.offer(DeferredRunnable(r, deferred)) ?: Log.i(
                AppUtils.decode("GtiTeLVx2wereu"),
                AppUtils.decode("Gh uSdlr TnaELesli")
            )
        }
    }
}
