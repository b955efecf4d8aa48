/*
 * Holds the state of one team chat session on a screen, keyed by a session id and screen type that
 * delegates read from the saved state handle. A mutable session state is turned into snapshots
 * paired with the screen type and shared as a StateFlow in the view model scope. Incoming message
 * lists from a callback flow are narrowed to this session. On creation it starts a loader
 * coroutine and registers handlers for kick, mute and leave-team notifications tied to this
 * session id.
 */
package app.chat2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sync.LoginSyncState
import app.chat.sync.SyncCallbackFlow
import app.chat2.state.SessionSnapshot
import app.chat2.state.SessionState
import app.data.MessageRepository
import app.fragment.args.PreferenceWithDefaultDelegate
import app.live.voicechat.ChatMessage
import app.notification.AttachmentHandler
import app.notification.NotificationDispatcher
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SessionViewModel(appender: SavedStateHandle) : ViewModel(
) {
    /**
     * Comes from the saved state handle through the delegate. Every incoming message's session id
     * must equal it, and the notification handlers are bound to it.
     */
    val sessionId: String by PreferenceWithDefaultDelegate(appender, AppUtils.unscramble("anutcoc"), AppUtils.unscramble(""))

    /**
     * Fixed to Team, so the filter drops messages of any other session type even when their id
     * matches.
     */
    val sessionType = SessionTypeEnum.Team

    // 屏幕类型，默认为 ChatScreenType.Default
    val screenType: ChatScreenType by PreferenceWithDefaultDelegate(appender, AppUtils.unscramble("csnectt__peeyarh"), ChatScreenType.Default)
    val repository = MessageRepository

    /**
     * Adapts the mutable state flow so that each emitted SessionState becomes exactly one
     * SessionSnapshot.
     */
    class StateFlowMapper(
        private val flow: MutableStateFlow<SessionState>,
        private val viewModel: SessionViewModel
    ) : Flow<SessionSnapshot> {
        override suspend fun collect(collector: FlowCollector<SessionSnapshot>) =
            flow.collect(StateMapCollector(collector, viewModel))

        class StateMapCollector(
            private val collector: FlowCollector<SessionSnapshot>,
            private val viewModel: SessionViewModel
        ) : FlowCollector<SessionState> {
            // screenType is read on each emission rather than once, so every snapshot carries
            // whatever the delegate returns at that moment.
            override suspend fun emit(value: SessionState) {
                collector.emit(SessionSnapshot(viewModel.screenType, value))
            }
        }
    }

    /**
     * Writes here reach subscribers through state below. Its upstream collection runs while anyone
     * subscribes and stops five seconds after the last one leaves, while the last value is kept.
     */
    val mutableState = MutableStateFlow<SessionState>(SessionState.Default)

    // 使用 stateIn 和 SharingStarted.WhileSubscribed 来自动管理生命周期
    // 当 viewModelScope 被取消时，这个 StateFlow 也会被正确地销毁和取消
    val state: StateFlow<SessionSnapshot> = StateFlowMapper(mutableState, this).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000), // 5秒后，如果没有人订阅则停止共享
        initialValue = SessionSnapshot(screenType, SessionState.Default)
    )

    /**
     * Wraps a message-list flow and emits one filtered list per upstream list. An empty list is
     * still emitted when nothing matches.
     */
    class MessageFilterFlow(
        private val flow: Flow<List<IMMessage>>,
        private val viewModel: SessionViewModel
    ) : Flow<List<IMMessage>> {
        override suspend fun collect(collector: FlowCollector<List<IMMessage>>) =
            flow.collect(MessageFilterCollector(collector, viewModel))

        class MessageFilterCollector(
            private val collector: FlowCollector<List<IMMessage>>,
            private val viewModel: SessionViewModel
        ) : FlowCollector<List<IMMessage>> {
            override suspend fun emit(value: List<IMMessage>) {
                // Order is kept. For example, a list of three messages where only the second has
                // this session id and type Team yields a one-element list holding that message.
                collector.emit(value.filter {
                    it.sessionId == viewModel.sessionId && it.sessionType == viewModel.sessionType
                })
            }
        }
    }

    /**
     * The ChatMessage is created only on first access to value, and Kotlin's default lazy
     * synchronizes that creation.
     */
    val repositoryProvider: Lazy<ChatMessage> = lazy { ChatMessage() }


    /**
     * callbackFlow is cold, so each collector of messageFlow starts its own SyncCallbackFlow and
     * gets its own filtered stream.
     */
    val messageFlow: Flow<List<IMMessage>> = MessageFilterFlow(
        callbackFlow(SyncCallbackFlow(2)),
        this
    )


    init {
        val loginSync: StateFlow<LoginSyncStatus> = LoginSyncState.status

        // Both launches run on the main dispatcher inside viewModelScope, so they are cancelled
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main, block = FlowStateLoader(this@SessionViewModel))

        viewModelScope.launch(Dispatchers.Main) {
            NotificationDispatcher.register(
                object : Function1<NotificationDispatcher, Unit> {
                    override fun invoke(dispatcher: NotificationDispatcher) {
                        // Each handler captures sessionId as read at registration time and the
                        // attachment class expected for its notification type.
                        dispatcher.handlers[NotificationType.KickMember] =
                            AttachmentHandler(
                                sessionId,
                                MemberChangeAttachment::class.java,
                                MemberChangeCoroutine(this@SessionViewModel)
                            )
                        dispatcher.handlers[NotificationType.MuteTeamMember] =
                            AttachmentHandler(
                                sessionId,
                                MuteMemberAttachment::class.java,
                                MuteMemberCoroutine(3)
                            )
                        // Unlike the mute handler, this one and the kick handler are given the
                        // view model itself.
                        dispatcher.handlers[NotificationType.LeaveTeam] =
                            AttachmentHandler(
                                sessionId,
                                LeaveTeamAttachment::class.java,
                                LeaveTeamHandler(this@SessionViewModel)
                            )
                    }
                }
            )
        }

    }
}
