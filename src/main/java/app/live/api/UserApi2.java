/*
 * Declares the Retrofit calls of the User service, covering profile and configuration, access and
 * token refresh, tasks and check-in, traders, gifts and ranks, anchor reports, accounts and
 * content. Each method posts a form to a relative path. Methods ending in a Continuation are
 * suspend functions seen from Java and return an ApiResult or the coroutine-suspended marker; the
 * rest return a Flow, which depends on a call adapter on the Retrofit instance. Endpoints with no
 * fields take a prebuilt FormBody, and UserApiDefaults fills in such bodies and other skipped
 * arguments. Two result wrappers appear: app.api.ApiResult for most suspend calls and
 * app.network3.ApiResult for two of them, so callers must unwrap each accordingly.
 */
package app.live.api;

import android.app.Application;

import com.google.gson.JsonObject;
import com.normetra.app.live.lib_commons.model.AnchorConfigData;
import com.normetra.app.live.lib_commons.model.AnchorDailyIncomeInfo;
import com.normetra.app.live.lib_commons.model.AnchorPunishTip;
import com.normetra.app.live.lib_commons.model.AnchorQualityInfo;
import com.normetra.app.live.lib_commons.model.CheckUsedAccountResponse;
import com.normetra.app.live.lib_commons.model.ContentDataList;
import com.normetra.app.live.lib_commons.model.DeepLinkData;
import com.normetra.app.live.lib_commons.model.GameRankGuideInfo;
import com.normetra.app.live.lib_commons.model.GiftResultInfo;
import com.normetra.app.live.lib_commons.model.GuideTaskModel;
import com.normetra.app.live.lib_commons.model.HeartBeatInfo;
import com.normetra.app.live.lib_commons.model.MidFeedBackPath;
import com.normetra.app.live.lib_commons.model.ReviewVersion;
import com.normetra.app.live.lib_commons.model.SwitchAccountInfo;
import com.normetra.app.live.lib_commons.model.TraderCmdModel;
import com.normetra.app.live.lib_commons.model.TraderModel;
import com.normetra.app.live.lib_commons.model.Union;
import com.normetra.app.live.lib_commons.model.UserConfigData;
import com.normetra.app.live.lib_commons.model.UserDailyTaskModel;
import com.normetra.app.live.lib_commons.model.UserGiftRankInfo;
import com.normetra.app.live.lib_commons.model.UserGuideModel;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.UserStatus;
import com.normetra.app.live.lib_commons.model.VideoUploadStatus;
import com.normetra.app.live.lib_commons.model.account.DeleteUserResponse;
import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem;
import com.normetra.app.live.lib_commons.model.bag.UserPackageConfig;
import com.normetra.app.live.lib_commons.model.gift.LuckyHistoryItem;
import com.normetra.app.live.lib_commons.model.gift.LuckyRankItem;
import com.normetra.app.live.lib_commons.model.live.PunishBanLiveInfo;
import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import com.normetra.app.live.lib_commons.model.pay.CoinResult;
import com.normetra.app.live.lib_commons.model.reddot.RedDotData;
import com.normetra.app.live.lib_commons.model.search.NewUserInfo;
import com.normetra.app.live.lib_commons.model.signin.DailyTaskStatus;
import com.normetra.app.live.lib_commons.model.signin.SignInData;
import com.normetra.app.live.lib_commons.model.signin.SignInStatus;
import com.normetra.app.live.lib_commons.model.signin.SignRewardData;
import com.normetra.app.live.lib_commons.model.task.UserTaskData;
import com.normetra.app.live.lib_commons.model.user.PartyRoomStatusInfo;
import com.normetra.app.live.lib_commons.model.user.UserBasicInfo;
import com.normetra.app.live.lib_commons.model.user.UserGiftItem;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.api.ServiceAnnotation;
import app.api.ServiceType;
import app.core.App;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import app.model.EmptyResponse;
import app.gift.GiftListResult;
import app.live.model4.RankedUserInfo;
import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.InstallerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

@ServiceAnnotation(service = ServiceType.User)
public interface UserApi2 {

    @FormUrlEncoded
    @POST("user/info")
    Object getUserInfo(
        @Field("fields") String fields,
        Continuation<? super ApiResult<UserInfo>> continuation
    );

