/*
 * Starts the native game engine once a rendering surface exists, then drives its frames at a
 * capped rate. onSurfaceCreated first waits out a DESTROYING engine state, then either reports a
 * negative code to startListener or calls nativeInit under a class-wide lock and sets initialized.
 * onSurfaceChanged and onDrawFrame forward to native code only after that flag is set. Callers
 * should set width, height, assetPath, startListener, surfaceView and retryCount before the
 * surface is created, because onSurfaceCreated reads them.
 */
package app.bridge5

import android.util.Log
import app.util3.AppUtils
import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView
import com.normetra.lib.game.engine.GLTextureView2
import org.cocos2dx.lib.Cocos2dxLib

class EngineRenderer() : GLTextureView2.Renderer {

    /**
     * Compared against Cocos2dxGLSurfaceView.getInstance() to decide whether to wait for the
     * engine to finish destroying.
     */
    var surfaceView: Cocos2dxGLSurfaceView? = null

    var width: Int = 0
    var height: Int = 0

    /**
     * Exposed as a plain field to Java callers; it turns true only after nativeInit returns.
     */
    @JvmField
    var initialized: Boolean = false
    var paused: Boolean = false

    // 回调监听函数：添加创建cocos2dx 的回调
    var startListener: Cocos2dxLib.OnGameEngineStartListener? = null

    // Asset path for cocos2dx.
    var assetPath: String? = null
    /**
     * Counts the remaining 30 ms waits; with the default 0 no wait happens.
     */
    var retryCount: Int = 0


    override fun onSurfaceCreated() {

        // Prevents a second nativeInit when the surface is created again for an engine that is
        // already running.
        if (initialized) {
            Log.w(
                AppUtils.unscramble(
                    "C2nrdeodseeRrcxo"
                ),
                AppUtils.unscramble(
                    "ofrdpetSeeeenc,tia xutcCar anoeeuR"
                )
            )
            return
        }

        try {
            // True only when the engine is still being destroyed and this renderer's view is the
            // current global instance.
            val isRecreated = Cocos2dxLib.getEngineState() == Cocos2dxLib.aB.DESTROYING
                    && surfaceView == Cocos2dxGLSurfaceView.getInstance()
            Log.w(
                AppUtils.unscramble(
                    "C2nrdeodseeRrcxo"
                ),
                AppUtils.unscramble(
                    "ofrde:aaopcelr,neaturvSC e"
                ) + isRecreated + " " + Cocos2dxLib.getEngineState()
            )

            if (surfaceView != Cocos2dxGLSurfaceView.getInstance() || isRecreated) {
                // Postfix decrement with short-circuit: with retryCount 3 and the engine stuck in
                // DESTROYING, it sleeps three times and leaves retryCount at -1; if the state
                // changes first, no decrement happens.
                while (Cocos2dxLib.getEngineState() == Cocos2dxLib.aB.DESTROYING
                    && retryCount-- > 0
                ) {
                    // 如果现在处于 destroying 状态需要等待
                    Thread.sleep(MSG_REPEAT_PERIOD.toLong())
                    Log.w(
                        AppUtils.unscramble(
                            "C2nrdeodseeRrcxo"
                        ),
                        AppUtils.unscramble(
                            "ofrdesC:aas oSC lnc,ent,uluetpeeepre"
                        ) + retryCount
                    )
                }
            }
        } catch (e : Exception) {
            // Also catches an interrupted sleep; after logging, the state checks below still run.
            Log.e(
                AppUtils.unscramble(
                    "C2nrdeodseeRrcxo"
                ),
                AppUtils.unscramble(
                    "ofrdeere ,ualnCea,Sse: cept"
                ) + e.message,
                e
            )
        }


        // The engine is still DESTROYING, either after the retries ran out or because no wait was
        // attempted.
        if (Cocos2dxLib.getEngineState() == Cocos2dxLib.aB.DESTROYING) {
            if (Cocos2dxLib.nativeIsLaunching()) {
                Log.w(
                    AppUtils.unscramble(
                        "C2nrdeodseeRrcxo"
                    ),
                    AppUtils.unscramble(
                        "ofrdi ae lgeeeslieyuC,irmtsencsbdeatt u m  l deWottgt tr  h jeoafeitreia nnaiStosoiabggn ne,c"
                    )

                )
                // While native code is still launching, it reports -6 and skips initialization.
                startListener?.onGameEngineInitialized(-6)
                return
            } else {
                // Otherwise the state is forced to PREPARE so that the check under the lock lets
                // initialization proceed.
                Cocos2dxLib.setEngineState(Cocos2dxLib.aB.PREPARE)
            }
        }

        // Locking on the class object makes the state check and nativeInit atomic with respect to
        // every EngineRenderer instance.
        synchronized(EngineRenderer::class.java) {
            // Only PREPARE leads to nativeInit; IDLE reports -9, and any other state reports -7.
            if (Cocos2dxLib.getEngineState() != Cocos2dxLib.aB.PREPARE) {
                if (Cocos2dxLib.getEngineState() == Cocos2dxLib.aB.IDLE) {
                    // TODO: 需要把cocos2d的渲染线程暂停？
                    Log.w(
                        AppUtils.unscramble(
                            "C2nrdeodseeRrcxo"
                        ),
                        AppUtils.unscramble(
                            "ofrdovclhmiiouC,cyee airarlegttaeicalnte n. aenPdzetS aneiict a"
                        )
                    )
                    startListener?.onGameEngineInitialized(-9)
                } else {
                    Log.w(
                        AppUtils.unscramble(
                            "C2nrdeodseeRrcxo"
                        ),
                        AppUtils.unscramble(
                            "ofrdelys  njSeerexae tc,   nbrtaimoaTdaeergc teheCsaieaguen"
                        )
                    )
                    startListener?.onGameEngineInitialized(-7)
                }
                return
            }

            Cocos2dxLib.nativeInit(width, height, assetPath, startListener)
            // If nativeInit throws, this line is never reached, so frames and resizes stay
            // ignored.
            initialized = true
        }

        System.nanoTime()
        System.nanoTime()
    }


    override fun onSurfaceChanged(width: Int, height: Int) {
        if (initialized)
            // The width and height parameters shadow the fields, which keep the values used at
            // init.
            Cocos2dxLib.nativeOnSurfaceChanged(width, height)
    }

    override fun onDrawFrame() {
        if (paused || !initialized) return
        // 记录当前时间
        val startTime = System.currentTimeMillis()

        Cocos2dxLib.nativeRender()


        // 计算本次渲染用时
        val usedTime = System.currentTimeMillis() - startTime
        // frameIntervalMs is 1000 / 60, which is 16 in integer arithmetic: a 5 ms render sleeps 11
        // ms, and a 20 ms render gives a negative value and no sleep, which caps the rate near 60
        // fps.
        val waitTime = frameIntervalMs - usedTime
        // 如果距离目标帧间隔仍有时间，进行 wait
        if (waitTime > 0) {
            try {
                Thread.sleep(waitTime)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    companion object {
        // 界面未初始化时所处的一个状态
        const val INITIAL_STATE: Int = 0

        /**
         * The sleep between checks of the DESTROYING state.
         */
        private const val MSG_REPEAT_PERIOD: Int = 30 // ms

        // 帧率相关。。。
        private val frameIntervalMs: Long = 1000L / 60

    }
}
