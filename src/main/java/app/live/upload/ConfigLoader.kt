/*
 * Fetches the remote configuration for one scene and spreads its fields into local stores,
 * view-model state and event-bus notifications. One suspend call picks between two requests by the
 * result of CommonHelpers.isInterviewee(): the anchor-config request, or the user-config request
 * that first sends device checks (SIM, root, VPN and an installed-app scan). On success each
 * non-null response field is copied into KvStore, PrefStore, static holders or LiveHomeViewModel
 * helpers. Many storage keys are shared by both branches, so whichever branch ran last decides
 * their values. Both branches end with LevelConfigs.loadConfigs() and then publish the response,
 * through viewModel.anchorConfig or an EventBus BannerHost post, while any exception stops the
 * remaining writes and is reported.
 */
package app.live.upload

import config.BannerHost
import app.analytics2.EventBuilder
import app.api.ApiResult
import app.anchor.util.AnchorConfigHelper
import app.torraren.reward.InstalledAppScanner
import app.chat.session.RecentSessionSync2
import app.config2.LiveState
import app.decoration.PersonalDecorationsStore
import app.events5.EventBus
import app.home.account.bind.ui.CoinCheckoutActivity
import app.live.api.UserApi2
import app.log.Reporter
import app.network3.RemoteServiceFactory
import pay4.PayRequest
import app.prefs2.JsonUtil
import app.settings2.PrefStore
import app.storage.KvStore
import app.support.CommonHelpers
import app.upload2.CoinProductsFetcher
import app.upload2.SafetyChecker
import app.util3.AppConfig
import app.util3.AppUtils
import app.util3.LevelConfigs
import app.util3.Logger2
import util.PayConfig
import chatroom.ChatRoomSession
import com.normetra.app.live.lib_commons.model.AnchorConfigData
import com.normetra.app.live.lib_commons.model.UserConfigData
import events.LiveSubTagChangedEvent
import events.PartySubTabChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds only the scene label, which is sent with logs and banner events, and the view model whose
 * helpers and anchorConfig receive the loaded data; with no other state, loadConfigs can be called
 * again to refresh.
 */