    /**
     * install_time and install_from need not come from the caller. UserApiDefaults.getUserConfigs
     * reads them from KvStore and the installer lookup, so a caller going through it passes only
     * the device flags and payAbility.
     */
    @FormUrlEncoded
    @POST("client_config/get_user_configs")
    Object getUserConfigs(
        @Field("has_sim_card") boolean hasSimCard,
        @Field("is_root") boolean isRoot,
        @Field("is_vpn") boolean isVpn,
        @Field("pay_ability") String payAbility,
        @Field("install_time") long installTime,
        @Field("install_from") String installFrom,
        Continuation<? super ApiResult<UserConfigData>> continuation
    );

    @POST("client_config/get_anchor_configs")
    Object getAnchorConfigs(
            @Body FormBody requestBody,
            Continuation<? super ApiResult<AnchorConfigData>> continuation
    );

    /**
     * Field-free too; the RedDotData list arrives through a Flow rather than an ApiResult.
     */
    @POST("redpoint/list")
    Flow<List<RedDotData>> listRedDots(@Body FormBody body);

    @FormUrlEncoded
    @POST("redpoint/del")
    Flow<EmptyResponse> deleteRedDot(@Field("uniq_id") String uniqueId);

    /**
     * Typed ApiResult<Object>, so the reply's data is not mapped to a model. payAbility and
     * payApps are sent as the strings the caller built.
     */
    @FormUrlEncoded
    @POST("user/set_user_pay_ability")
    Object setUserPayAbility(@Field("uid") String uid, @Field("pay_ability") String payAbility, @Field("pay_apps") String payApps, Continuation<? super ApiResult<Object>> ct);

    /**
     * The traders that sell this amount of coins (PayRepository.fetchTraderModel).
     */
    @FormUrlEncoded
    @POST("trader/list")
    Object listTraders(@Field("is_reseller") boolean isReseller, @Field("coins") String coins, Continuation<? super ApiResult<TraderModel>> ct);

    @POST("trader/list_unconfirmed_transfer")
    Flow<List<TraderCmdModel>> listUnconfirmedTransfer(@Body FormBody body);

    /**
     * The reply stays an untyped Gson JsonObject, so callers must read its members by name and
     * handle absent ones.
     */
    @FormUrlEncoded
    @POST("trader/can_contact")
    Flow<JsonObject> canContact(@Field("trader_uid") String traderUid);

    @FormUrlEncoded
    @POST("trader/update_transfer_status")
    Flow<List<TraderModel>> updateTransferStatus(@Field("m_order_id") String m_order_id, @Field("operate_type") String operate_type);

    /**
     * The parameter deeplinkExtraJson goes out under dl_ts, the same key createVipOrder uses, and
     * token goes out under fcm_token. install_time is a long and device_score an int, both sent as
     * decimal strings. The reply is a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("user/access")
    Object accessClient(
            @Field("has_sim_card") boolean hasSimCard,
            @Field("is_root") boolean isRoot,
            @Field("is_vpn") boolean isVpn,
            @Field("send_live_call") boolean sendLiveCall,
            @Field("dl_ts") String deeplinkExtraJson,
            @Field("fcm_token") String token,
            @Field("install_time") long install_time,
            @Field("install_from") String install_from,
            @Field("did_client") String did_client,
            @Field("device_score") int deviceScore,
            @Field("sys_language") String system_language,
            Continuation<? super ApiResult<JsonObject>> ct
    );

    @POST("user/access_coins")
    Object accessCoins(@Body FormBody body, Continuation<? super ApiResult<CoinResult>> ct);

    @POST("live/is_punish_ban_live")
    Flow<PunishBanLiveInfo> getPunishBanLiveInfo(@Body FormBody body);


    /**
     * The refreshed values come back in an untyped JsonObject, so the keys the caller reads are
     * not checked at compile time.
     */
    @POST("token/refresh_token")
    Object refreshToken(@Body FormBody body, Continuation<? super ApiResult<JsonObject>> ct);

    /**
     * Typed Flow<Object>, so the reply body is not mapped to a model.
     */
    @FormUrlEncoded
    @POST("user/rank_switch")
    Flow<Object> switchRank(@Field("rank_code") String rankCode, @Field("result") String rankSwitchResult);

    /**
     * has_gp_store is an int while the three device flags are booleans, so a call sends e.g.
     * has_gp_store=1 beside has_sim_card=false.
     */
    @FormUrlEncoded
    @POST("daily_task/list_with_type")
    Object listDailyTasksByType(
            @Field("has_gp_store") int hasGPStore,
            @Field("scene") String scene,
            @Field("has_sim_card") boolean hasSimCard,
            @Field("is_root") boolean isRoot,
            @Field("is_vpn") boolean isVpn,
            Continuation<? super ApiResult<UserTaskData>> ct
    );

