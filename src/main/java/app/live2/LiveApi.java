/*
 * Retrofit service that declares the live-room backend calls as POST endpoints, covering room
 * lifecycle, mic seats, connect and PK, rankings, gifts, games, follows and reporting. One
 * implementation is built when the interface is initialized and kept in the instance field, and
 * get() returns that same object, so all users of either share it. Form-encoded methods send each
 * @Field as a named form parameter, while @Body FormBody methods send the caller's body unchanged.
 * DefaultImpls supplies Kotlin-style default arguments for two calls by reading a bit mask before
 * it forwards to the interface method.
 */
package app.live2;

import app.network3.RemoteServiceFactory;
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
import app.live.features.PkTaskProgress;
import app.live.model4.AcDurationInfo;
import app.live.model4.ActivityEntrance;
import app.live.model4.ExchangeInfo;
import app.live.model4.ShowList;
import app.live.model4.GiftRankResponse;
import app.live.model4.ConnectInfo;
import app.live.model4.DailyCoinReward;
import app.live.model4.GameListConfig;
import app.live.model4.GiftHistory;
import app.live.model4.GiftRound;
import app.live.model4.GiftRoundsInfo;
import app.live.model4.GiftSender;
import app.live.model4.UserWealthProfile;
import app.live.model4.RulesList;
import app.live.model4.LiveGameState;
import app.live.model4.QuataTixState;
import app.live.model4.LiveSceneConfig;
import app.live.model4.LiveUserProfile;
import app.live.model4.LiveVerifyResult;
import app.live.model4.ManagerPage;
import app.live.model4.MicApplicant;
import app.live.model4.AnchorMatch;
import app.live.model4.LiveRoom;
import app.live.model4.RoomDetail;
import app.live.model4.RoomMemberList;
import app.live.model4.RoomMembersPage;
import app.live.model4.UserProfile2;
import app.live.model4.RoomRoundInfo;
import app.live.model4.RoomTaskInfo;
import app.live.model4.SelfListContainer;
import app.live.model4.ShareUser;
import app.live.model4.UserRoomInfo;
import app.live.model4.PagedItems;
import app.util3.AppUtils;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import app.live.model.MicUserListResult;
import com.normetra.app.live.lib_commons.model.ContentDataList;
import com.normetra.app.live.lib_commons.model.WishGiftModel;

import okhttp3.FormBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Methods come in two shapes. Those returning Object take a trailing Continuation and deliver an ApiResult
 * or an app.network3.ApiResult. Those returning Flow take no such parameter. Methods that take a FormBody
 * leave every field name to the caller, so this interface fixes none of them.
 */
@ServiceAnnotation(service = ServiceType.Content)
public interface LiveApi {
    /** The service, made by RemoteServiceFactory when a caller first reads it. */
    LiveApi instance = RemoteServiceFactory.getService(LiveApi.class, true, true);

    /**
     * Pages a room's coin income for one mic_uid. page is a primitive, so it is sent on every
     * call, and the result arrives as an ApiResult of RulesList.
     */
    @FormUrlEncoded
    @POST("live/list_income_coins")
    Object listIncomeCoins(@Field("live_id") String liveId, @Field("mic_uid") String micUid, @Field("page") int page, Continuation<? super ApiResult<RulesList>> continuation);

