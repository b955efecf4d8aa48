package app.im.push;

import android.content.Context;

import app.gift.attachment.TextMessage;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * The one-line digest of a recent contact, set beside PushContentProvider in NimManager.initUiKit,
 * and built as its push content is: a text message shows its own content, a custom message with a
 * TextMessage attachment its summary, and any other message the generic string.
 */
public final class RecentContactCustomization extends RecentCustomization {
    @Override
    public String getDefaultDigest(RecentContact recent) {
        MsgTypeEnum type = recent.getMsgType();
        if (type == MsgTypeEnum.text) {
            return recent.getContent();
        }
        if (type == MsgTypeEnum.custom && recent.getAttachment() instanceof TextMessage) {
            return ((TextMessage) recent.getAttachment()).getSummary();
        }
        Context context = DatingApplication.instance;
        return context.getString(R.string.tl2);
    }
}
