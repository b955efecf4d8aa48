package app.live2;

import com.google.gson.JsonObject;
import com.normetra.app.live.lib_commons.model.GuideData;
import com.normetra.app.live.lib_commons.model.RefreshPartyInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.normetra.app.live.lib_commons.model.live.GetGameInfoRsp;
import com.normetra.app.live.lib_commons.model.live.LiveAnchorEarnTaskInfo;
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig;
import com.normetra.app.live.live.data.PartyProfileInfo;
import com.normetra.app.live.live.data.PlayGameAllRewardInfo;
import com.normetra.app.live.live.data.RechargeRewardInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.api.ApiResult;
import app.api.ServiceAnnotation;
import app.api.ServiceType;
import app.live.event.LiveRoomInfo2;
import app.live.event.RoomStats;
import app.live.features.LiveModelState;
import app.live.features.TaskProgress;
import app.live.model4.AcDurationInfo;
import app.live.model4.ActivityEntrance;
import app.live.model4.AnchorSpecies;
import app.live.model4.AudienceList;
import app.live.model4.BigEmojiList;
import app.live.model4.ConnectInfo;
import app.live.model4.FansTopRank;
import app.live.model4.GameListConfig;
import app.live.model4.GiftHistory;
import app.live.model4.GiftRound;
import app.live.model4.GiftRoundsInfo;
import app.live.model4.GiftSender;
import app.live.model4.IncomeBeansRecord;
import app.live.model4.IncomeCoinsPage;
import app.live.model4.LiveGameState;
import app.live.model4.QuataTixState;
import app.live.model4.LiveSceneConfig;
import app.live.model4.LiveUserProfile;
import app.live.model4.LiveVerifyResult;
import app.live.model4.ManagerPage;
import app.live.model4.MicApplicant;
import app.live.model4.PkRankPage;
import app.live.model4.RecoChatRoom;
import app.live.model4.RoomDetail;
import app.live.model4.RoomMemberList;
import app.live.model4.RoomMembersPage;
import app.live.model4.RoomRoundInfo;
import app.live.model4.RoomTaskInfo;
import app.live.model4.SelfListContainer;
import app.live.model4.ShareUser;
import app.live.model4.UserRoomInfo;
import app.net.ResponseResult;
import app.live.model4.PagedList;
import app.util3.AppUtils;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

import rCY.qI;
import rEv.aZ_2;
import s08.aB;
import s08.fg;
import s08.fy;
import s08.nu_2;

/**
 * Methods come in two shapes. Those returning Object take a trailing aZ_2 and deliver an ApiResult
 * or ResponseResult. Those returning Flow take no such parameter. Methods that take a FormBody
 * leave every field name to the caller, so this interface fixes none of them.
 */
@ServiceAnnotation(service = ServiceType.Content)
public interface LiveApi {
    @fy
    @nu_2("live/list_income_coins")
    Object listIncomeCoins(@fg("live_id") String liveId, @fg("mic_uid") String micUid, @fg("page") int page, aZ_2<? super ApiResult<IncomeCoinsPage>> continuation);

    @fy
    @nu_2("live/member_intimacy_ranking")
    Flow<RoomMemberList> getMemberIntimacyRanking(@fg("live_id") String liveId, @fg("tag") String tag, @fg("page") int page, @fg("page_size") int pageSize);

    @fy
    @nu_2("live/change_call_ability")
    Object changeCallAbility(@fg("call_ability") int callAbility, aZ_2<? super ApiResult<Object>> continuation);

    @fy
    @nu_2("game/config")
    Flow<LiveGameConfig> getGameConfig(@fg("game_id") String gameId, @fg("live_id") String liveId, @fg("scene") String scene);

    @fy
    @nu_2("task/task_progress_list")
    Flow<PagedList<TaskProgress>> getTaskProgressList(@fg("live_id") String liveId);

    @nu_2("task/live_earn_task_list_group")
    Flow<LiveAnchorEarnTaskInfo> getEarnTaskListGroup(@aB FormBody body);

    /**
     * Sends the same uid and pkg pair as startLive, setBackground and setForeground.
     */
    @fy
    @nu_2("live/end")
    Object endLive(@fg("live_id") String liveId, @fg("uid") String uid, @fg("pkg") String pkg, @fg("end_reason") String endReason, aZ_2<? super ApiResult<RoomStats>> continuation);

