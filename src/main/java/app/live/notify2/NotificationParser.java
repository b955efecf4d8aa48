/*
 * Turns a raw notification string into a typed command: the text is logged, parsed as JSON,
 * required to be an object, and its command id read as an integer. That id is matched against
 * CmdType values in a fixed if-else chain, and the whole JSON object is deserialised into the
 * class of the first match. Malformed JSON, a non-object root, or an absent or non-integer id
 * yield null, while an id with no branch yields a bare NotificationCmd carrying that id. The class
 * keeps no state, so each static call is independent.
 */
package app.live.notify2;

import app.live.dispatch.RoomUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normetra.app.live.msg.nimsdk.clientcmd.CallWaitCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.AccountBlockCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorLiveEndCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorMoneyCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorOnlineCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorPunishCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorRewardCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorTipCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.AuditPassCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.BeAnchorCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.CallOffRefreshCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.CoinUpdateCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.CommonCampaignDialogCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.CustomDialogCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.FixedDurationCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.FollowedCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.InviteLiveRoomCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.KickOutRoomCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.LastMinuteGuidePayCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.LevelUpdateCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.LiveHighlightsCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.OnlineCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.OnlineSignalCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.RefreshGameRecoCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.RefreshSearchEntranceCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.RejectCallEnableGuideCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.SystemCallCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.TraderCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.WantGiftCmd;
import com.normetra.app.live.msg.nimsdk.customcmd.user.CallEndToLiveRoomCmd;

import app.analytics2.EventBuilder;
import app.json.GsonHelper;
import app.log.Reporter;
import app.live.notify.LiveUserCmd;
import app.live.notify.LuckyRewardCmd;
import app.util3.AppUtils;
import app.util3.Logger2;
import command.CmdType;
import command.CrushButtonCmd;
import command.ExtraBonusCmd;
import command.FreeCallCmd;
import command.FruitPartyCmd;
import command.NewVersionCmd;
import command.RankBonusCmd;
import command.RewardFreeCardCmd;
import pk.welrolor.PkGiftRankCmd;
import pk.welrolor.PkMatchCmd;
import pk.welrolor.PkResultCmd;
import pk.welrolor.PkScore;
import pk.welrolor.PkStateCmd;
import pk.welrolor.PkStatusCmd;

public final class NotificationParser {

