/*
 * Controls a header row in the chat screen that appears only while a content flow yields a
 * non-null string. The flow is converted to a StateFlow that starts at null and is collected
 * eagerly in the owner's lifecycle scope. The init block chooses the label text from a flag in
 * KvStore and wires the click handler. It also launches a collector that shows or hides the root
 * layout. A click stores the flag and reports an event, then uses the current content to either
 * reopen a chat screen or post bus events. Which of these happens depends on screenType.
 */
package app.dranotix

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics2.EventBuilder
import app.base.LifecycleAttachedView
import app.camera.dispatch.LongFormatter
import app.chat.ChatNavigator
import app.chat.ChatScreenType2
import app.chat.session.RecentSessionSync
import app.data.UserInfoCache
import app.diagnostics.RankType
import app.events5.EventBus
import app.live.state.ChatScreenState
import app.live.state.ScreenEvent
import app.log.Reporter
import app.storage.KvStore
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 单聊和弹框私信Header
 */
class ChatHeaderHolder(
    view: View,
    lifecycleOwner: LifecycleOwner,
    val sourceId: String,
    val screenType: ChatScreenType
) : LifecycleAttachedView(view, lifecycleOwner, true) {

     val rootLayout: ConstraintLayout = view.findViewById(R.id.k90)

     /**
      * Because sharing starts eagerly, the click handler can read value synchronously. Until the
      * first emission it is null, so the header stays hidden and clicks do nothing beyond
      * reporting.
      */
     val contentState: StateFlow<String?> =
        HeaderTextFlow(sourceId, RecentSessionSync, UserInfoCache)
            .stateIn(lifecycleOwner.lifecycleScope, SharingStarted.Eagerly, null)

    init {
        val headerText: TextView = view.findViewById(R.id.jdq)
        // This persisted flag selects between two label texts. The click handler sets it, so
        // headers created after the first click show the other text.
        val tixian1 = KvStore.getBoolean(AppUtils.unscramble("hlnska_ctx_cei"))
        if (tixian1) {
            headerText.text = AppUtils.unscramble("")
        } else {
            headerText.text = StatusViewUtils.getString(R.string.tms)
        }


        headerText.setOnClickListener {
            // Clicks stay disabled until the postDelayed at the end re-enables them 600 ms later,
            // which blocks repeated taps.
            headerText.isClickable = false
            // The flag is read again here because it may have been set since this view was
            // initialised.
            val tixian1 = KvStore.getBoolean(AppUtils.unscramble("hlnska_ctx_cei"))
            if (!tixian1) {
                KvStore.putValue(true, AppUtils.unscramble("hlnska_ctx_cei"))
            }
            val clickType = AppUtils.unscramble("clcki")
            val clickEvent = EventBuilder(AppUtils.unscramble("ixet_nm"))
            clickEvent.put(AppUtils.unscramble("type"), clickType)
            // The click is reported before the null check, so it is logged even when there is no
            // content to act on.
            Reporter.report(clickEvent)
            contentState.value?.let { content ->
                when (screenType) {
                    is ChatScreenType.Default -> {
                        // The current activity is finished first and then still passed as the
                        // context for opening the chat message screen with the content.
                        activity.finish()
                        ChatNavigator.open(
                            activity,
                            content,
                            ChatScreenType2.ChatMessage,
                            RankType.Chat
                        )
                    }

                    is ChatScreenType.LiveDialog -> {
                        // For the live dialog, nothing is navigated. An enter event and then a
                        // text state carrying the content are posted on the bus. All other screen
                        // types ignore the click.
                        EventBus.post(ScreenEvent.EnterEvent(screenType, sourceId))
                        EventBus.post(ChatScreenState.TextScreenState(screenType, content))
                    }

                    else -> {}
                }
            }
            headerText.postDelayed({
                headerText.isClickable = true
            }, 600)
        }


        lifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older value once a newer one arrives.
            contentState.collectLatest {
                LongFormatter.getConst(
                    "naUeg:r tTtedxi",
                    StringBuilder(),
                    it,
                    Logger2,
                    AppUtils.unscramble("CeeCohsxragnrNlstaeotlMet")
                )

                if (it == null) {
                    rootLayout.visibility = View.GONE
                } else {

                    // A show event is reported only on the change from hidden to visible, so
                    // repeated non-null values do not report again.
                    if (rootLayout.visibility != View.VISIBLE) {
                        rootLayout.visibility = View.VISIBLE

                        val eventName = AppUtils.unscramble("show")
                        val showEvent = EventBuilder(AppUtils.unscramble("ixet_nm"))
                        showEvent.put(AppUtils.unscramble("type"), eventName)
                        Reporter.report(showEvent)
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun bindView(view: View) {
    }
}