    @fy
    @nu_2("live/member_home")
    Flow<UserRoomInfo> getMemberHome(@fg("live_id") String liveId);

    @fy
    @nu_2("wanted_gift/get_rounds_details")
    Object getWantedGiftRoundsDetails(@fg("gift_id") String giftId, @fg("rounds_id") String roundsId, aZ_2<? super ApiResult<List<GiftSender>>> continuation);

    @fy
    @nu_2("live/get_gift_box_round")
    Flow<RoomRoundInfo> getTurnTableData(@fg("live_id") String liveId);

    @fy
    @nu_2("live/mic_action_approve")
    Flow<qI> approveMicAction(@fg("live_id") String liveId, @fg("target_uid") String targetUid, @fg("id") int id, @fg("from") String from);

    /**
     * The live_session_id sent here is also a parameter of leaveLive, micAction and
     * setWindowStatus.
     */
    @fy
    @nu_2("live/enter")
    Object enterLive(@fg("anchor_uid") String anchorUid, @fg("source") String source, @fg("live_id") String liveId, @fg("oper_id") int operId, @fg("ext") String ext, @fg("live_session_id") String liveSessionId, aZ_2<? super ApiResult<LiveRoomInfo>> continuation);

    /**
     * Like the other FormBody calls, the caller builds the body, so nothing here checks which
     * fields it carries.
     */
    @nu_2("live/end_connect")
    Flow<qI> endConnect(@aB FormBody body);

    @fy
    @nu_2("live/rank_fans_weekly")
    Flow<SelfListContainer> getWeeklyFansRank(@fg("room_id") String roomId, @fg("live_id") String liveId);

    /**
     * Takes fourteen values with no defaults at this level, so every caller must supply each one,
     * including the int mode and status fields.
     */
    @fy
    @nu_2("live/start")
    Object startLive(@fg("title") String title, @fg("uid") String uid, @fg("pkg") String pkg, @fg("room_type") int roomType, @fg("game_id") String gameId, @fg("call_ability") int callAbility, @fg("cover") String cover, @fg("announcement") String announcement, @fg("theme_id") String themeId, @fg("take_mic_way") int takeMicWay, @fg("face_beauty_status") int faceBeautyStatus, @fg("mode_type") int modeType, @fg("ticket_id") int ticketId, @fg("live_mode_type") int liveModeType, aZ_2<? super ApiResult<LiveRoomInfo2>> continuation);

    /**
     * round_id is an int here and in claimGiftBoxReward. getWantedGiftRoundsDetails sends
     * rounds_id as a String.
     */
    @fy
    @nu_2("live/get_gift_box_schedule")
    Flow<AcDurationInfo> getGiftBoxSchedule(@fg("live_id") String liveId, @fg("round_id") int roundId);

    @nu_2("live/idle_guide")
    Flow<JsonObject> getIdleGuide(@aB FormBody body);

    @nu_2("live/verify")
    Flow<LiveVerifyResult> verifyLive(@aB FormBody body);

    @fy
    @nu_2("live/room_manager_role_operation")
    Flow<Object> operateRoomManagerRole(@fg("target_uid") String targetUid, @fg("opt") String opt, @fg("live_id") String liveId, @fg("room_id") String roomId);

    @fy
    @nu_2("live/live_profile_card")
    Flow<RoomDetail> getLiveProfileCard(@fg("live_id") String liveId);

    @nu_2("live/pk_again_connect")
    Flow<ConnectInfo> pkAgainConnect(@aB FormBody body);

    @fy
    @nu_2("live/get_room_manager_list")
    Flow<ManagerPage> getRoomManagerList(@fg("live_id") String liveId, @fg("room_id") String roomId);

    @fy
    @nu_2("live/mic_applicant_list")
    Flow<PagedList<MicApplicant>> getMicApplicantList(@fg("tab") String tab, @fg("live_id") String liveId);

    @fy
    @nu_2("live/rank_fans_top")
    Flow<FansTopRank> getTopFansRank(@fg("room_id") String roomId, @fg("live_id") String liveId);

    @fy
    @nu_2("live/start_connect")
    Flow<ConnectInfo> startConnect(@fg("c_mode") int connectMode, @fg("c_type") int connectType);