    /** Parses a notification payload into the command class that matches its cmd id. */
    public static NotificationCmd parse(String s) {
        // Runs before any parsing, so every payload reaches the log, including those that later
        // return null.
        RoomUtils.logPrefixed("jsn:o", s, Logger2.Logger, AppUtils.unscramble("CmfirsttsocaNouatPiinroe"));
        // Stays null only when parsing throws, which routes that case to the null return below.
        JsonElement je = null;
        try {
            je = JsonParser.parseString(s);
        } catch (Exception e) {
            Logger2.Logger.d(AppUtils.unscramble("CmfirsttsocaNouatPiinroe"), AppUtils.unscramble("Cmfir roinroNasrooetP:crts1euiat") + e);
            // The event and its reason parameter, which carries the exception text, are built
            // before being handed to Reporter.Logs.flush.
            EventBuilder event = new EventBuilder(AppUtils.unscramble("iegmro_gns"));
            event.putParam(AppUtils.unscramble("rnesoa"), AppUtils.unscramble("p_re:rsreoar") + e);
            Reporter.Logs.flush(event, false, 3);
        }

        // Covers only the failure path, since a successful JsonParser.parseString never returns a
        // Java null.
        if (je == null) {
            return null;
        }

        // Valid JSON that is not an object, such as the array [1, 2] or the bare number 5, parses
        // without error but has no fields to read, so it also returns null.
        JsonObject jo = je.isJsonObject() ? je.getAsJsonObject() : null;
        if (jo == null) {
            return (null);
        }

        // A boxed Integer, so null can mean that no usable id was found.
        Integer cmdId = null;
        try {
            final var jsonElement = jo.get(AppUtils.unscramble("cdm_id"));
            // jo.get returns null only when the key is absent; an explicit JSON null comes back as
            // JsonNull, whose getAsInt throws and lands in the catch below.
            if (jsonElement != null) {
                // getAsInt also parses a numeric string, so "12" gives 12, while a word or a
                // nested object throws.
                cmdId = jsonElement.getAsInt();
            }
        } catch (Exception e) {
            // A bad id is only logged, not reported as an analytics event, and cmdId stays null so
            // the method returns null.
            Logger2.Logger.d(AppUtils.unscramble("CmfirsttsocaNouatPiinroe"), AppUtils.unscramble("Cmfire:NcP utorsisraroeioanrott") + e);
        }
        if (cmdId == null) {
            return null;
        }

        // Branches are tested in order and the first match wins. If two CmdType entries ever
        // share a type value, only the earlier branch is reachable. Each branch deserialises the
        // whole object, not only the fields after cmd id.
        final var id = cmdId.intValue();
        if (id == CmdType.LiveHighLights.getType()) {
            return GsonHelper.fromJsonObject(jo, LiveHighlightsCmd.class);
        } else if (id == CmdType.ServerCall.getType()) {
            return GsonHelper.fromJsonObject(jo, ServerCallCmd.class);
        } else if (id == CmdType.SpFollowOnline.getType()) {
            return GsonHelper.fromJsonObject(jo, AnchorOnlineCmd.class);
        } else if (id == CmdType.FollowAnchorOnline.getType() || id == CmdType.FollowAnchorOffline.getType()) {
            return GsonHelper.fromJsonObject(jo, OnlineCmd.class);
        } else if (id == CmdType.AnchorGetMoney.getType()) {
            return GsonHelper.fromJsonObject(jo, AnchorMoneyCmd.class);
        } else if (id == CmdType.FixedCallDuration.getType()) {
            return GsonHelper.fromJsonObject(jo, FixedDurationCmd.class);
        } else if (id == CmdType.FreeCallNotification.getType()) {
            return GsonHelper.fromJsonObject(jo, FreeCallCmd.class);
        } else if (id == CmdType.CustomizeDialog.getType()) {
            return GsonHelper.fromJsonObject(jo, CustomDialogCmd.class);
        } else if (id == CmdType.Followed.getType()) {
            return GsonHelper.fromJsonObject(jo, FollowedCmd.class);
        } else if (id == CmdType.BeAnchor.getType()) {
            return GsonHelper.fromJsonObject(jo, BeAnchorCmd.class);
        } else if (id == CmdType.CallWaiting.getType()) {
            // The id names and class names need not match; each pairing is fixed only by this
            // chain, so changing a target class changes what every caller of parse receives for
            // that id.
            return GsonHelper.fromJsonObject(jo, CallWaitCmd.class);
        } else if (id == CmdType.AccountBlock.getType()) {
            return GsonHelper.fromJsonObject(jo, AccountBlockCmd.class);
        } else if (id == CmdType.CallBack.getType()) {
            return GsonHelper.fromJsonObject(jo, CallBackCmd.class);
        } else if (id == CmdType.AnchorTip.getType()) {
            return GsonHelper.fromJsonObject(jo, AnchorTipCmd.class);
        } else if (id == CmdType.AnchorPunishment.getType()) {
            return GsonHelper.fromJsonObject(jo, AnchorPunishCmd.class);
        } else if (id == CmdType.AnchorLiveEnd.getType()) {
            return GsonHelper.fromJsonObject(jo, AnchorLiveEndCmd.class);
        } else if (id == CmdType.KickOutRoom.getType()) {
            return GsonHelper.fromJsonObject(jo, KickOutRoomCmd.class);
        } else if (id == CmdType.KickOutThemePartyRoom.getType()) {
            return GsonHelper.fromJsonObject(jo, KickOutThemePartyRoomCmd.class);
        } else if (id == CmdType.AnchorLevelUpdate.getType()) {
            // AnchorLevelUpdate here and UserLevelUpdate further down both decode into
            // LevelUpdateCmd.
            return GsonHelper.fromJsonObject(jo, LevelUpdateCmd.class);
        } else if (id == CmdType.AnchorExtraBonus.getType()) {
            return GsonHelper.fromJsonObject(jo, ExtraBonusCmd.class);
        } else if (id == CmdType.AnchorReward.getType()) {
            return GsonHelper.fromJsonObject(jo, AnchorRewardCmd.class);
        } else if (id == CmdType.PaySuccess.getType()) {
            return GsonHelper.fromJsonObject(jo, PaySuccessCmd.class);
        } else if (id == CmdType.AuditPass.getType()) {
            return GsonHelper.fromJsonObject(jo, AuditPassCmd.class);
        } else if (id == CmdType.WantGift.getType()) {
            return GsonHelper.fromJsonObject(jo, WantGiftCmd.class);
        } else if (id == CmdType.CallLastMinuteGuidePay.getType()) {
            return GsonHelper.fromJsonObject(jo, LastMinuteGuidePayCmd.class);
        } else if (id == CmdType.RefreshRank.getType()) {
            return GsonHelper.fromJsonObject(jo, RankUpdateCmd.class);
        } else if (id == CmdType.LuckyGiftFloat.getType()) {
            return GsonHelper.fromJsonObject(jo, LuckyGiftCmd.class);
        } else if (id == CmdType.ShowNewVersionDialog.getType()) {
            return GsonHelper.fromJsonObject(jo, NewVersionCmd.class);
        } else if (id == CmdType.RewardFreeCard.getType()) {
            return GsonHelper.fromJsonObject(jo, RewardFreeCardCmd.class);
        } else if (id == CmdType.RefreshLiveTab.getType()) {
            // RefreshLiveTab decodes into CallStateTransferReason, which reads the show_live_tab
            // key.
            return GsonHelper.fromJsonObject(jo, CallStateTransferReason.class);
        } else if (id == CmdType.FruitPartyFloat.getType()) {
            return GsonHelper.fromJsonObject(jo, FruitPartyCmd.class);
        } else if (id == CmdType.AnchorRankBonus.getType()) {
            return GsonHelper.fromJsonObject(jo, RankBonusCmd.class);
        } else if (id == CmdType.AnchorPKApply.getType()) {
            return GsonHelper.fromJsonObject(jo, PkMatchCmd.class);
        } else if (id == CmdType.AnchorPKMatchResult.getType()) {
            return GsonHelper.fromJsonObject(jo, PkStateCmd.class);
        } else if (id == CmdType.PKRoomScoreChange.getType()) {
            return GsonHelper.fromJsonObject(jo, PkScore.class);
        } else if (id == CmdType.PKRoomChangeContributionList.getType()) {
            return GsonHelper.fromJsonObject(jo, PkGiftRankCmd.class);
        } else if (id == CmdType.RoomAnchorStatusChange.getType()) {
            return GsonHelper.fromJsonObject(jo, PkStatusCmd.class);
        } else if (id == CmdType.PKRoomEnd.getType()) {
            return GsonHelper.fromJsonObject(jo, PkResultCmd.class);
        } else if (id == CmdType.UserLevelUpdate.getType()) {
            // Second branch that builds LevelUpdateCmd, reached only for the user level id.
            return GsonHelper.fromJsonObject(jo, LevelUpdateCmd.class);
        } else if (id == CmdType.RejectCallEnableGuide.getType()) {
            return GsonHelper.fromJsonObject(jo, RejectCallEnableGuideCmd.class);
        } else if (id == CmdType.RefreshGameListRecommend.getType()) {
            return GsonHelper.fromJsonObject(jo, RefreshGameRecoCmd.class);
        } else if (id == CmdType.RefreshSearchEntrance.getType()) {
            return GsonHelper.fromJsonObject(jo, RefreshSearchEntranceCmd.class);
        } else if (id == CmdType.RedDot.getType()) {
            return GsonHelper.fromJsonObject(jo, RedDotCmd.class);
        } else if (id == CmdType.PersonalFrame.getType()) {
            // PersonalFrame decodes into BagItemCmd, not a class named after the id.
            return GsonHelper.fromJsonObject(jo, BagItemCmd.class);
        } else if (id == CmdType.FansLevelUpdate.getType()) {
            return GsonHelper.fromJsonObject(jo, MemberLevelCmd.class);
        } else if (id == CmdType.GameWinShareGift.getType()) {
            return GsonHelper.fromJsonObject(jo, GiftLotteryCmd.class);
        } else if (id == CmdType.TraderNotify.getType()) {
            return GsonHelper.fromJsonObject(jo, TraderCmd.class);
        } else if (id == CmdType.SuperWinWinning.getType()) {
            // Both SuperWin ids take their classes from the app.live.notify package rather than
            // this one.
            return GsonHelper.fromJsonObject(jo, LuckyRewardCmd.class);
        } else if (id == CmdType.SuperWinJoined.getType()) {
            return GsonHelper.fromJsonObject(jo, LiveUserCmd.class);
        } else if (id == CmdType.CoinUpdate.getType()) {
            return GsonHelper.fromJsonObject(jo, CoinUpdateCmd.class);
        } else if (id == CmdType.GameCampaignReward.getType()) {
            return GsonHelper.fromJsonObject(jo, CampaignRewardNotice.class);
        } else if (id == CmdType.RoomAnchorTaskUpdate.getType()) {
            // RoomAnchorTaskUpdate is read into the base NotificationCmd type itself, not a
            // subclass.
            return GsonHelper.fromJsonObject(jo, NotificationCmd.class);
        } else if (id == CmdType.PayActUpdate.getType()) {
            // PayActUpdate decodes into CallStateTransferChain with its three integer fields.
            return GsonHelper.fromJsonObject(jo, CallStateTransferChain.class);
        } else if (id == CmdType.CommonCampaignReward.getType()) {
            return GsonHelper.fromJsonObject(jo, CommonCampaignDialogCmd.class);
        } else if (id == CmdType.CallEndToLiveRoom.getType()) {
            return GsonHelper.fromJsonObject(jo, CallEndToLiveRoomCmd.class);
        } else if (id == CmdType.IntimacyUpdate.getType()) {
            return GsonHelper.fromJsonObject(jo, IntimacyUpdateCmd.class);
        } else if (id == CmdType.IntimacyLevelUp.getType()) {
            // IntimacyLevelUp decodes into AvatarPairCmd, while IntimacyUpdate just above has its
            // own class.
            return GsonHelper.fromJsonObject(jo, AvatarPairCmd.class);
        } else if (id == CmdType.InviteLiveRoom.getType()) {
            return GsonHelper.fromJsonObject(jo, InviteLiveRoomCmd.class);
        } else if (id == CmdType.CommonCampaignReward2.getType()) {
            // Shares CommonCampaignDialogCmd with the CommonCampaignReward branch above.
            return GsonHelper.fromJsonObject(jo, CommonCampaignDialogCmd.class);
        } else if (id == CmdType.EarnTaskRefresh.getType()) {
            return GsonHelper.fromJsonObject(jo, EarnTaskListCmd.class);
        } else if (id == CmdType.PBNotify.getType()) {
            return GsonHelper.fromJsonObject(jo, OnlineSignalCmd.class);
        } else if (id == CmdType.CrushButtonRefresh.getType()) {
            return GsonHelper.fromJsonObject(jo, CrushButtonCmd.class);
        } else if (id == CmdType.CallOffRefresh.getType()) {
            return GsonHelper.fromJsonObject(jo, CallOffRefreshCmd.class);
        } else if (id == CmdType.SystemCall.getType()) {
            return GsonHelper.fromJsonObject(jo, SystemCallCmd.class);
        }

        // Reached when no branch matches, so any integer id that passed the checks above still
        // produces an object; setCmdId records the id so callers can see which one arrived.
        NotificationCmd data = new NotificationCmd();
        data.setCmdId(id);
        return data;
    }

}
