/*
 * Runs a call screen on an Agora UI controller. initPresenter creates CallViewModel2 and copies
 * the call's channel, peer and flags into it. onInitViews then builds the controller around that
 * view model and posts its timeout task. onActivityResult and onDestroy reach the controller
 * through null-safe calls, so they do nothing if it was never built.
 */
package app.main.live.feature.chat.call

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.analytics2.EventBuilder
import app.call3.BaseCallActivity
import callback.CallResultListener
import app.config2.AccountEvent
import app.log.Reporter.Defaults
import app.data.CoinSync
import app.util3.LiveSessionManager
import app.upload2.SystemCallHandler
import app.util3.Logger2
import util.TextCodec.unscramble
import app.call.CallViewModel2

import com.normetra.app.live.R
import app.pay.coins.AgoraUiController
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class AgoraCallActivity : BaseCallActivity() {
    fun getPageType(): Int {
        return 8
    }

    var callViewModel: CallViewModel2? = null

    override fun initPresenter() {
        super.initPresenter()
        SystemCallHandler.lastCheckTime = System.currentTimeMillis()

        // The view model has to exist before onInitViews, because the controller built there takes
        // it as a constructor argument.
        callViewModel = ViewModelProvider(this).get(CallViewModel2::class.java)
        callViewModel?.onFinished = CallResultListener(this)

        // Null channel and peer ids become empty strings, so the view model never holds null for
        // them.
        callViewModel?.let { viewModel ->
            viewModel.chatId = this.channelId.orEmpty()
            viewModel.peerId = this.peerId.orEmpty()
            viewModel.isValid = this.isValid
            viewModel.isInitiator = this.isInitiator
            viewModel.extraInfo = callExtraInfo
            viewModel.reportTag = unscramble("")
        }

        // The report is sent only when a channel id exists; without one nothing is reported.
        this.channelId?.let {
            val reportEvent = EventBuilder(unscramble("srlw_sv_eolahrce"))
            reportEvent.putParam(
                unscramble("ttaueg_dri"),
                it
            )
            Defaults.report(reportEvent, false, 3)
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        // If the layout lacks this container, the method stops here: no controller is built and no
        // timeout task is posted.
        val container = findViewById<View>(R.id.kkz) ?: return

        this.channelId?.let {
            Logger2.log(unscramble("CeAilrtriSvelavtyc"), unscramble("v neiot iidui"))
            this.agoraController = AgoraUiController(
                this,
                container,
                this.timeoutSeconds,
                it,
                this.peerId,
                callViewModel,
                sceneHandler
            )

            Logger2.log(unscramble("CeAilrtriSvelavtyc"), unscramble("cuo w llihas"))
            // The timeout task is posted once per view setup; onDestroy removes it from the same
            // handler.
            callViewModel?.let { viewModel ->
                viewModel.handler.post(viewModel.timeoutTask)
            }

            // A valid call joins the peer. An invalid one leaves at once, though the controller is
            // still created.
            if (this.isValid) {
                agoraController?.join(this.peerId)
            } else {
                agoraController?.leave()
            }
        }
    }


    fun requiresFullScreen(): Boolean {
        return true
    }

    override fun onInitListeners() {
        super.onInitListeners()
        // Every emitted status stops all live sessions, whatever its value.
        callViewModel?.statusLiveData?.observe(this, Observer<Int> {
            LiveSessionManager.stopAll()
        })
    }

    override fun onLogout() {
        // Logging out ends the call through the view model, tagged AccountLogout and with no extra
        // payload.
        callViewModel?.endCall(
            AccountEvent.AccountLogout,
            null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        agoraController?.handleActivityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        // Pending timeouts are removed before super.onDestroy so none fire during teardown. Sound
        // and the coin sync are stopped only when a view model exists.
        callViewModel?.let { viewModel ->
            viewModel.handler.removeCallbacks(viewModel.timeoutTask)
            AVChatSoundPlayer.instance().stop()
            CoinSync.stopAll()
        }
        super.onDestroy()
        Logger2.log(unscramble("CeAilrtriSvelavtyc"), unscramble("aieyttisvod rtyc"))
        // The controller is torn down after super.onDestroy, as the last step of destruction.
        agoraController?.onDestroy()
    }

    companion object
}