    @fy
    @nu_2("live/push_quality_report")
    Object reportPushQuality(@fg("bitrate") int bitrate, aZ_2<? super ApiResult<Object>> continuation);

    @fy
    @nu_2("live/resume")
    Object setBackground(@fg("live_id") String liveId, @fg("uid") String uid, @fg("pkg") String pkg, aZ_2<? super ApiResult<LiveRoomInfo2>> continuation);

    @fy
    @nu_2("live/manage")
    Flow<Object> applyAdmin(@fg("action") String action, @fg("live_id") String liveId, @fg("target_uid") String targetUid);

    @fy
    @nu_2("live/mic_action_report")
    Flow<Object> reportMicAction(@fg("action") String action, @fg("mic_id") int micId, @fg("live_id") String liveId, @fg("status") int status);

    @fy
    @nu_2("user_relation/follow_room")
    Flow<Object> followRoom(@fg("live_id") String liveId, @fg("type") String type);

    @fy
    @nu_2("live/rank_fans_daily")
    Flow<SelfListContainer> getDailyFansRank(@fg("room_id") String roomId, @fg("live_id") String liveId);

    @fy
    @nu_2("wanted_gift/get_user_give_records")
    Object getUserGiveRecords(@fg("anchor_uid") String anchorUid, aZ_2<? super ApiResult<List<GiftHistory>>> continuation);

    /**
     * This call, getRecallRecoLive and getGame deliver a ResponseResult instead of an ApiResult,
     * so their callers unwrap a different type.
     */
    @fy
    @nu_2("live/room_audience_list")
    Object getRoomAudienceList(@fg("live_id") String liveId, aZ_2<? super ResponseResult<AudienceList>> continuation);

    @fy
    @nu_2("live/live_status")
    Flow<LiveModelState> liveStatus(@fg("live_id") String liveId);

    @fy
    @nu_2("live/owner_task_page")
    Flow<RoomTaskInfo> getOwnerTaskPage(@fg("live_id") String liveId);

    @fy
    @nu_2("live/claim_gift_box_reward")
    Flow<RoomRoundInfo> claimGiftBoxReward(@fg("live_id") String liveId, @fg("round_id") int roundId);

    @fy
    @nu_2("game/bonus_info")
    Flow<PlayGameAllRewardInfo> getSimpleGameReward(@fg("live_id") String liveId);

    /**
     * watch_time and small_watch_time are separate long fields, and both are always sent.
     */
    @fy
    @nu_2("live/leave")
    Object leaveLive(@fg("live_id") String liveId, @fg("watch_time") long watchTime, @fg("small_watch_time") long smallWatchTime, @fg("live_session_id") String liveSessionId, aZ_2<? super ApiResult<Object>> continuation);

    @fy
    @nu_2("game/receive_bonus")
    Flow<Object> receiveGameReward(@fg("live_id") String liveId);

    @fy
    @nu_2("live/list_share_users")
    Flow<List<ShareUser>> listShareUsers(@fg("live_id") String liveId, @fg("type") String type);

    @fy
    @nu_2("live/get_profile")
    Flow<PartyProfileInfo> getPartyProfile(@fg("live_id") String liveId, @fg("room_type") int roomType);

    @fy
    @nu_2("live/mic_action_accept")
    Flow<qI> acceptMicAction(@fg("live_id") String liveId, @fg("target_uid") String targetUid, @fg("invite_id") String inviteId, @fg("from") String from);

    @fy
    @nu_2("live/detail")
    Object getLiveDetail(@fg("live_id") String liveId, aZ_2<? super ApiResult<LiveRoomInfo>> continuation);

    @fy
    @nu_2("client_report/event")
    Flow<qI> reportClientEvent(@fg("event") String event, @fg("mic_off_duration") int micOffDuration, @fg("live_id") String liveId, @fg("item_id") String itemId);

    @fy
    @nu_2("live/pause")
    Object setForeground(@fg("live_id") String liveId, @fg("uid") String uid, @fg("pkg") String pkg, @fg("client_time") long clientTime, aZ_2<? super ApiResult<Object>> continuation);

    @fy
    @nu_2("wanted_gift/get_best_users")
    Object getBestUsers(@fg("anchor") String anchor, aZ_2<? super ApiResult<GiftRoundsInfo>> continuation);