    @FormUrlEncoded
    @POST("daily_task/claim")
    Flow<Object> claimDailyTask(@Field("task_id") String taskId);


    @FormUrlEncoded
    @POST("check_in/get_status")
    Object getSignInStatus(
        @Field("scene") String scene,
        @Field("has_sim_card") boolean hasSimCard,
        @Field("is_root") boolean isRoot,
        @Field("is_vpn") boolean isVpn,
        Continuation<? super ApiResult<SignInStatus>> continuation
    );

    /**
     * Takes a prebuilt FormBody, so any check-in fields must already be in the body the caller
     * builds.
     */
    @POST("check_in/check_in")
    Object checkIn(
        @Body FormBody requestBody,
        Continuation<? super ApiResult<SignRewardData>> continuation
    );

    @FormUrlEncoded
    @POST("check_in/check_in_info_v2")
    Object getSignInInfo(
        @Field("has_sim_card") boolean hasSimCard,
        @Field("is_root") boolean isRoot,
        @Field("is_vpn") boolean isVpn,
        Continuation<? super ApiResult<SignInData>> continuation
    );

    @POST("daily_task/get_status")
    Flow<DailyTaskStatus> getDailyTaskStatus(@Body FormBody body);

    /**
     * Two methods post to daily_task/click_go; this one sends only task_id and live_id and answers
     * through a Flow.
     */
    @FormUrlEncoded
    @POST("daily_task/click_go")
    Flow<DeepLinkData> clickDailyTaskGo(@Field("task_id") String taskId, @Field("live_id") String liveId);

    /**
     * This adds the "from" field and answers through a suspend call's ApiResult rather than a Flow.
     */
    @FormUrlEncoded
    @POST("daily_task/click_go")
    Object clickDailyTaskGoFrom(@Field("task_id") String taskId, @Field("live_id") String liveId, @Field("from") String from, Continuation<? super app.network3.ApiResult<DeepLinkData>> ct);

    @POST("user/greet")
    Object greetUser(
            @Body FormBody body,
            Continuation<? super ApiResult<Object>> ct
    );

    @POST("game/rank_guide")
    Flow<GameRankGuideInfo> getGameRankGuide(@Body FormBody body);

    @FormUrlEncoded
    @POST("user/in_live_room")
    Flow<PartyRoomStatusInfo> isUserInTalkRoom(@Field("target_uid") String uid);

    /**
     * auto_wear_switch is a String, so its on and off spelling is set by the caller, not by a
     * type.
     */
    @FormUrlEncoded
    @POST("user/update_package_config")
    Flow<UserPackageConfig> updatePackageConfig(@Field("auto_wear_switch") String switchStatus);

    @POST("user/package_config")
    Flow<UserPackageConfig> getPackageConfig(@Body FormBody body);

    @FormUrlEncoded
    @POST("user/wear_item")
    Flow<EmptyResponse> wearItem(@Field("item_type") String itemType, @Field("item_id") String itemId, @Field("live_id") String liveId);

    /**
     * Several neighbours share a type: guide_round and the two room durations are longs, and
     * chat_window_ac and comm_window_ac are ints. Swapping two of them therefore still compiles.
     */
    @FormUrlEncoded
    @POST("user/user_guide")
    Flow<UserGuideModel> reportUserGuide(@Field("guide_type") String guideType, @Field("guide_idx") int guideIdx, @Field("guide_round") long guideRound, @Field("chat_window_ac") int chatWindowAc, @Field("comm_window_ac") int commWindowAc, @Field("chat_room_duration") long chatRoomDuration, @Field("comm_room_duration") long commRoomDuration, @Field("human_type") String humanType);

    /**
     * Field-free; UserApiDefaults.queryDailyTask passes the body from FormBodyHolder for callers
     * that have none.
     */
    @POST("user_daily_task/get_task")
    Object queryDailyTask(@Body FormBody body, Continuation<? super ApiResult<UserDailyTaskModel>> ct);

    /**
     * Answers with a List even for one target_uid, so a caller must handle an empty or longer
     * list.
     */
    @FormUrlEncoded
    @POST("user/search_user")
    Object searchUserByUid(@Field("target_uid") String targetUid, Continuation<? super ApiResult<List<NewUserInfo>>> ct);