    /**
     * Paged intimacy ranking of room members filtered by tag. Both page and page_size are ints, so
     * both go out on every call.
     */
    @FormUrlEncoded
    @POST("live/member_intimacy_ranking")
    Flow<RoomMemberList> getMemberIntimacyRanking(@Field("live_id") String liveId, @Field("tag") String tag, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * Sets call_ability with no live_id at all. startLive sends a field of the same name when a
     * room is opened.
     */
    @FormUrlEncoded
    @POST("live/change_call_ability")
    Object changeCallAbility(@Field("call_ability") int callAbility, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Game config keyed by game, room and scene. getGameInfo shares game_id and live_id with it,
     * and getGameList shares scene and live_id.
     */
    @FormUrlEncoded
    @POST("game/config")
    Flow<LiveGameConfig> getGameConfig(@Field("game_id") String gameId, @Field("live_id") String liveId, @Field("scene") String scene);

    /**
     * Progress of PK tasks for one room, wrapped in PagedItems even though no page field is sent.
     */
    @FormUrlEncoded
    @POST("task/task_progress_list")
    Flow<PagedItems<PkTaskProgress>> getTaskProgressList(@Field("live_id") String liveId);

    @POST("task/live_earn_task_list_group")
    Flow<LiveAnchorEarnTaskInfo> getEarnTaskListGroup(@Body FormBody body);

    /**
     * Ends a live with an end_reason next to uid and pkg, the same uid and pkg fields that
     * startLive sends. The reply decodes as RoomStats.
     */
    @FormUrlEncoded
    @POST("live/end")
    Object endLive(@Field("live_id") String liveId, @Field("uid") String uid, @Field("pkg") String pkg, @Field("end_reason") String endReason, Continuation<? super ApiResult<RoomStats>> continuation);

    /**
     * Member home for a room. getOwnerTaskPage and getLiveProfileCard take the same single live_id
     * but decode into other types.
     */
    @FormUrlEncoded
    @POST("live/member_home")
    Flow<UserRoomInfo> getMemberHome(@Field("live_id") String liveId);

    /**
     * Senders within one round of a wanted gift. gift_id and rounds_id together pick the round,
     * and the reply decodes as a list of GiftSender.
     */
    @FormUrlEncoded
    @POST("wanted_gift/get_rounds_details")
    Object getWantedGiftRoundsDetails(@Field("gift_id") String giftId, @Field("rounds_id") String roundsId, Continuation<? super ApiResult<List<GiftSender>>> continuation);

    /**
     * Current gift-box round of a room. getGiftBoxSchedule and claimGiftBoxReward send a round_id
     * next to the same live_id, and claimGiftBoxReward decodes the same RoomRoundInfo type.
     */
    @FormUrlEncoded
    @POST("live/get_gift_box_round")
    Flow<RoomRoundInfo> getTurnTableData(@Field("live_id") String liveId);

    /**
     * Approves a mic action for target_uid, keyed by an int id. acceptMicAction takes a String
     * invite_id instead.
     */
    @FormUrlEncoded
    @POST("live/mic_action_approve")
    Flow<Unit> approveMicAction(@Field("live_id") String liveId, @Field("target_uid") String targetUid, @Field("id") int id, @Field("from") String from);

    /**
     * Enters a room. oper_id is an int and always sent. live_session_id is the same field that
     * leaveLive, micAction and setWindowStatus send.
     */
    @FormUrlEncoded
    @POST("live/enter")
    Object enterLive(@Field("anchor_uid") String anchorUid, @Field("source") String source, @Field("live_id") String liveId, @Field("oper_id") int operId, @Field("ext") String ext, @Field("live_session_id") String liveSessionId, Continuation<? super ApiResult<LiveRoomInfo>> continuation);

    /**
     * endConnect and cancelConnect take bodies that the caller builds, while startConnect and
     * acceptConnect name their own fields.
     */
    @POST("live/end_connect")
    Flow<Unit> endConnect(@Body FormBody body);

    /**
     * Weekly fans rank. getDailyFansRank sends the same room_id and live_id and also decodes
     * SelfListContainer, while getTopFansRank sends the same pair but decodes DailyCoinReward.
     */
    @FormUrlEncoded
    @POST("live/rank_fans_weekly")
    Flow<SelfListContainer> getWeeklyFansRank(@Field("room_id") String roomId, @Field("live_id") String liveId);

    /**
     * Changes the live room's settings: LiveCoverViewHolder sends a new cover for one room type and
     * leaves the other fields empty. The fields are named as startLive's.
     */
    @FormUrlEncoded
    @POST("live/update_room_info")
    Flow<Object> updateRoomInfo(@Field("cover") String cover, @Field("title") String title, @Field("announcement") String announcement, @Field("theme_id") String themeId, @Field("room_type") int roomType, @Field("game_id") String gameId, @Field("take_mic_way") int takeMicWay, @Field("scene") String scene);

    /**
     * Opens a room. Its seven int fields go out on every call, so callers must give each one an
     * explicit value. The reply is LiveRoomInfo2, the same type that setForeground returns.
     */
    @FormUrlEncoded
    @POST("live/start")
    Object startLive(@Field("title") String title, @Field("uid") String uid, @Field("pkg") String pkg, @Field("room_type") int roomType, @Field("game_id") String gameId, @Field("call_ability") int callAbility, @Field("cover") String cover, @Field("announcement") String announcement, @Field("theme_id") String themeId, @Field("take_mic_way") int takeMicWay, @Field("face_beauty_status") int faceBeautyStatus, @Field("mode_type") int modeType, @Field("ticket_id") int ticketId, @Field("live_mode_type") int liveModeType, Continuation<? super ApiResult<LiveRoomInfo2>> continuation);

    @FormUrlEncoded
    @POST("live/get_gift_box_schedule")
    Flow<AcDurationInfo> getGiftBoxSchedule(@Field("live_id") String liveId, @Field("round_id") int roundId);

    @POST("live/idle_guide")
    Flow<JsonObject> getIdleGuide(@Body FormBody body);

    @POST("live/verify")
    Flow<LiveVerifyResult> verifyLive(@Body FormBody body);

    /**
     * Applies opt to target_uid's manager role in a room named by both live_id and room_id.
     * getRoomManagerList reads under the same pair.
     */
    @FormUrlEncoded
    @POST("live/room_manager_role_operation")
    Flow<Object> operateRoomManagerRole(@Field("target_uid") String targetUid, @Field("opt") String opt, @Field("live_id") String liveId, @Field("room_id") String roomId);

    @FormUrlEncoded
    @POST("live/live_profile_card")
    Flow<RoomDetail> getLiveProfileCard(@Field("live_id") String liveId);

    @POST("live/pk_again_connect")
    Flow<ConnectInfo> pkAgainConnect(@Body FormBody body);

    @FormUrlEncoded
    @POST("live/get_room_manager_list")
    Flow<ManagerPage> getRoomManagerList(@Field("live_id") String liveId, @Field("room_id") String roomId);

    /**
     * Mic applicants for one tab of a room, wrapped in PagedItems with no page field sent.
     */
    @FormUrlEncoded
    @POST("live/mic_applicant_list")
    Flow<PagedItems<MicApplicant>> getMicApplicantList(@Field("tab") String tab, @Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/rank_fans_top")
    Flow<DailyCoinReward> getTopFansRank(@Field("room_id") String roomId, @Field("live_id") String liveId);

    /**
     * Starts a connect from mode and type alone, sending no live_id. It decodes the same
     * ConnectInfo that pkAgainConnect returns.
     */
    @FormUrlEncoded
    @POST("live/start_connect")
    Flow<ConnectInfo> startConnect(@Field("c_mode") int connectMode, @Field("c_type") int connectType);

    /**
     * Reports the push bitrate without any room or user field.
     */
    @FormUrlEncoded
    @POST("live/push_quality_report")
    Object reportPushQuality(@Field("bitrate") int bitrate, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Marks the room as resumed. setBackground sends the same live_id, uid and pkg plus a
     * client_time.
     */
    @FormUrlEncoded
    @POST("live/resume")
    Object setForeground(@Field("live_id") String liveId, @Field("uid") String uid, @Field("pkg") String pkg, Continuation<? super ApiResult<LiveRoomInfo2>> continuation);

    /**
     * Sends a manage action about target_uid within one room, and the reply is decoded only as
     * Object.
     */
    @FormUrlEncoded
    @POST("live/manage")
    Flow<Object> applyAdmin(@Field("action") String action, @Field("live_id") String liveId, @Field("target_uid") String targetUid);

    /**
     * Reports a mic action with its mic_id and status. Both are ints, so both go out on every
     * call.
     */
    @FormUrlEncoded
    @POST("live/mic_action_report")
    Flow<Object> reportMicAction(@Field("action") String action, @Field("mic_id") int micId, @Field("live_id") String liveId, @Field("status") int status);

    /**
     * Follows a room. unfollowRoom sends the same live_id and type to the unfollow path.
     */
    @FormUrlEncoded
    @POST("user_relation/follow_room")
    Flow<Object> followRoom(@Field("live_id") String liveId, @Field("type") String type);

    @FormUrlEncoded
    @POST("live/rank_fans_daily")
    Flow<SelfListContainer> getDailyFansRank(@Field("room_id") String roomId, @Field("live_id") String liveId);

    /**
     * Wanted-gift give records for one anchor, decoded as a list of GiftHistory.
     */
    @FormUrlEncoded
    @POST("wanted_gift/get_user_give_records")
    Object getUserGiveRecords(@Field("anchor_uid") String anchorUid, Continuation<? super ApiResult<List<GiftHistory>>> continuation);

    /**
     * This call, getRecallRecoLive and getGame deliver an app.network3.ApiResult instead of an app.api.ApiResult,
     * so their callers unwrap a different type.
     */
    @FormUrlEncoded
    @POST("live/room_audience_list")
    Object getRoomAudienceList(@Field("live_id") String liveId, Continuation<? super app.network3.ApiResult<ShowList>> continuation);

    @FormUrlEncoded
    @POST("live/live_status")
    Flow<LiveModelState> liveStatus(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/owner_task_page")
    Flow<RoomTaskInfo> getOwnerTaskPage(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/claim_gift_box_reward")
    Flow<RoomRoundInfo> claimGiftBoxReward(@Field("live_id") String liveId, @Field("round_id") int roundId);

    /**
     * Game bonus info for a room. receiveGameReward posts the same live_id to the receive path.
     */
    @FormUrlEncoded
    @POST("game/bonus_info")
    Flow<PlayGameAllRewardInfo> getSimpleGameReward(@Field("live_id") String liveId);

    /**
     * Leaves a room with two long watch times, both always sent, and the same live_session_id
     * field that enterLive uses.
     */
    @FormUrlEncoded
    @POST("live/leave")
    Object leaveLive(@Field("live_id") String liveId, @Field("watch_time") long watchTime, @Field("small_watch_time") long smallWatchTime, @Field("live_session_id") String liveSessionId, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("game/receive_bonus")
    Flow<Object> receiveGameReward(@Field("live_id") String liveId);

    /**
     * Users to share to, by room and type, decoded straight into a list of ShareUser.
     */
    @FormUrlEncoded
    @POST("live/list_share_users")
    Flow<List<ShareUser>> listShareUsers(@Field("live_id") String liveId, @Field("type") String type);

    @FormUrlEncoded
    @POST("live/get_profile")
    Flow<PartyProfileInfo> getPartyProfile(@Field("live_id") String liveId, @Field("room_type") int roomType);

    /**
     * Accepts an invite for target_uid. inviteMicAction sends to the same live_id and target_uid
     * pair.
     */
    @FormUrlEncoded
    @POST("live/mic_action_accept")
    Flow<Unit> acceptMicAction(@Field("live_id") String liveId, @Field("target_uid") String targetUid, @Field("invite_id") String inviteId, @Field("from") String from);

    /**
     * Full room detail as LiveRoomInfo, the same type that enterLive and getMicList decode.
     */
    @FormUrlEncoded
    @POST("live/detail")
    Object getLiveDetail(@Field("live_id") String liveId, Continuation<? super ApiResult<LiveRoomInfo>> continuation);

    /**
     * DefaultImpls.reportClientEvent fills in mic_off_duration, live_id and item_id when their
     * mask bits are set.
     */
    @FormUrlEncoded
    @POST("client_report/event")
    Flow<Unit> reportClientEvent(@Field("event") String event, @Field("mic_off_duration") int micOffDuration, @Field("live_id") String liveId, @Field("item_id") String itemId);

    /**
     * Marks the room as paused and adds client_time as a long, which is always sent.
     */
    @FormUrlEncoded
    @POST("live/pause")
    Object setBackground(@Field("live_id") String liveId, @Field("uid") String uid, @Field("pkg") String pkg, @Field("client_time") long clientTime, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Best users of an anchor's wanted gift. getAnchorRounds sends the same anchor field and
     * decodes the same GiftRoundsInfo.
     */
    @FormUrlEncoded
    @POST("wanted_gift/get_best_users")
    Object getBestUsers(@Field("anchor") String anchor, Continuation<? super ApiResult<GiftRoundsInfo>> continuation);

    @POST("wanted_gift/get_rounds_achieves")
    Object getWantedGiftRoundsAchieves(@Body FormBody body, Continuation<? super ApiResult<List<GiftRound>>> continuation);

    /**
     * Same fields as updateRoomInfo except that live_id takes game_id's place. It posts to
     * update_profile.
     */
    @FormUrlEncoded
    @POST("live/update_profile")
    Flow<Object> updateLiveProfile(@Field("cover") String cover, @Field("title") String title, @Field("announcement") String announcement, @Field("theme_id") String themeId, @Field("room_type") int roomType, @Field("live_id") String liveId, @Field("take_mic_way") int takeMicWay, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("live/recall_reco_live")
    Object getRecallRecoLive(@Field("anchor_uid") String anchorUid, Continuation<? super app.network3.ApiResult<GuideData>> continuation);

    @POST("gift/user_lucky_free_cnt")
    Object getUserLuckyFreeCount(@Body FormBody body, Continuation<? super ApiResult<JsonObject>> continuation);

    @FormUrlEncoded
    @POST("live/mic_action")
    Flow<QuataTixState> micAction(@Field("action") String action, @Field("mic_id") int micId, @Field("live_id") String liveId, @Field("target_uid") String targetUid, @Field("invite_id") String inviteId, @Field("from") String from, @Field("scene") String scene, @Field("live_session_id") String liveSessionId);

    /**
     * Reports a small-window action for a room, tagged with the session id.
     */
    @FormUrlEncoded
    @POST("live/small_window")
    Flow<Unit> setWindowStatus(@Field("live_id") String liveId, @Field("action") String action, @Field("live_session_id") String liveSessionId);

    @POST("live/newbie_guide")
    Flow<JsonObject> getNewbieGuide(@Body FormBody body);

    /**
     * Lists voice rooms by tag and page. is_need_reco and option are ints and req_id is a long, so
     * all three are always sent.
     */
    @FormUrlEncoded
    @POST("live/list_voice_room_with_tag")
    Flow<RefreshPartyInfo<UserInfo>> listVoiceRoomsWithTag(@Field("tag") String tag, @Field("page") int page, @Field("game_id") String gameId, @Field("is_need_reco") int isNeedReco, @Field("req_id") long reqId, @Field("option") int option, @Field("cou_code") String countryCode, @Field("lan_code") String languageCode);

    /**
     * Activity entrance banner for an anchor. room_type and is_need_room_type are ints, so both
     * are always present in the form.
     */
    @FormUrlEncoded
    @POST("live/activity_entrance")
    Flow<app.live.model4.BannerItem> getActivityEntrance(@Field("activity_id") String activityId, @Field("anchor_uid") String anchorUid, @Field("room_type") int roomType, @Field("is_need_room_type") int isNeedRoomType);

    @FormUrlEncoded
    @POST("game/reco_game_list")
    Flow<List<GameInfo>> getRecoGameList(@Field("live_id") String liveId, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("live/config")
    Flow<LiveSceneConfig> getLiveConfig(@Field("scene") String scene);

    /**
     * Plays a big emoji in a room. getBigEmojiList reads the list under the same live_id and
     * decodes it as GiftRankResponse.
     */
    @FormUrlEncoded
    @POST("emoji/big_send")
    Flow<Object> playEmoji(@Field("live_id") String liveId, @Field("emoji_id") int emojiId);

    @FormUrlEncoded
    @POST("live/mic_list")
    Flow<LiveRoomInfo> getMicList(@Field("live_id") String liveId);

    /**
     * Profile of target_uid as looked up within one room.
     */
    @FormUrlEncoded
    @POST("live/live_user_home")
    Flow<LiveUserProfile> getLiveUserHome(@Field("target_uid") String targetUid, @Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("emoji/big_list_in_live")
    Flow<GiftRankResponse> getBigEmojiList(@Field("live_id") String liveId);

    @POST("live/cancel_connect")
    Flow<Unit> cancelConnect(@Body FormBody body);

    /**
     * Answers a connect with an int op. replyPkInvite sends the same live_id and op pair to the PK
     * reply path.
     */
    @FormUrlEncoded
    @POST("live/accept_connect")
    Flow<Unit> acceptConnect(@Field("live_id") String liveId, @Field("op") int op);

    /**
     * Pages room members. Unlike listIncomeCoins it sends page_size, and the reply nests
     * RoomMembersPage of UserProfile2 inside ApiResult.
     */
    @FormUrlEncoded
    @POST("live/room_members")
    Object getRoomMembers(@Field("live_id") String liveId, @Field("page") int page, @Field("page_size") int pageSize, Continuation<? super ApiResult<RoomMembersPage<UserProfile2>>> continuation);

    @FormUrlEncoded
    @POST("game/get")
    Object getGame(@Field("game_id") String gameId, Continuation<? super app.network3.ApiResult<GetGameInfoRsp>> continuation);

    /**
     * The uid parameter goes out as share_uid and the roomId parameter as live_id.
     */
    @FormUrlEncoded
    @POST("live/live_share")
    Flow<Object> triggerShare(@Field("share_uid") String uid, @Field("live_id") String roomId);

    /**
     * Sends the same fields as listIncomeCoins but returns a Flow instead of taking an Continuation.
     */
    @FormUrlEncoded
    @POST("live/list_income_beans")
    Flow<PagedItems<UserWealthProfile>> listIncomeBeans(@Field("live_id") String liveId, @Field("mic_uid") String micUid, @Field("page") int page);

    /**
     * Live gift-bag detail. is_popup is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("coins/get_live_gift_bag_detail")
    Flow<RechargeRewardInfo> getLiveMeldeLorDetail(@Field("is_popup") int isPopup);

    @FormUrlEncoded
    @POST("game/anchor_specie")
    Flow<ExchangeInfo> getAnchorSpecies(@Field("uid") String uid);

    @POST("wish_gift/get_anchor_wish_gift")
    Object getAnchorWishGift(@Body FormBody body, Continuation<? super ApiResult<JsonObject>> continuation);

    @FormUrlEncoded
    @POST("game/list")
    Flow<GameListConfig> getGameList(@Field("scene") String scene, @Field("live_id") String liveId, @Field("from") String from);

    @FormUrlEncoded
    @POST("live/share_msg_to_room_member")
    Flow<Unit> sendMessageToRoomMember(@Field("live_id") String liveId, @Field("scene") String scene);

    @POST("live/get_anchor_reco_chat_room")
    Flow<LiveRoom> getAnchorRecoChatRoom(@Body FormBody body);

    /**
     * Reports a click on one game, with no room field.
     */
    @FormUrlEncoded
    @POST("game/click")
    Flow<Unit> clickGame(@Field("game_id") String gameId);

    @FormUrlEncoded
    @POST("user_relation/unfollow_room")
    Flow<Object> unfollowRoom(@Field("live_id") String liveId, @Field("type") String type);

    @FormUrlEncoded
    @POST("live/mic_action_invite")
    Flow<Unit> inviteMicAction(@Field("live_id") String liveId, @Field("target_uid") String targetUid);

    @FormUrlEncoded
    @POST("wanted_gift/get_anchor_rounds")
    Object getAnchorRounds(@Field("anchor") String anchor, Continuation<? super ApiResult<GiftRoundsInfo>> continuation);

    /**
     * PK ranking between two anchors, paged by page and page_size, both always sent.
     */
    @FormUrlEncoded
    @POST("live/pk_rank")
    Flow<AnchorMatch> getPkRank(@Field("anchor_id") String anchorId, @Field("target_anchor_id") String targetAnchorId, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * Follows a user and sends scene, source and from next to target_uid. unfollow sends only
     * target_uid.
     */
    @FormUrlEncoded
    @POST("user_relation/follow")
    Object follow(@Field("target_uid") String targetUid, @Field("scene") String scene, @Field("source") String source, @Field("from") String from, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("user_relation/unfollow")
    Object unfollow(@Field("target_uid") String targetUid, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Game state for one game in a room, with currency_type sent as a string.
     */
    @FormUrlEncoded
    @POST("game/info")
    Flow<LiveGameState> getGameInfo(@Field("game_id") String gameId, @Field("live_id") String liveId, @Field("currency_type") String currencyType);

    /** The service, for callers that ask for it as LiveApi.get(). */
    static LiveApi get() {
        return instance;
    }

    // The fields of the methods below are the snake case of their parameters.
    @FormUrlEncoded
    @POST("live/pk_invite_reply")
    Flow<Object> replyPkInvite(@Field("live_id") String liveId, @Field("op") int op);

    // Reports entering or leaving a live room's picture-in-picture (LivePipView.reportPipState).
    @FormUrlEncoded
    @POST("live/pip_report")
    Flow<Object> reportPip(@Field("live_id") String liveId, @Field("action") String action, @Field("ext") String extra);

    /**
     * Posts to pay_member for a room and scene. loadPayInfo fetches the pay_member_info path with
     * only live_id.
     */
    @FormUrlEncoded
    @POST("live/pay_member")
    Flow<Object> purchase(@Field("live_id") String liveId, @Field("scene") String scene);

    /** The member pay panel's info (PayPanelFragment). */
    @FormUrlEncoded
    @POST("live/pay_member_info")
    Flow<app.pay.PayPanelInfo> loadPayInfo(@Field("live_id") String liveId);

    /**
     * Mic user list for a room and target_uid, paged by page alone.
     */
    @FormUrlEncoded
    @POST("live/mic_user_list")
    Flow<MicUserListResult> getMicUserList(@Field("live_id") String liveId, @Field("target_uid") String targetUid, @Field("page") int page);

    /**
     * Wish-gift model for an anchor_uid field. getAnchorWishGift reaches another wish_gift path
     * through a body that the caller builds.
     */
    @FormUrlEncoded
    @POST("wish_gift/get_wish_gift_model")
    Object fetchWishGiftModel(@Field("anchor_uid") String anchorUid, Continuation<? super ApiResult<WishGiftModel>> continuation);

    /** A page_size of -1 asks for the whole list. */
    @FormUrlEncoded
    @POST("content/list")
    Object getContentList(@Field("contents_id") String contentsId, @Field("page") int page, @Field("page_size") int pageSize, @Field("scene") String scene, Continuation<? super ApiResult<ContentDataList>> continuation);

    /**
     * Static helpers that mimic Kotlin default arguments. Each takes the API object and a mask
     * whose bits mark the parameters to replace, then calls the interface method.
     */
    public static final class DefaultImpls {
        /**
         * Mask bit 1 is never checked, so event always keeps the caller's value. Bits 2, 4 and 8
         * select defaults for the next three parameters. For mask 6, mic_off_duration becomes 0
         * and live_id takes its default, while item_id keeps the caller's value.
         */
        public static Flow<Unit> reportClientEvent(LiveApi liveApi, String str, int i, String str2, String str3, int i2) {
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
         * Mask bits 32, 64 and 128 replace from, scene and live_session_id with null, other bits
         * are ignored, and invite_id is always null. For mask 96, from and scene are null and
         * live_session_id keeps str6.
         */
        public static Flow<QuataTixState> micAction(LiveApi liveApi, String str, int i, String str2, String str3, String str4, String str5, String str6, int i2) {
            return liveApi.micAction(str, i, str2, str3, null, (i2 & 32) != 0 ? null : str4, (i2 & 64) != 0 ? null : str5, (i2 & 128) != 0 ? null : str6);
        }
    }
}
