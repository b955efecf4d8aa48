/*
 * Frame layout that holds a GameWebView showing a game page, together with its JavaScript bridge.
 * Native handlers are registered on bridgeDispatcher, which the web view reaches through a
 * GameNativeCommand; the set methods add further handlers built around given listeners and a
 * provider. callNative sends a command to the page and turns the reply map into a CallBackEntity.
 * detach runs when the view leaves the window; it clears the dispatcher and resets the shared
 * MainServiceConnection state.
 */
package com.normetra.lib.game.engine.web

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import app.bridge6.DetailRequestCommand
import app.bridge6.EventCommand
import app.bridge6.EventCommandHandler
import app.bridge6.GameStatusHandler
import app.bridge6.HttpProxyHandler
import app.bridge6.HttpRequestCommand
import app.bridge6.IntCallback
import app.bridge6.NativeBridgeHandler
import app.bridge6.NetworkRequestCommand
import app.bridge6.PlaySoundCommand
import app.bridge6.RequestCommand
import app.bridge6.RequestHandler
import app.bridge6.SessionCommand
import app.bridge6.SetTargetValueCommand
import app.bridge6.LinkRequestCommand
import app.bridge6.SimpleCommandHandler
import app.bridge6.StreamSessionCommand
import app.bridge6.TokenHandler
import app.bridge6.TypedCommandHandler
import app.bridge6.TypedRequestCommand
import app.cache.loader.MainServiceConnection
import app.game.callback.EventListener2
import app.game.callback.NativeCallBridge
import app.game.callback.SoundListener
import com.normetra.lib.game.model.bridge.CallBackEntity
import com.normetra.lib.game.model.bridge.JsParam
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import com.normetra.lib.js_bridge.web.BridgeWebView
import app.jsbridge.GameNativeCommandHandler as GameNativeCommand
import bridge.LogHandler
import app.ipc.ViewDebugAction
import app.ipc.WebViewFilter
import app.jsbridge.MapLoader
import app.game.loader.LogFacade
import app.logging3.SessionProvider
import app.rpc.dispatch.CallHandlerStub
import app.util3.AppUtils

class H5GameView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    FrameLayoutWrapper(context, attrs, defStyleAttr, defStyleRes) {

    @JvmField
    val bridgeDispatcher = MapLoader()
    /**
     * Declared after bridgeDispatcher so that the dispatcher already exists when this initializer
     * registers handlers on it.
     */
    private val webView = GameWebView(this, context).apply {
        isFocusableInTouchMode = true
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        registerHandler(GameNativeCommand(bridgeDispatcher))
        bridgeDispatcher.register(HttpProxyHandler())
        bridgeDispatcher.register(HttpRequestCommand())
        bridgeDispatcher.register(LogHandler())
        onLoadingUrl = WebViewFilter(this@H5GameView)
        onPageLoadFinish = ViewDebugAction(this@H5GameView)
    }

    @JvmField
    var errorListener: ((Int, String?) -> Unit)? = null
    @JvmField
    var loadingUrl: String? = null
    @JvmField
    var loaded = false
    @JvmField
    var audioUrl: String? = null
    @JvmField
    var attached = false

    fun getWebView(): BridgeWebView {
        return webView
    }

    init {
        addView(webView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detach()
    }

    fun setCallNativeListener(callNativeListener: NativeCallBridge) {
        bridgeDispatcher.register(NativeBridgeHandler(callNativeListener))
    }

    fun callNative(jsParam: JsParam, callBack: ((CallBackEntity) -> Unit)?) {
        // An empty or null command returns at once, and the callback is never invoked.
        if (TextUtils.isEmpty(jsParam.command))
            return
        webView.callHandler(AppUtils.decode("g5aemHdmonmCa"), mapOf(
            Pair(AppUtils.decode("cnadmmo"), jsParam.command),
            Pair(AppUtils.decode("paamr"), jsParam.param)
        )) { data ->
            @Suppress("UNCHECKED_CAST")
            data as Map<String, Any?>?
            LogFacade.instance.d("H5GameView", "95f875d01$data")
            // With no callback, the reply is only logged.
            if (callBack != null) {
                // The code may arrive as any number. Missing fields fall back to 0, empty text,
                // audioUrl, 0L and null.
                val callBackEntity = CallBackEntity(
                    (data?.get(AppUtils.decode("code")) as? Number)?.toInt() ?: 0,
                    data?.get(AppUtils.decode("mgs")) as? String ?: AppUtils.decode(""),
                    data?.get(AppUtils.decode("gdaeIm")) as? String ?: audioUrl.orEmpty(),
                    data?.get(AppUtils.decode("ttmpmisae")) as? Long ?: 0L,
                    data?.get(AppUtils.decode("data")) as? Map<String, Any>
                )
                callBack(callBackEntity)
            }
        }
    }

    // 监听音乐播放停止/暂停
    fun setGameAudioPlayEventListener(soundListener: SoundListener) {
        bridgeDispatcher.register(
            PlaySoundCommand(audioUrl, soundListener)
        )
    }

    // 监听游戏状态变化
    fun setGameStatusChangeListener(soundListener: SoundListener) {
        bridgeDispatcher.register(GameStatusHandler(soundListener))
    }

    // 监听游戏播放状态变化
    fun setPlayerStatusChangeListener(mediaPlayListener: EventListener2) {
        bridgeDispatcher.register(EventCommand(mediaPlayListener))
    }

    // 设置背景透明度事件
    fun setBackgroundAlphaEventListener(alphaListener: IntCallback) {
        bridgeDispatcher.register(SetTargetValueCommand(alphaListener))
    }

    fun detach() {
        // Does its work only while attached is true and sets it false first, so repeated calls
        // after the first do nothing.
        if (!attached) return
        attached = false
        errorListener = null
        MainServiceConnection.instance.apply {
            // CallHandlerStub and the service both receive the same new empty map. Clearing
            // loaders removes every handler, including those the web view initializer registered,
            // and the shown code never registers those again.
            val map = linkedMapOf<String, Any>()
            CallHandlerStub.INSTANCE.setMap(map)
            service?.setMap(map)
            bridgeDispatcher.loaders.clear()
            onConnected = null
            context = null
        }
    }

    fun setJSBridgeBizProvider(provider: SessionProvider) {
        // Registers twelve handlers that all share the one provider.
        bridgeDispatcher.run {
            register(RequestCommand(provider))
            register(TypedRequestCommand(provider))
            register(DetailRequestCommand(provider))
            register(SimpleCommandHandler(provider))
            register(LinkRequestCommand(provider))
            register(RequestHandler(provider))
            register(StreamSessionCommand(provider))
            register(NetworkRequestCommand(provider))
            register(EventCommandHandler(provider))
            register(TokenHandler(provider))
            register(TypedCommandHandler(provider))
            register(SessionCommand(provider))
        }
    }

    override fun setBackgroundColor(color: Int) {
        // The container and the bridge view stay transparent while the color goes to the inner
        // WebView; for example, Color.BLACK leaves the frame and bridge view clear and paints only
        // the inner page background.
        super.setBackgroundColor(Color.TRANSPARENT)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.getWebView().setBackgroundColor(color)
    }
}