    @FormUrlEncoded
    @POST("user/heartbeat")
    Object userHeartbeat(
            @Field("status") String status,
            @Field("time") long time,
            @Field("now_page") String nowPage,
            @Field("nim_client_state") int nimState,
            @Field("netq") String networkQuality,
            @Field("status_reason") String statusReason,
            @Field("chat_live_volume") Integer liveVolume,
            @Field("live_id") String liveId,
            @Field("room_call_id") String roomCallId,
            @Field("mode_type") int modeType,
            Continuation<? super ApiResult<HeartBeatInfo>> ct
    );

    /**
     * date is a plain String, so its format is fixed by the caller.
     */
    @FormUrlEncoded
    @POST("anchor/income_report")
    Object getAnchorIncomeReport(@Field("uid") String uid, @Field("date") String date, Continuation<? super ApiResult<AnchorDailyIncomeInfo>> ct);
    @POST("anchor/avatar_top_three")
    Object getAvatarTopThree(@Body FormBody body, Continuation<? super ApiResult<JsonObject>> ct);

    @FormUrlEncoded
    @POST("user/package")
    Flow<List<BagPropertyItem>> getPackage(@Field("item_type") String filterType);

    /**
     * uids is sent as one string, and the reply is a HashMap from String keys to UserStatus, so
     * each status is found by its key.
     */
    @FormUrlEncoded
    @POST("user/get_user_status")
    Object getUserStatus(@Field("uids") String uids, Continuation<? super ApiResult<HashMap<String, UserStatus>>> ct);

    @FormUrlEncoded
    @POST("user/report_special_action")
    Flow<EmptyResponse> reportSpecialAction(@Field("live_id") String live_id, @Field("action") String action);

    @FormUrlEncoded
    @POST("gift/wall")
    Flow<GiftListResult> getGiftWall(@Field("target_uid") String uid);


    @POST("user_daily_task/report_minute")
    Object reportDailyMinute(@Body FormBody body, Continuation<? super ApiResult<JsonObject>> ct);

    /**
     * Recent violations are parsed into an ArrayList of AnchorPunishTip, while
     * queryYesterdayViolation below stays untyped Object.
     */
    @POST("anchor/query_recently_violation")
    Object queryRecentViolations(
        @Body FormBody requestBody,
        Continuation<? super ApiResult<ArrayList<AnchorPunishTip>>> continuation
    );

    @POST("anchor/query_yesterday_violation")
    Object queryYesterdayViolation(
        @Body FormBody requestBody,
        Continuation<? super ApiResult<Object>> continuation
    );

    @FormUrlEncoded
    @POST("anchor/quality_review")
    Object getAnchorQualityReview(@Field("uid") String uid, Continuation<? super ApiResult<AnchorQualityInfo>> ct);

    /**
     * Reports video upload state in a prebuilt body; the reply is typed EmptyResponse, so no data
     * is read back.
     */
    @POST("risk/report_video_upload")
    Flow<EmptyResponse> logUploadStatus(@Body FormBody body);

    /**
     * The parameter named parameter is sent under paras; both it and service are Strings passed
     * through as given.
     */
    @FormUrlEncoded
    @POST("crank_api/get_rank")
    Flow<UserGiftRankInfo> getUserGiftRank(@Field("service") String service, @Field("paras") String parameter);

    /** The rank tabs' givers (CardListFragment): the users by the coins that they gave, the most first. */
    @POST("rank/card_list")
    Flow<List<RankedUserInfo>> getCardList(@Body FormBody body);

    /** The rank tabs' anchors (RankListFragment): the anchors by the coins of the gifts that they received, the most first. */
    @POST("rank/anchor_list")
    Flow<List<RankedUserInfo>> getRankList(@Body FormBody body);

    /** The live-room list dialog's rooms (PromoteActivityDialog): the users who are live now. */
    @POST("live/room_list")
    Flow<List<UserInfo>> liveRoomList(@Body FormBody body);


    @POST("user/get_union")
    Object getUnion(@Body FormBody body, Continuation<? super ApiResult<Union>> ct);

  /**
   * Returns an ArrayList of UserInfo wrapped in ApiResult, unlike liveRoomList, which delivers a
   * List through a Flow.
   */
  @POST("user_daily_task/get_recommend_live")
  Object getRecommendLiveList(
      @Body FormBody requestBody,
      Continuation<? super ApiResult<ArrayList<UserInfo>>> continuation
  );

