/*
 * Adapter for the call-history list. Each IMMessage row shows the peer's name and avatar from
 * UserInfoRepository's cache, a tips line built from the call attachment type and the message
 * time, and an incoming or outgoing call icon. Taps on the avatar, name and tips go to
 * AvatarClickListener, NameClickListener and TextClickListener, and each of those calls
 * checkDeletedUser before acting.
 */
package app.live.content;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import app.chatmsg.MsgHelper;
import kotlin.Lazy;
import app.data.UserInfoRepository;
import app.gift.attachment.CallAttachment;
import app.gift.attachment.CallBillMessage;
import app.gift.attachment.CallRecordMessage;
import app.image.ImageLoader;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nim.uikit.common.util.TimeUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class RecentSessionItem extends BaseAdapter {
    /**
     * Returns true and shows a long toast only when the cached user exists and is flagged deleted.
     * An uncached user counts as not deleted, so the caller goes ahead. The adapter argument is
     * not read.
     */
    public static final boolean checkDeletedUser(RecentSessionItem recentSessionItem, String str) {
        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
        UserInfo cachedUser = UserInfoRepository.getCachedUser(str);
        if (cachedUser == null || !cachedUser.isDeleted()) {
            return false;
        }
        Lazy lazy = ToastUtils.mainLooperLazy;
        ToastUtils.showLong(StatusViewUtils.getString2(R.string.n04));
        return true;
    }

    public RecentSessionItem() {
        super(R.layout.o0c, null);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item) {
        IMMessage message = (IMMessage) item;
        if (viewHolder != null && message != null) {
            UserInfoRepository userInfoRepository = UserInfoRepository.instance;
            UserInfo cachedUser = UserInfoRepository.getCachedUser(message.getSessionId());
            ImageView avatar = (ImageView) viewHolder.getView(R.id.ivAvatar);
            TextView tvName = (TextView) viewHolder.getView(R.id.tvName);
            TextView tvTips = (TextView) viewHolder.getView(R.id.j8h);
            ImageView ivCall = (ImageView) viewHolder.getView(R.id.i2q);
            Context context2 = avatar.getContext();
            if (cachedUser != null) {
                tvName.setText(cachedUser.getDisplayName());
                // The cache is read again for the deleted check; a deleted user keeps the name but
                // shows the R.mipmap.mc1 avatar instead of the remote image.
                UserInfo cachedUser2 = UserInfoRepository.getCachedUser(message.getSessionId());
                if (cachedUser2 != null && cachedUser2.isDeleted()) {
                    Lazy ac = ImageLoader.componentLazy;
                    ImageLoader.loadResource(context, avatar, R.mipmap.mc1);
                } else {
                    Lazy ac2 = ImageLoader.componentLazy;
                    ImageLoader.loadImage(context, avatar, cachedUser.getAvatarUrl(), R.mipmap.mcv);
                }
            } else {
                // With no cached user, the session id stands in as the name and the default avatar
                // is used.
                tvName.setText(message.getSessionId().toString());
                Lazy ac3 = ImageLoader.componentLazy;
                ImageLoader.loadResource(context, avatar, R.mipmap.mcv);
            }
            String tips = AppUtils.unscramble("");
            tvName.setTextColor(StatusViewUtils.getColor(R.color.c1o));
            // The first matching attachment type sets the tips text and colour. An attachment of
            // none of these types keeps the initial tips value and leaves the colour tvTips
            // already had from an earlier bind.
            if (message.getAttachment() instanceof CallBillMessage) {
                tips = StatusViewUtils.getString2(R.string.ta0);
                tvTips.setTextColor(StatusViewUtils.getColor(R.color.c14));
            } else if (message.getAttachment() instanceof CallRecordMessage) {
                CallRecordMessage attachment = (CallRecordMessage) message.getAttachment();
                // A listed reason selects R.color.c0w, otherwise R.color.c14. The label then
                // follows the call type: VIDEO and AUDIO each map to their own string.
                if (attachment.isListedReason()) {
                    tvTips.setTextColor(StatusViewUtils.getColor(R.color.c0w));
                } else {
                    tvTips.setTextColor(StatusViewUtils.getColor(R.color.c14));
                }
                switch (attachment.toCallExtraInfo().getCallType()) {
                    case VIDEO:
                        tips = StatusViewUtils.getString2(R.string.ta0);
                        break;
                    case AUDIO:
                        tips = StatusViewUtils.getString2(R.string.taz);
                        break;
                    default:
                        tips = AppUtils.unscramble("");
                        break;
                }
            } else if (message.getAttachment() instanceof CallAttachment) {
                CallAttachment attachment = (CallAttachment) message.getAttachment();
                tips = StatusViewUtils.getString2(R.string.s2k);
                // Here the colour depends only on whether the attachment has a duration.
                if (attachment.hasDuration()) {
                    tvTips.setTextColor(StatusViewUtils.getColor(R.color.c0w));
                } else {
                    tvTips.setTextColor(StatusViewUtils.getColor(R.color.c14));
                }
            }
            String draftText = AppUtils.unscramble("");
            MsgHelper msgHelper = MsgHelper.INSTANCE;
            // Incoming messages get R.mipmap.mym and outgoing ones R.mipmap.myl.
            if (MsgHelper.isIncomingMessage(message)) {
                ivCall.setImageResource(R.mipmap.mym);
            } else {
                ivCall.setImageResource(R.mipmap.myl);
            }
            // The tips string is wrapped in square brackets and followed by the message time,
            // formatted with a pattern passed through AppUtils.unscramble.
            tvTips.setText(draftText + "[" + tips + "]" + TimeUtil.getDateTimeString(message.getTime(), AppUtils.unscramble("yM mMHyH/mdd:y/y")));
            // Fresh listeners are set on every bind so each holds the message now shown in this
            // row.
            avatar.setOnClickListener(new AvatarClickListener(avatar, this, message, context2));
            tvName.setOnClickListener(new NameClickListener(tvName, this, message, context2));
            tvTips.setOnClickListener(new TextClickListener(tvTips, this, message, context2));
        }
    }
}
