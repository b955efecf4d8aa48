/*
 * Mutable state of one live room, held in public fields that other code reads directly and updates
 * mostly through setters. The constructor fixes roomType for the object's life and seeds notice,
 * password, subtitle, announcement, topic, the member limit, the lock flag and the category; all
 * other fields start null until their setters run. Each setter simply replaces its field, except
 * setTopic, which leaves topic at its seeded value. getChatUser is the only getter.
 */
package app.live.model2;

import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.normetra.app.live.live.data.TakeMic;

import app.live.items.UserState;

import app.util3.AppUtils;

import app.gift.attachment.ContentMessage;
import app.gift.attachment.FollowMessage;
import app.gift.attachment.GiftAttachment;
import app.gift.attachment.GiftMsgAttachment;
import app.gift.attachment.UserCardAttachment;
import app.gift.attachment.UserInfo2;

import app.live.model4.BannerItem2;
import app.live.model4.EmojiItem;
import app.live.model4.JumpInfo;
import app.live.model4.LiveDetailInfo;
import app.live.model4.QuataTixState;
import app.live.model4.LiveUserCard;
import app.live.model4.OwnerInfoResult;
import app.live.model4.RankPopup;
import app.live.model4.ResourceRef;
import app.live.model4.UserSummary;

import app.model3.Endpoint;
import app.model3.Summary;
import app.model3.UserProfile;

import app.data.UserSession;

import java.util.List;

public final class LiveRoomState {

	/**
	 * Only the constructor assigns topic, since setTopic discards its argument.
	 */
	public String topic;

	public String notice;

	public String announcement;

	public String password;

	public String title;

	public String subtitle;

	public GiftMsgAttachment leaveInfo;

	public GiftAttachment playInfo;

	public FollowMessage effectInfo;

	public String coverUrl;

	public QuataTixState gifts;

	public UserInfo2 giftBox;

	public Endpoint menuInfo;

	public LiveDetailInfo userInfo;

	public UserCardAttachment kickInfo;

	public RankPopup vipInfo;

	public BannerItem2 roomInfo;

	public EmojiItem ticket;

	public UserProfile cardInfo;

	public OwnerInfoResult pkInfo;

	public GameInfo gameInfo;

	public ResourceRef fansInfo;

	public Summary rankInfo;

	public ContentMessage bannerInfo;

	public UserSummary noticeInfo;

	public UserSummary micInfo;

	public JumpInfo seatInfo;

	public TakeMic takeMic;

	/**
	 * setAdminList and setBlockList store the caller's list object itself, so later changes made
	 * through either reference are seen by both.
	 */
	public List<String> adminList;

	public List<String> blockList;

	public LiveUserCard micQueue;

	/**
	 * Seeded from AppUtils.unscramble applied to "all"; no setter exists, so it changes only by
	 * direct field assignment.
	 */
	public String category;

	public UserState chatUser;

	/**
	 * Boxed, so setMaxMembers(null) can leave it null even though the constructor starts it at 0.
	 */
	public Integer maxMembers;

	/**
	 * Starts false and has no setter; it changes only through direct assignment of the public
	 * field.
	 */
	public Boolean locked;

	/**
	 * Final and set only by the constructor, so a room of another type needs a new object.
	 */
	public final int roomType;

	public final void setTakeMic(TakeMic takeMic) {
		this.takeMic = takeMic;
	}

	public final void setBlockList(List<String> blockList) {
		this.blockList = blockList;
	}

	public final void setMicQueue(LiveUserCard micQueue) {
		this.micQueue = micQueue;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setFansInfo(ResourceRef fansInfo) {
		this.fansInfo = fansInfo;
	}

	public final void setKickInfo(UserCardAttachment kickInfo) {
		this.kickInfo = kickInfo;
	}

	// Intentionally ignores the value.
	public final void setTopic(String topic) {
	}

	public final void setRoomInfo(BannerItem2 roomInfo) {
		this.roomInfo = roomInfo;
	}

	public final void setBannerInfo(ContentMessage bannerInfo) {
		this.bannerInfo = bannerInfo;
	}

	public final void setTicket(EmojiItem ticket) {
		this.ticket = ticket;
	}

	public final void setMaxMembers(Integer maxMembers) {
		this.maxMembers = maxMembers;
	}

	public final void setEffectInfo(FollowMessage effectInfo) {
		this.effectInfo = effectInfo;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final void setCardInfo(UserProfile cardInfo) {
		this.cardInfo = cardInfo;
	}

	/**
	 * The only accessor; every other field is read through its public declaration.
	 */
	public final UserState getChatUser() {
		return this.chatUser;
	}

	public final void setChatUser(UserState chatUser) {
		this.chatUser = chatUser;
	}

	public final void setUserInfo(LiveDetailInfo userInfo) {
		this.userInfo = userInfo;
	}

	public final void setLeaveInfo(GiftMsgAttachment leaveInfo) {
		this.leaveInfo = leaveInfo;
	}

	public final void setNoticeInfo(UserSummary noticeInfo) {
		this.noticeInfo = noticeInfo;
	}

	public final void setMicInfo(UserSummary micInfo) {
		this.micInfo = micInfo;
	}

	public final void setPlayInfo(GiftAttachment playInfo) {
		this.playInfo = playInfo;
	}

	public final void setGifts(QuataTixState gifts) {
		this.gifts = gifts;
	}

	public final void setVipInfo(RankPopup vipInfo) {
		this.vipInfo = vipInfo;
	}

	public final void setPkInfo(OwnerInfoResult pkInfo) {
		this.pkInfo = pkInfo;
	}

	public final void setGiftBox(UserInfo2 giftBox) {
		this.giftBox = giftBox;
	}

	public final void setRankInfo(Summary rankInfo) {
		this.rankInfo = rankInfo;
	}

	public final void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public final void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public final void setMenuInfo(Endpoint menuInfo) {
		this.menuInfo = menuInfo;
	}

	public final void setNotice(String notice) {
		this.notice = notice;
	}

	public final void setSeatInfo(JumpInfo seatInfo) {
		this.seatInfo = seatInfo;
	}

	public final void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public final void setAdminList(List<String> adminList) {
		this.adminList = adminList;
	}

	/**
	 * Unlike the seeded text fields, title and coverUrl are never assigned here and stay null
	 * until their setters run.
	 */
	public LiveRoomState(int roomType) {
		this.roomType = roomType;
		this.notice = AppUtils.unscramble("");
		this.password = AppUtils.unscramble("");
		this.subtitle = AppUtils.unscramble("");
		this.announcement = AppUtils.unscramble("");
		// The return value is discarded, so no field receives it.
		AppUtils.unscramble("");
		this.topic = AppUtils.unscramble("");
		// Integer.valueOf(0) and Boolean.valueOf(false) give non-null starting values, so readers
		// of maxMembers and locked see 0 and false before any update.
		this.maxMembers = Integer.valueOf(0);
		this.locked = Boolean.valueOf(false);
		this.category = AppUtils.unscramble("all");
		// The result is not used here.
		UserSession.getSavedUid();
	}
}