class ConfigLoader(
    private val scene: String,
    private val viewModel: LiveHomeViewModel
) {

    /**
     * Suspends until the chosen request completes, then applies the result before returning; it
     * catches every Exception itself, so callers learn of a failure only through the logs, the
     * analytics event and the 0 written in the catch block.
     */
    suspend fun loadConfigs() {
        try {
            Logger2.info(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("dbCgdcqgfpetoun sSea- aeint=te") + scene)
            val isAudit = CommonHelpers.isInterviewee()

            // The start event carries the branch flag as a string, e.g. true is sent as "true"; it
            // is flushed before any request, so it is recorded even if the request later throws.
            val reporter = EventBuilder(AppUtils.unscramble("goefc_ngti"))
            reporter.putParam(AppUtils.unscramble("ic_rosnha"), isAudit.toString())
            Reporter.Logs.flush(reporter)

            // Anchors load the anchor config, everyone else the user config.
            if (isAudit) {
                val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                // The continuation is handed straight to the API helper, so the helper's return
                // value is either the finished ApiResult or the suspension marker, and the
                // coroutine resumes when the helper completes that continuation.
                val response = suspendCoroutineUninterceptedOrReturn<ApiResult<AnchorConfigData>> { continuation ->
                    UserApi2.UserApiDefaults.getAnchorConfigs(api, continuation)
                }
                // Only a successful result is applied; on failure nothing is written and only the
                // status is logged, so values stored by earlier loads stay in place.
                if (response.isSuccess) {
                    AnchorConfigHelper.setConfig(response.data as AnchorConfigData)
                    // The user branch stores cdnDomains under the same key, so the two roles
                    // overwrite each other's value.
                    response.data.cdnDomains?.let { KvStore.putValue(it, AppUtils.unscramble("uaraetmr_sasoavdn_i")) }
                    response.data.giftRunwayConfig?.let { LiveHomeViewModel.applyGiftRunwayConfig(viewModel, it) }
                    val effectSeconds = response.data.userLevelEffectSecond
                    val p = PrefStore.prefs
                    // PrefStore.putInt takes the value first and the key second, as do the
                    // KvStore.putValue calls below.
                    p.putInt(effectSeconds, AppUtils.unscramble("ul_cceeeo_feetsfrsel_dvn"))
                    response.data.decorationConfig?.let { LiveHomeViewModel.cacheList(viewModel, it) }
                    response.data.personalDecorations?.let { PersonalDecorationsStore().setDecorations(it) }

                    response.data.inviteRewardEnable?.let {
                        KvStore.putValue(it, AppUtils.unscramble("oier__pietnahevsn"))
                    }

                    response.data.tabConfig?.let {
                        // The stored JSON is compared with the freshly serialized list so that
                        // PartySubTabChangedEvent fires only on a real change; on a first run
                        // nothing is stored yet, the strings differ and the event is posted once.
                        val oldPartyTagStr = KvStore.getString(AppUtils.unscramble("p_tit_ss_ylbraubta"))
                        val newPartyTagStr = JsonUtil.toJson(it.partySubTabList)
                        if (oldPartyTagStr != newPartyTagStr) {
                            KvStore.putValue(JsonUtil.toJson(it.partySubTabList), AppUtils.unscramble("p_tit_ss_ylbraubta"))
                            EventBus.post(PartySubTabChangedEvent())
                        }

                        // The live sub-tag list follows the same compare-then-notify rule, with
                        // its own key and event.
                        val oldLiveTagStr = KvStore.getString(AppUtils.unscramble("lsas_bi_tteilvb_u"))
                        val newLiveTagStr = JsonUtil.toJson(it.liveSubTagList)
                        if (oldLiveTagStr != newLiveTagStr) {
                            KvStore.putValue(JsonUtil.toJson(it.liveSubTagList), AppUtils.unscramble("lsas_bi_tteilvb_u"))
                            EventBus.post(LiveSubTagChangedEvent())
                        }

                        // Each tab flag is true only when the server sends exactly 1; 0, 2 or any
                        // other number stores false.
                        KvStore.putValue(it.gameTab == 1, AppUtils.unscramble("sgtw__bemaoah"))
                        KvStore.putValue(it.liveTab == 1, AppUtils.unscramble("sltw__bevaoih"))
                        KvStore.putValue(it.partyTab == 1, AppUtils.unscramble("sp_othy_bawrta"))
                        // 同步朋友圈发布入口开关
                        KvStore.putValue(
                            it.momentPublishEntrance == 1,
                            AppUtils.unscramble("pstehalricnenb_u")
                        )
                    }

                    response.data.moneyJar?.let {
                        KvStore.putValue(it.isShowPartyRoomMoneyJar, AppUtils.unscramble("p___yaooermors_rnoamwjyht"))
                        KvStore.putValue(it.isShowGameRoomMoneyJar, AppUtils.unscramble("grsm_mm_j_oyooaweeh_nroa"))
                    }

                    // Lists and objects such as this one are stored as JSON strings built by
                    // JsonUtil, not as objects.
                    response.data.gameResources?.let {
                        KvStore.putValue(
                            JsonUtil.toJson(it),
                            AppUtils.unscramble("gmiec_zommuiresiaen_re")
                        )
                    }

                    response.data.showUseConfig?.let { LiveHomeViewModel.applyShowUseConfig(viewModel, it) }
                    response.data.liveConfig?.let { liveConfig ->
                        liveConfig.micOffDurationList?.let {
                            KvStore.putValue(
                                JsonUtil.toJson(it),
                                AppUtils.unscramble("ar_dihcunm_notiof_ofacr")
                            )
                        }
                    }
                    
                    // This branch writes the rank update config straight into LiveState, whereas
                    // the user branch hands it to LiveHomeViewModel.applyRankUpdateDate.
                    response.data.rankUpdateDateConfig?.let {
                        LiveState.rankUpdateConfig = it
                    }

                    val thresholdPrefs = PrefStore.prefs
                    // Unlike most fields this one has no let-guard, so displayLevelThreshold is
                    // written on every successful load.
                    thresholdPrefs.putInt(response.data.displayLevelThreshold, AppUtils.unscramble("davhoperd_tiehll_yllsse"))

                    response.data.specieLevelList?.let {
                        KvStore.putValue(
                            JsonUtil.toJson(it),
                            AppUtils.unscramble("aresolnetvhilcl__")
                        )
                    }
                    response.data.cashLevelList?.let {
                        KvStore.putValue(
                            JsonUtil.toJson(it),
                            AppUtils.unscramble("ul_svsetl_reiel")
                        )
                    }

                    // putBoolean2 takes the key first and the value second, the reverse of
                    // putValue.
                    KvStore.putBoolean2(
                        AppUtils.unscramble("opto_epvmanorei_r"),
                        response.data.privateRoomFunction
                    )
                    
                    response.data.intimacyAnchorConfig?.let {
                        KvStore.putValue(it.waitReplyLimit, AppUtils.unscramble("aring__mosnmsth_dciel"))
                    }
                    response.data.imConfig?.let {
                        KvStore.putValue(it.batchInfoPageSize, AppUtils.unscramble("b___angefsheizapicot"))
                        KvStore.putValue(it.userReplyReward, AppUtils.unscramble("ur_r_rsldyrawepee"))
                        KvStore.putValue(it.replyRewardSwitch, AppUtils.unscramble("ipe_ceww_rildrs_mhyrta"))
                    }
                    // showUseConfig was already passed to applyShowUseConfig above; this second
                    // read only stores its imListMerge flag.
                    response.data.showUseConfig?.let {
                        KvStore.putValue(it.imListMerge, AppUtils.unscramble("ierioesn_plm_s_etg"))
                    }
                    // The global chat room is entered only when both chatRoomConfig and its
                    // globalChatRoomId are non-null; either null skips it.
                    response.data.chatRoomConfig?.globalChatRoomId?.let {
                        ChatRoomSession.enterRoom(it)
                    }
                    // A missing imFilterList becomes an empty list, so setRecentIds is called on
                    // every success, with an empty list when the field is null.
                    RecentSessionSync2.setRecentIds((response.data.imFilterList ?: emptyList()).toList())
                    
                    // Level configs load after all the writes above, and the data is posted to
                    // anchorConfig last, so observers get it only once the stores are filled.
                    LevelConfigs.loadConfigs()
                    viewModel.anchorConfig.postValue(response.data)
                } else {
                    Logger2.error(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("dbArit= cnsqeC -ngshagstufotaot") + response.status)
                }
            } else {
                // The scan result picks one of two literal tag inputs, and that tag is sent with
                // the SIM, root and VPN checks as request parameters.
                val appScanner = InstalledAppScanner.instance
                val hasSuspiciousApp = appScanner.checkFound()
                val tags = if (hasSuspiciousApp) AppUtils.unscramble("1") else AppUtils.unscramble("2")

                val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                val response = suspendCoroutineUninterceptedOrReturn<ApiResult<UserConfigData>> { continuation ->
                    UserApi2.UserApiDefaults.getUserConfigs(
                        api,
                        SafetyChecker.hasSimCard(),
                        SafetyChecker.isRooted(),
                        SafetyChecker.isVpnActive(),
                        tags,
                        continuation
                    )
                }

                if (response.isSuccess) {
                    // AppConfig receives the whole response before the field-by-field writes
                    // below.
                    AppConfig.setConfig(response.data as UserConfigData)
                    val productId = PayConfig.localProductId()
                    // The coin products fetch starts only for a positive local product id: 0 or a
                    // negative id skips it, while 12 is sent as "12".
                    if (productId > 0) {
                        // Because it runs in GlobalScope, the fetch is not tied to the caller's
                        // coroutine: loadConfigs does not wait for it, and cancelling the caller
                        // does not stop it.
                        GlobalScope.launch(
                            block = CoinProductsFetcher(AppUtils.unscramble("tcpniy_oe"), PayRequest(productId = productId.toString()), null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    response.data.cdnDomains?.let { KvStore.putValue(it, AppUtils.unscramble("uaraetmr_sasoavdn_i")) }

                    response.data.giftRunwayConfig?.let { LiveHomeViewModel.applyGiftRunwayConfig(viewModel, it) }
                    response.data.uniCurrency?.let { PrefStore.setBufferSize(it.imPrice) }

                    val eff = response.data.userLevelEffectSecond
                    val prefs = PrefStore.prefs
                    prefs.putInt(eff, AppUtils.unscramble("ul_cceeeo_feetsfrsel_dvn"))

                    response.data.liveLimit?.let { PrefStore.setMaxBitrate(it.chat) }
                    response.data.decorationConfig?.let { LiveHomeViewModel.cacheList(viewModel, it) }
                    
                    response.data.specialSubConf?.let { LiveHomeViewModel.logSpecialSubConf(viewModel, it) }

                    response.data.activities?.let { act ->
                        val stay = act.liveMeldeLor?.staySecond ?: 35
                        // A missing or zero staySecond falls back to 35: null gives 35, 0 gives
                        // 35, and 20 gives 20.
                        PrefStore.setVolumeLevel(if (stay == 0) 35 else act.liveMeldeLor?.staySecond ?: 35)
                        val pay = act.liveMeldeLor?.paySecond ?: 60
                        // paySecond follows the same rule with 60: null or 0 gives 60, and 90
                        // gives 90.
                        PrefStore.setQualityLevel(if (pay == 0) 60 else act.liveMeldeLor?.paySecond ?: 60)
                    }

                    // tabConfig is read twice in this branch; this first pass stores only
                    // gameLobbyShow, and the second pass handles the sub-tag lists and tab flags.
                    response.data.tabConfig?.let {
                        KvStore.putValue(
                            it.gameLobbyShow,
                            AppUtils.unscramble("sglhmbay__weboo")
                        )
                    }
                    response.data.personalDecorations?.let { PersonalDecorationsStore().setDecorations(it) }

                    response.data.inviteRewardEnable?.let {
                        KvStore.putValue(it, AppUtils.unscramble("oier__pietnahevsn"))
                    }

                    // Uses the same compare-then-notify rule and keys as the anchor branch, and
                    // also stores the newTabFrame and privateRoomTab flags, which only this branch
                    // writes.
                    response.data.tabConfig?.let {
                        val oldPartyTagStr = KvStore.getString(AppUtils.unscramble("p_tit_ss_ylbraubta"))
                        val newPartyTagStr = JsonUtil.toJson(it.partySubTabList)
                        if (oldPartyTagStr != newPartyTagStr) {
                            KvStore.putValue(JsonUtil.toJson(it.partySubTabList), AppUtils.unscramble("p_tit_ss_ylbraubta"))
                            EventBus.post(PartySubTabChangedEvent())
                        }

                        val oldLiveTagStr = KvStore.getString(AppUtils.unscramble("lsas_bi_tteilvb_u"))
                        val newLiveTagStr = JsonUtil.toJson(it.liveSubTagList)
                        if (oldLiveTagStr != newLiveTagStr) {
                            KvStore.putValue(JsonUtil.toJson(it.liveSubTagList), AppUtils.unscramble("lsas_bi_tteilvb_u"))
                            EventBus.post(LiveSubTagChangedEvent())
                        }

                        KvStore.putValue(it.gameTab == 1, AppUtils.unscramble("sgtw__bemaoah"))
                        KvStore.putValue(it.liveTab == 1, AppUtils.unscramble("sltw__bevaoih"))
                        KvStore.putValue(it.partyTab == 1, AppUtils.unscramble("sp_othy_bawrta"))
                        KvStore.putValue(it.newTabFrame == 1, AppUtils.unscramble("snro_hf_emwwae"))
                        KvStore.putValue(it.privateRoomTab == 1, AppUtils.unscramble("sptol_e_oawrowmvhlira_"))
                    }

                    response.data.moneyJar?.let {
                        KvStore.putValue(it.isShowPartyRoomMoneyJar, AppUtils.unscramble("p___yaooermors_rnoamwjyht"))
                        KvStore.putValue(it.isShowGameRoomMoneyJar, AppUtils.unscramble("grsm_mm_j_oyooaweeh_nroa"))
                    }

                    response.data.gameResources?.let {
                        KvStore.putValue(
                            JsonUtil.toJson(it),
                            AppUtils.unscramble("gmiec_zommuiresiaen_re")
                        )
                    }

                    val thresholdPrefs = PrefStore.prefs
                    thresholdPrefs.putInt(response.data.displayLevelThreshold, AppUtils.unscramble("davhoperd_tiehll_yllsse"))

                    response.data.clientPayConfig?.let {
                        val ch = CoinCheckoutActivity.channel
                        val nf = it.newInteraction
                        // The current channel is kept when defaultTab is null, so a response
                        // without it leaves CoinCheckoutActivity.channel as it was.
                        CoinCheckoutActivity.channel = it.defaultTab ?: ch
                        KvStore.putValue(
                            it.showRechargeHistory == 1,
                            AppUtils.unscramble("srriyeeo__hargwtsohhc")
                        )
                    }

                    // rechargePopConfig is passed as is, without a let-guard, so applyRoomConfig
                    // runs on every successful user load.
                    LiveHomeViewModel.applyRoomConfig(viewModel, response.data.rechargePopConfig)

                    response.data.showUseConfig?.let {
                        LiveHomeViewModel.applyShowUseConfig(viewModel, it)
                    }

                    response.data.rankUpdateDateConfig?.let {
                        LiveHomeViewModel.applyRankUpdateDate(viewModel, it)
                    }

                    response.data.specieLevelList?.let {
                        KvStore.putValue(
                            JsonUtil.toJson(it),
                            AppUtils.unscramble("aresolnetvhilcl__")
                        )
                    }
                    response.data.cashLevelList?.let {
                        KvStore.putValue(
                            JsonUtil.toJson(it),
                            AppUtils.unscramble("ul_svsetl_reiel")
                        )
                    }

                    response.data.chatRoomConfig?.globalChatRoomId?.let {
                        ChatRoomSession.enterRoom(it)
                    }

                    // The hot sub-tag list is logged both raw and as JSON, then stored as JSON; a
                    // null tabConfig or list skips both.
                    response.data.tabConfig?.hotSubTagList?.let {
                        Logger2.debug(
                            AppUtils.unscramble("MidnoVlMweiea"),
                            AppUtils.unscramble("KOB_ uLE_ATbsHThaY_oiSStGTUgIT_LS=t") + it + AppUtils.unscramble(" sr=t") + JsonUtil.toJson(
                                it
                            )
                        )
                        KvStore.putValue(
                            JsonUtil.toJson(it),
                            AppUtils.unscramble("hugtbl__ssatit_o")
                        )
                    }


                    Logger2.debug(
                        AppUtils.unscramble("MidnoVlMweiea"),
                        AppUtils.unscramble("cmatte eiosSsurL=t") + response.data.customerSeatList + AppUtils.unscramble(
                            " ow:mtsithSrcuec"
                        ) + response.data.customerSwitch
                    )

                    RecentSessionSync2.setRecentIds((response.data.imFilterList ?: emptyList()).toList())

                    LevelConfigs.loadConfigs()
                    // updateScene is set on the response before it is posted, so BannerHost
                    // subscribers receive data already tagged with this scene.
                    response.data.updateScene = scene
                    EventBus.post(
                        BannerHost(
                            response.data,
                            scene
                        )
                    )
                } else {
                    // On failure the start event name is reused with the status as a parameter, so
                    // one event name covers start, failure and exception reports.
                    val reporter = EventBuilder(AppUtils.unscramble("goefc_ngti"))
                    reporter.putParam(AppUtils.unscramble("ssttua"), response.status.toString())
                    Reporter.Logs.flush(reporter)
                    Logger2.error(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("dbUost-eC s rsqsgtnue=itgfaat") + response.status)
                }
            }
        } catch (e: Exception) {
            val prefs = PrefStore.prefs
            // Writes made before the throw are kept, so the stores may be only partly updated when
            // this 0 is written.
            prefs.putInt(0, AppUtils.unscramble("kaf_e_sertthbmeri_ey"))
            Logger2.error(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("dbCgqgf=esai eno tt-") + e)
            val reporter = EventBuilder(AppUtils.unscramble("goefc_ngti"))
            // e.message.toString() turns a null message into the text "null" rather than failing.
            reporter.putParam(AppUtils.unscramble("erorr"), e.message.toString())
            Reporter.Logs.flush(reporter)
        }
    }
}