    @nu_2("wanted_gift/get_rounds_achieves")
    Object getWantedGiftRoundsAchieves(@aB FormBody body, aZ_2<? super ApiResult<List<GiftRound>>> continuation);

    @fy
    @nu_2("live/update_profile")
    Flow<Object> updateLiveProfile(@fg("cover") String cover, @fg("title") String title, @fg("announcement") String announcement, @fg("theme_id") String themeId, @fg("room_type") int roomType, @fg("live_id") String liveId, @fg("take_mic_way") int takeMicWay, @fg("scene") String scene);

    @fy
    @nu_2("live/recall_reco_live")
    Object getRecallRecoLive(@fg("anchor_uid") String anchorUid, aZ_2<? super ResponseResult<GuideData>> continuation);

    @nu_2("gift/user_lucky_free_cnt")
    Object getUserLuckyFreeCount(@aB FormBody body, aZ_2<? super ApiResult<JsonObject>> continuation);

    @fy
    @nu_2("live/mic_action")
    Flow<QuataTixState> micAction(@fg("action") String action, @fg("mic_id") int micId, @fg("live_id") String liveId, @fg("target_uid") String targetUid, @fg("invite_id") String inviteId, @fg("from") String from, @fg("scene") String scene, @fg("live_session_id") String liveSessionId);

    @fy
    @nu_2("live/small_window")
    Flow<qI> setWindowStatus(@fg("live_id") String liveId, @fg("action") String action, @fg("live_session_id") String liveSessionId);

    @nu_2("live/newbie_guide")
    Flow<JsonObject> getNewbieGuide(@aB FormBody body);

    /**
     * req_id is a long, while every other number in this request is an int.
     */
    @fy
    @nu_2("live/list_voice_room_with_tag")
    Flow<RefreshPartyInfo<UserInfo>> listVoiceRoomsWithTag(@fg("tag") String tag, @fg("page") int page, @fg("game_id") String gameId, @fg("is_need_reco") int isNeedReco, @fg("req_id") long reqId, @fg("option") int option, @fg("cou_code") String countryCode, @fg("lan_code") String languageCode);

    @fy
    @nu_2("live/activity_entrance")
    Flow<ActivityEntrance> getActivityEntrance(@fg("activity_id") String activityId, @fg("anchor_uid") String anchorUid, @fg("room_type") int roomType, @fg("is_need_room_type") int isNeedRoomType);

    @fy
    @nu_2("game/reco_game_list")
    Flow<List<GameInfo>> getRecoGameList(@fg("live_id") String liveId, @fg("scene") String scene);

    @fy
    @nu_2("live/config")
    Flow<LiveSceneConfig> getLiveConfig(@fg("scene") String scene);

    @fy
    @nu_2("emoji/big_send")
    Flow<Object> playEmoji(@fg("live_id") String liveId, @fg("emoji_id") int emojiId);

    @fy
    @nu_2("live/mic_list")
    Flow<LiveRoomInfo> getMicList(@fg("live_id") String liveId);

    @fy
    @nu_2("live/live_user_home")
    Flow<LiveUserProfile> getLiveUserHome(@fg("target_uid") String targetUid, @fg("live_id") String liveId);

    @fy
    @nu_2("emoji/big_list_in_live")
    Flow<BigEmojiList> getBigEmojiList(@fg("live_id") String liveId);

    @nu_2("live/cancel_connect")
    Flow<qI> cancelConnect(@aB FormBody body);

    @fy
    @nu_2("live/accept_connect")
    Flow<qI> acceptConnect(@fg("live_id") String liveId, @fg("op") int op);

    /**
     * page_size goes with page here and in getMemberIntimacyRanking and getPkRank. listIncomeCoins
     * and listIncomeBeans send page alone.
     */
    @fy
    @nu_2("live/room_members")
    Object getRoomMembers(@fg("live_id") String liveId, @fg("page") int page, @fg("page_size") int pageSize, aZ_2<? super ApiResult<RoomMembersPage>> continuation);

    @fy
    @nu_2("game/get")
    Object getGame(@fg("game_id") String gameId, aZ_2<? super ResponseResult<GetGameInfoRsp>> continuation);

    /**
     * The parameter named roomId is sent under live_id, and uid is sent under share_uid.
     */
    @fy
    @nu_2("live/live_share")
    Flow<Object> triggerShare(@fg("share_uid") String uid, @fg("live_id") String roomId);

