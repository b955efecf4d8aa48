/*
 * Hosts a game page in a WebView added to the given container. launchGame validates the parameters
 * and opens the room through WebViewBridge. It then stores the path values in AppState and creates
 * a GameEventHandler that serves as the session and as the listener for both the web client and
 * the JS bridge. Finally it finds the matching manifest entry and loads a URL built from AppState.
 * GameWebState holds the current entry and the WebView, which onDetached reads back to reset state
 * and run a script when the bridge is ready. If the room fails to open, the user sees a toast and
 * gemController may finish the activity.
 */
package app.gamesession

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import app.base.LifecycleAttachedView
import app.chatroom2.WebSceneHelper
import app.chatroom2.WebViewBridge
import app.chatroom2.WebViewTouchListener
import app.events5.EventBus
import app.live.BoolOptions
import app.gameweb.GameWebState
import app.offline.resource.OfflineResourceWorker
import app.util3.Logger2
import app.util3.StringDecoder
import app.util3.ToastUtils

import com.normetra.app.live.R

import unnamed.AppState
import unnamed.DownloadCallback
import unnamed.FileUtils
import unnamed.GameJsBridge
import unnamed.ImmersiveModeListener
import unnamed.ManifestEntry
import unnamed.OfflineWebClient
import unnamed.ReportSender
import unnamed.ResourceDownloader