    @POST("risk/check_android")
    Flow<ReviewVersion> isReviewVersion(@Body FormBody body);

    /**
     * micId is boxed so that mic_id can be sent as null. The result comes back as the sealed
     * app.network3.ApiResult (Success/Failure) that GiftSender reads. The long run of String parameters means a misordered call still
     * compiles.
     */
    @FormUrlEncoded
    @POST("gift/batch_give")
    Object batchGiveGift(
            @Field("to_uids") String toUids,
            @Field("gift_id") String giftId,
            @Field("gift_cnt") int giftCount,
            @Field("scene") String scene,
            @Field("channel_id") String channelId,
            @Field("req_id") String reqId,
            @Field("gift_type") String giftType,
            @Field("live_id") String liveId,
            @Field("source") String source,
            @Field("game_id") String gameId,
            @Field("combo_id") String comboId,
            @Field("gift_from") String giftFrom,
            @Field("give_method") String giveMethod,
            @Field("mic_id") Integer micId,
            @Field("is_advance_give") int isAdvanceGive,
            Continuation<? super app.network3.ApiResult<GiftResultInfo>> ct
    );

    @POST("lucky_gift/history")
    Flow<List<LuckyHistoryItem>> getLuckyGiftHistory(@Body FormBody body);

    @POST("lucky_gift/rank")
    Flow<List<LuckyRankItem>> getLuckyGiftRank(@Body FormBody body);

    @POST("risk/get_video_upload_status")
    Flow<VideoUploadStatus> getVideoUploadStatus(@Body FormBody body);

    @POST("user/get_mid_feedback_path")
    Object getMidFeedbackPath(@Body FormBody body, Continuation<? super ApiResult<MidFeedBackPath>> ct);

    /**
     * checkRatable and isSuspiciousReviewer reply with raw JsonObject and markRated with Object,
     * so none of the three parses its data into a model.
     */
    @POST("user/ratable")
    Object checkRatable(@Body FormBody body, Continuation<? super ApiResult<JsonObject>> ct);

    @POST("user/mark_rated")
    Object markRated(@Body FormBody body, Continuation<? super ApiResult<Object>> ct);

    @POST("user/is_suspicious_reviewer")
    Object isSuspiciousReviewer(@Body FormBody body, Continuation<? super ApiResult<JsonObject>> ct);
    /**
     * uids and tokens are each a single string sent side by side; their format is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("user/account_info_list")
    Flow<SwitchAccountInfo> getAccountInfoList(@Field("uids") String uids, @Field("tokens") String tokens);

    /**
     * is_fast_login is an int, not a boolean, so it goes out as a number such as 1 rather than
     * true.
     */
    @FormUrlEncoded
    @POST("user/check_used_account")
    Object checkUsedAccount(
        @Field("auth_type") String authType,
        @Field("identifier") String identifier,
        @Field("verify_code") String verifyCode,
        @Field("is_fast_login") int fastLogin,
        @Field("third_token") String thirdToken,
        Continuation<? super ApiResult<CheckUsedAccountResponse>> continuation
    );

  /**
   * target_uids is one string for the whole batch, and the reply is a List of UserBasicInfo.
   */
  @FormUrlEncoded
  @POST("user/batch_info")
  Object getBatchUserInfo(
      @Field("target_uids") String targetUids,
      @Field("scene") String scene,
      Continuation<? super ApiResult<List<UserBasicInfo>>> continuation
  );

  /**
   * delete_type is a free String chosen by the caller; the outcome comes back as a
   * DeleteUserResponse.
   */
  @FormUrlEncoded
  @POST("user/delete")
  Object deleteUser(@Field("uid") String uid, @Field("delete_type") String type, Continuation<? super ApiResult<DeleteUserResponse>> ct);

    /**
     * need_moments and send_live_call are booleans sent as true or false alongside target_uid and
     * scene.
     */
    @FormUrlEncoded
    @POST("user/home")
    Object getUserHome(
        @Field("target_uid") String targetUid,
        @Field("scene") String scene,
        @Field("need_moments") boolean needMoments,
        @Field("send_live_call") boolean sendLiveCall,
        Continuation<? super ApiResult<UserInfo>> continuation
    );

    /**
     * Same task_id form as claimDailyTask but on daily_task/finish; the Flow<Object> reply is not
     * mapped to a model.
     */
    @FormUrlEncoded
    @POST("daily_task/finish")
    Flow<Object> finishDailyTask(@Field("task_id") String taskId);

