package bind

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.data.UserInfoCache
import app.data.UserSession

import com.normetra.app.live.data.model.relation.BindInfo

import app.bindrequest.ItemInfo
import app.live.model3.UserRole
import app.util3.Logger2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import relation2.RelationEvent
import relation2.RelationState2
import relation2.RelationType

class RelationViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * An absent "type" argument, or one matching no RelationType code, falls back to Couple.
     */
    private val type = savedStateHandle.get<Int>("type")
    private val userId = savedStateHandle.get<String>("udi")
    private val from = savedStateHandle.get<String>("from")

    // ---------------- UI 内部状态，直接 MutableStateFlow ----------------
    private val relationType = MutableStateFlow(
        RelationType.entries.find { it.code == type } ?: RelationType.Couple
    )

    private val userInfo = UserSession.userInfoFlow
    /**
     * Read once at construction; a null userId or cache miss leaves target fields empty until bind
     * data supplies them.
     */
    private val cacheInfo = userId?.let { UserInfoCache.getCachedUser(it) }
    /**
     * Starts null; while null, every ItemInfo field falls back to session or cache values.
     */
    private val bindInfoFlow = MutableStateFlow<BindInfo?>(null)

    /**
     * Recomputes on any change of type, session user or bind info. Bind data wins, then session or
     * cache, then an empty nickname.
     */
    private val combinedInfo = combine(
        relationType,
        userInfo,
        bindInfoFlow
    ) { type, userInfo, bindInfo ->

        val relationConfig = bindInfo?.relationConfigList?.find {
            // Only the first config whose role matches the selected type is used; none means no
            // gift or effect.
            it.relationType == type.toBindType()
        }

        // Only the first gift is shown; an empty or null list leaves giftIcon and giftName null.
        val giftConfig = relationConfig?.giftList?.firstOrNull()

        ItemInfo(
            relationType = type,
            srcAvatar = bindInfo?.userInfo?.avatar ?: userInfo?.avatarUrl,
            srcNickname = bindInfo?.userInfo?.nickname ?: userInfo?.nickName ?: "",
            targetAvatar = bindInfo?.targetUserInfo?.avatar ?: cacheInfo?.avatarUrl,
            targetNickname = bindInfo?.targetUserInfo?.nickname ?: cacheInfo?.nickname ?: "",
            giftIcon = giftConfig?.giftIcon,
            giftName = giftConfig?.giftName,
            effectUrl = relationConfig?.ringIcon
        )
    }

    // ---------------- 最终 UI 状态 ----------------
    val relationState: StateFlow<RelationState2> =
        combine(relationType, combinedInfo, bindInfoFlow) { type, combinedInfo, bindInfo ->
            val relationConfig = bindInfo?.relationConfigList?.find {
                it.relationType == type.toBindType()
            }

            val giftConfig = relationConfig?.giftList?.firstOrNull()
            RelationState2(
                relationType = type,
                info = combinedInfo,
                userId = giftConfig?.giftDisplayCoins?.toString() ?: ""
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            RelationState2(
                relationType = relationType.value,
                info = ItemInfo(
                    relationType = relationType.value,
                    // combinedInfo 会变化，这里放默认最新值
                    srcAvatar = userInfo.value?.avatarUrl,
                    srcNickname = userInfo.value?.nickName ?: "",
                    targetAvatar = cacheInfo?.avatarUrl,
                    targetNickname = cacheInfo?.nickname ?: "",
                    giftIcon = null,
                    giftName = null,
                    effectUrl = null
                ),
                userId = ""
            )
        )

    /**
     * No replay: events emitted while nothing collects are dropped.
     */
    private val eventFlow = MutableSharedFlow<RelationEvent>()
    val events = eventFlow.asSharedFlow()

    init {
        // A missing or non-numeric id skips loading, so the state keeps only session and cache
        // data.
        val tid = userId?.toLongOrNull()
        if (tid != null) {
            viewModelScope.launch {
                bindInfoLoader(tid)
            }
        } else {
            Logger2.e("RiiiaidahtoMlpDeeIlesgtelinowovVn", "ttaiegU rd$userId ttlcco.ao'  gt nnsa")
        }
    }

    /**
     * The when is exhaustive over the enum plus null, so a new RelationType needs a branch here.
     */
    private fun RelationType?.toBindType(): UserRole {
        return when (this) {
            RelationType.Couple -> UserRole.COUPLE
            RelationType.Bestie -> UserRole.BESTIE
            RelationType.Soulmate -> UserRole.SOULMATE
            null -> UserRole.NONE
        }
    }
}