class GameWebDialog(
    val activity: AppCompatActivity,
    lifecycleOwner: LifecycleOwner,
    val container: ViewGroup,
    val gemController: GemDialogController
) : LifecycleAttachedView(container, lifecycleOwner, true) {

    /**
     * Handler created by the latest launchGame; each launch replaces it.
     */
    var session: GameEventHandler? = null
    /**
     * Gates the page-finished work in the session callback, which clears it so the work runs once
     * per time it is set.
     */
    var pendingInit = false

    override fun bindView(view: View) {
    }

    /**
     * Runs only the logging unconditionally; state reset and the script call both depend on
     * WebViewBridge.ready. Any exception from loadUrl is caught so detaching goes on.
     */
    override fun onDetached() {
        Logger2.d(StringDecoder.unscramble("LisanlgamriCelaGeutnolXnaorC"), StringDecoder.unscramble("otDyonsre"))
        if (WebViewBridge.ready) {
            Logger2.d(StringDecoder.unscramble("LisakeXuelgadiaHamnSCrpnGel"), StringDecoder.unscramble("cGoemleas"))
            GameWebState.reset()
        }
        if (WebViewBridge.ready) {
            Logger2.d(StringDecoder.unscramble("LisakeXuelgadiaHamnSCrpnGel"), StringDecoder.unscramble("cRomoleos"))
            // The WebView comes from GameWebState, where launchGame stored it, so this reaches the
            // view from the latest successful launch.
            val webView = GameWebState.webView
            if (webView != null) {
                try {
                    webView.loadUrl(StringDecoder.unscramble("jc:doovpss(r_eallakmx)cti.osR"))
                } catch (t: Exception) {
                    val ee = StringDecoder.unscramble("CWe e:e omboo cawotlRslilV")
                    val returnMessage = t.message
                }
            }

        }
    }

    /**
     * Builds and loads the game WebView once the room is open. The WebView path also needs
     * WebViewBridge.ready, a known host, a manifest entry for params.mode, and that entry listing
     * the resource key.
     */
    suspend fun launchGame(params: LaunchParams, gameType: Int) {
        // Invalid parameters return silently, with no toast and no finishIfNeeded, unlike a failed
        // room open.
        if (!params.isValid()) return

        Logger2.d(
            StringDecoder.unscramble("LisanlgamriCelaGeutnolXnaorC"),
            StringDecoder.unscramble("oae epGmn") + params
        )

        // WebViewBridge is Java: its openRoom answers Unit once the room is joined, a failure value
        // for missing arguments, and throws when the load fails.
        val openResult = runCatching { WebViewBridge.INSTANCE.openRoom(activity, params.channel, params.token) }
            .mapCatching { joined -> check(joined == Unit) { joined.toString() } }
        // Success and failure are checked as two separate ifs, and exactly one of them holds for a
        // Result.
        if (openResult.isSuccess) {
            Logger2.d(StringDecoder.unscramble("LisanlgamriCelaGeutnolXnaorC"), StringDecoder.unscramble("iDcn sKsuStseic"))
            val host = params.code
            val remotePath = params.userId
            val dirName = params.roomId
            val rawLang = params.language

            // paths.fileName receives the room id and paths.dirName receives the language. The URL
            // below appends them in that order, so swapping these assignments would swap the query
            // values.
            if (WebViewBridge.ready) {
                Logger2.d(
                    StringDecoder.unscramble("LisakeXuelgadiaHamnSCrpnGel"),
                    StringDecoder.unscramble("seos IUtrfen") + host + " " + remotePath + " " + dirName + " " + rawLang
                )
                val fileName = if (rawLang.isNullOrEmpty()) StringDecoder.unscramble("enUS-") else rawLang
                AppState.getInstance().paths.host = host
                AppState.getInstance().paths.remotePath = remotePath
                AppState.getInstance().paths.fileName = dirName
                AppState.getInstance().paths.dirName = fileName
            }

            // The callback receives two doubles, named latitude and longitude. Apart from logging,
            // it only acts while pendingInit is true, notifying gemController and posting
            // BoolOptions(false, true).
            val gameSession = GameEventHandler(gameType, gemController, { latitude: Double, longitude: Double ->
                Logger2.d(
                    StringDecoder.unscramble("LisanlgamriCelaGeutnolXnaorC"),
                    StringDecoder.unscramble("m uics") + latitude + StringDecoder.unscramble(" dn ous") + longitude
                )
                if (pendingInit) {
                    gemController.onPageFinished()
                    val tag = WebSceneHelper.EMPTY_STRING
                    EventBus.post(BoolOptions(false, true))
                    pendingInit = false
                }
            })
            // Stored before the WebView is built, so the session exists even when a later step
            // returns null.
            session = gameSession

            // The game is chosen by params.mode, which isValid requires to be nonzero, and is
            // matched against each ManifestEntry id.
            val gameId = params.mode
            val resKey = StringDecoder.unscramble("full")

            if (WebViewBridge.ready) {
                Logger2.d(StringDecoder.unscramble("LisakeXuelgadiaHamnSCrpnGel"), StringDecoder.unscramble("oae epGmn") + gameId + " " + resKey)
                // When WebViewBridge.ready held at the earlier step, host was just set from
                // params.code, which isValid requires to be non-empty.
                val webView = if (AppState.getInstance().paths.host != null) {
                    GameWebState.loading = true
                    GameWebState.reset()

                    // filterIsInstance drops entries of other types; find then takes the first
                    // entry whose id matches, so duplicate ids resolve to the earliest one.
                    val engines = AppState.getInstance().primaryConfig.entries.filterIsInstance<ManifestEntry>()
                    val engine = engines.find { it.id == gameId }
                    if (engine != null) {
                        if (engine.files.contains(resKey)) {
                            // Set before loading so the report below can read the entry's name
                            // from GameWebState.current.
                            GameWebState.current = engine
                            val wv = WebView(activity)
                            val screenWidth = activity.resources.displayMetrics.widthPixels
                            // resKey is decoded from the same text as the first branch, so here
                            // the height is MATCH_PARENT. For the second branch on a
                            // 1080-pixel-wide screen: 1080 / 750.0 * 1044 = 1503.36, truncated to
                            // 1503 pixels.
                            val height = when (resKey) {
                                StringDecoder.unscramble("full") -> ViewGroup.LayoutParams.MATCH_PARENT
                                StringDecoder.unscramble("hd") -> (screenWidth / 750.0 * 1044).toInt()
                                StringDecoder.unscramble("half") -> screenWidth
                                else -> ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            // Full width, with BOTTOM gravity so a shorter page sits at the bottom
                            // of the container.
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, height
                            ).apply { gravity = Gravity.BOTTOM }
                            wv.layoutParams = layoutParams
                            container.addView(wv, layoutParams)

                            val appState = AppState.getInstance()
                            val config = appState.remoteBase
                            val merchantHandler = appState.primaryConfig
                            val paths = appState.paths
                            // The URL is the remote base, then the primary config id, then the
                            // variant path resolved for the engine's gameId and resKey, then the
                            // query. The query carries the data dir, the four path values, a fixed
                            // part and a mode value.
                            val finalUrl = buildString {
                                append(config)
                                append(merchantHandler.id)
                                append("/")
                                append(ResourceDownloader.resolveVariant(engine.gameId, resKey))
                                append(StringDecoder.unscramble("/xlihl.=medtpn?"))
                                append(appState.dataDir)
                                append(StringDecoder.unscramble("&ud=i"))
                                // Uri.encode escapes characters such as & and =, so the host and
                                // other path values cannot split into extra query parameters.
                                append(Uri.encode(paths.host))
                                append(StringDecoder.unscramble("&ne=okt"))
                                append(Uri.encode(paths.remotePath))
                                append(StringDecoder.unscramble("&Ioom=rd"))
                                append(Uri.encode(paths.fileName))
                                append(StringDecoder.unscramble("&=lnga"))
                                append(Uri.encode(paths.dirName))
                                append(StringDecoder.unscramble("&1sk=d"))
                                append(StringDecoder.unscramble("&=mdeo"))
                                // The mode value depends on appState.useAltFiles.
                                append(if (appState.useAltFiles) StringDecoder.unscramble("test") else StringDecoder.unscramble("pdo"))
                                // engine.extra is appended without encoding, after its own
                                // separator, and only when it is non-null.
                                if (engine.extra != null) {
                                    append(StringDecoder.unscramble("&"))
                                    append(engine.extra)
                                }
                            }

                            StringDecoder.unscramble("s  ret ma:agt")
                            val t = FileUtils.lookupMap
                            // The client reports page events to gameSession, the same object the
                            // JS bridge uses as its listener.
                            val client = OfflineWebClient().apply {
                                downloadCallback = DownloadCallback()
                                activity = this@GameWebDialog.activity
                                pageListener = gameSession
                                useAltBase = true
                            }
                            wv.webViewClient = client
                            val settings = wv.settings
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            settings.databaseEnabled = true
                            settings.allowContentAccess = true
                            settings.allowFileAccess = true
                            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                            settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
                            settings.javaScriptCanOpenWindowsAutomatically = true
                            settings.mediaPlaybackRequiresUserGesture = true
                            val bridgeName = StringDecoder.unscramble("lexamg")
                            // Removing first leaves only this bridge registered under the name.
                            wv.removeJavascriptInterface(bridgeName)
                            val bridge = GameJsBridge().apply {
                                activity = this@GameWebDialog.activity
                                listener = gameSession
                                // The bridge records its creation time in milliseconds.
                                startTime = System.currentTimeMillis()
                            }
                            wv.addJavascriptInterface(bridge, bridgeName)
                            // 0 is a fully transparent color, so the container shows through the
                            // page's empty areas.
                            wv.setBackgroundColor(0)
                            wv.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null)
                            wv.setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(this@GameWebDialog.activity))
                            // Loading happens after the client, settings and bridge are in place,
                            // because a JavaScript interface only appears to pages loaded after it
                            // is added.
                            wv.loadUrl(finalUrl)
                            // Kept in GameWebState so onDetached can run its script on this view.
                            GameWebState.webView = wv

                            // Falls back to an empty name when no entry is current.
                            val gameName = GameWebState.current?.name ?: ""
                            ReportSender.sendReport(
                                StringDecoder.unscramble("satk_dsgtr_eam"),
                                gameName,
                                1,
                            )
                            wv
                        } else {
                            // When the entry lacks resKey, the error is logged, a toast names the
                            // key, and the branch yields null.
                            OfflineResourceWorker.logFixedError(resKey + StringDecoder.unscramble("  edosnt setiox"))
                            Toast.makeText(
                                activity,
                                resKey + StringDecoder.unscramble("  edosnt setiox"),
                                Toast.LENGTH_SHORT
                            ).show()
                            null
                        }
                    } else {
                        // When no manifest entry matches gameId, the error is logged, a toast is
                        // shown and the branch yields null.
                        OfflineResourceWorker.logFixedError(StringDecoder.unscramble("Gdnxmseeot a eots i"))
                        Toast.makeText(
                            activity,
                            StringDecoder.unscramble("Gdnxmseeot a eots i"),
                            Toast.LENGTH_SHORT
                        ).show()
                        null
                    }
                } else {
                    // A missing host is only logged, with no toast.
                    OfflineResourceWorker.logFixedError(StringDecoder.unscramble("Pe   t sfssrisilureafoetne"))
                    null
                }

                // Only a successfully built WebView gets the touch listener; every failure branch
                // yields null and skips it.
                webView?.setOnTouchListener(WebViewTouchListener())
            }
        }
        // When the room fails to open, the short toast is shown, and finishIfNeeded finishes the
        // activity only when the controller's mode is 2.
        if (openResult.isFailure) {
            Logger2.d(StringDecoder.unscramble("LisanlgamriCelaGeutnolXnaorC"), StringDecoder.unscramble("iDin rKeaStfuil"))
            ToastUtils.showShortRes(R.string.tmm)

            gemController.finishIfNeeded()
        }
    }
}