    /**
     * Sends the same fields as listIncomeCoins but returns a Flow instead of taking an aZ_2.
     */
    @fy
    @nu_2("live/list_income_beans")
    Flow<PagedList<IncomeBeansRecord>> listIncomeBeans(@fg("live_id") String liveId, @fg("mic_uid") String micUid, @fg("page") int page);

    @fy
    @nu_2("coins/get_live_gift_bag_detail")
    Flow<RechargeRewardInfo> getLiveMeldeLorDetail(@fg("is_popup") int isPopup);

    @fy
    @nu_2("game/anchor_specie")
    Flow<AnchorSpecies> getAnchorSpecies(@fg("uid") String uid);

    @nu_2("wish_gift/get_anchor_wish_gift")
    Object getAnchorWishGift(@aB FormBody body, aZ_2<? super ApiResult<JsonObject>> continuation);

    @fy
    @nu_2("game/list")
    Flow<GameListConfig> getGameList(@fg("scene") String scene, @fg("live_id") String liveId, @fg("from") String from);

    @fy
    @nu_2("live/share_msg_to_room_member")
    Flow<qI> sendMessageToRoomMember(@fg("live_id") String liveId, @fg("scene") String scene);

    @nu_2("live/get_anchor_reco_chat_room")
    Flow<RecoChatRoom> getAnchorRecoChatRoom(@aB FormBody body);

    @fy
    @nu_2("game/click")
    Flow<qI> clickGame(@fg("game_id") String gameId);

    @fy
    @nu_2("user_relation/unfollow_room")
    Flow<Object> unfollowRoom(@fg("live_id") String liveId, @fg("type") String type);

    @fy
    @nu_2("live/mic_action_invite")
    Flow<qI> inviteMicAction(@fg("live_id") String liveId, @fg("target_uid") String targetUid);

    @fy
    @nu_2("wanted_gift/get_anchor_rounds")
    Object getAnchorRounds(@fg("anchor") String anchor, aZ_2<? super ApiResult<GiftRoundsInfo>> continuation);

    @fy
    @nu_2("live/pk_rank")
    Flow<PkRankPage> getPkRank(@fg("anchor_id") String anchorId, @fg("target_anchor_id") String targetAnchorId, @fg("page") int page, @fg("page_size") int pageSize);

    @fy
    @nu_2("user_relation/follow")
    Object follow(@fg("target_uid") String targetUid, @fg("scene") String scene, @fg("source") String source, @fg("from") String from, aZ_2<? super ApiResult<Object>> continuation);

    @fy
    @nu_2("game/info")
    Flow<LiveGameState> getGameInfo(@fg("game_id") String gameId, @fg("live_id") String liveId, @fg("currency_type") String currencyType);

    /**
     * Static default-argument helpers. The last int is a bitmask, and each set bit replaces one
     * argument with its default before the interface method is called.
     */
    public static final class DefaultImpls {
        /**
         * Bit 1 is never checked, so event always passes through. Bit 2 sets micOffDuration to 0.
         * Bits 4 and 8 replace liveId and itemId with whatever AppUtils.unscramble returns.
         * Example: mask 12 keeps the given duration and replaces both strings.
         */
        public static Flow<qI> reportClientEvent(LiveApi liveApi, String str, int i, String str2, String str3, int i2) {
            if ((i2 & 2) != 0) {
                i = 0;
            }
            if ((i2 & 4) != 0) {
                str2 = AppUtils.unscramble("");
            }
            if ((i2 & 8) != 0) {
                str3 = AppUtils.unscramble("");
            }
            return liveApi.reportClientEvent(str, i, str2, str3);
        }

        /**
         * inviteId is always sent as null, and this helper has no parameter for it. Bits 32, 64
         * and 128 null out from, scene and liveSessionId. Lower bits are never checked, so action,
         * micId, liveId and targetUid always pass through. Example: mask 96 keeps liveSessionId
         * and nulls from and scene.
         */
        public static Flow<QuataTixState> micAction(LiveApi liveApi, String str, int i, String str2, String str3, String str4, String str5, String str6, int i2) {
            return liveApi.micAction(str, i, str2, str3, null, (i2 & 32) != 0 ? null : str4, (i2 & 64) != 0 ? null : str5, (i2 & 128) != 0 ? null : str6);
        }
    }
}