  /**
   * install_time is a long sent as its decimal string, as in getUserConfigs.
   */
  @FormUrlEncoded
  @POST("user/get_user_guide_list")
  Flow<GuideTaskModel> getUserGuideList(@Field("install_time") long installTime);

    /**
     * The calls of the uploaded-content page's tasks (CheckStatusTask, ContentPageLoadTask,
     * BatchDeleteTask) and of ReportRequestTask.
     */
    @POST("content/check_status")
    Object checkStatus(@Body FormBody body, Continuation<? super ApiResult<Object>> ct);

    /**
     * list_type, page and page_size are ints sent as decimal strings, e.g. page=2&page_size=20.
     */
    @FormUrlEncoded
    @POST("content/list")
    Object getContentPage(@Field("keyword") String keyword, @Field("list_type") int listType, @Field("page") int page, @Field("page_size") int pageSize, Continuation<? super ApiResult<ContentDataList>> ct);

    /**
     * ids carries every item to delete in one string, sent together with uid.
     */
    @FormUrlEncoded
    @POST("content/batch_delete")
    Object batchDelete(@Field("ids") String ids, @Field("uid") String uid, Continuation<? super ApiResult<Object>> ct);

    @FormUrlEncoded
    @POST("user/report")
    Object reportRequest(@Field("target_uid") String targetUid, Continuation<? super ApiResult<Object>> ct);

  /**
   * Static helpers that fill arguments a caller may skip and then delegate to the interface. They
   * take a raw Continuation, so the result type is unchecked at compile time.
   */
  final class UserApiDefaults {
    public static Object queryDailyTask(UserApi2 userApi, Continuation continuation) {
    return userApi.queryDailyTask(FormBodyHolder.getEmptyFormBody(), continuation);
    }

    /**
     * Builds install_time and install_from itself and passes the caller's four values through
     * unchanged.
     */
    public static Object getUserConfigs(UserApi2 userApi, boolean hasSimCard, boolean isRoot, boolean isVpn, String payAbility, Continuation continuation) {
      final String unscrambled = AppUtils.unscramble("kpi_toe_nmyee");
      // KvStore.getLong's value goes straight out as install_time; what it yields for an absent
      // key is decided by KvStore.
      long installTime = KvStore.getLong(unscrambled);
      Application application = App.instance;
      // The installer package is looked up through the global App.instance, so that field must
      // already be set when this helper runs.
      return userApi.getUserConfigs(hasSimCard, isRoot, isVpn, payAbility, installTime, InstallerUtil.getInstallerPackage(application), continuation);
    }

    // Substitutes default values for the arguments whose bit is set in defaultMask.
    public static Object userHeartbeat(UserApi2 userApi, String status, long time, String nowPage, int nimState, String statusReason, Integer liveVolume, String liveId, String roomCallId, int modeType, Continuation continuation, int defaultMask) {
      // Bits 0x10 to 0x200 map in order to netq, status_reason, chat_live_volume, live_id,
      // room_call_id and mode_type; lower bits are never read. netq has no parameter here, so it
      // is null, and thus left out by Retrofit, unless 0x10 is set. Example: defaultMask 0x2C0
      // (0x200|0x80|0x40) sends statusReason and roomCallId as given. It drops chat_live_volume
      // and live_id as nulls, omits netq, and sets mode_type to RoomModeType.MODE_NONE.getValue().
      return userApi.userHeartbeat(status, time, nowPage, nimState,
          (defaultMask & 0x10) != 0 ? AppUtils.unscramble("") : null,
          (defaultMask & 0x20) != 0 ? AppUtils.unscramble("") : statusReason,
          (defaultMask & 0x40) != 0 ? null : liveVolume,
          (defaultMask & 0x80) != 0 ? null : liveId,
          (defaultMask & 0x100) != 0 ? AppUtils.unscramble("") : roomCallId,
          (defaultMask & 0x200) != 0 ? RoomModeType.MODE_NONE.getValue() : modeType,
          continuation);
    }

    /**
     * Passes FormBodyHolder.getEmptyFormBody() as the whole body, like queryDailyTask above.
     */
    public static Object getAnchorConfigs(UserApi2 userApi, Continuation continuation) {
      return userApi.getAnchorConfigs(FormBodyHolder.getEmptyFormBody(), continuation);
    }
  }
}
