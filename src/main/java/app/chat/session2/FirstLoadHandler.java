/*
 * Callback for the message list's first load. It walks the loaded messages from last to first and,
 * for each message whose sender does not match the current session user, reports a stats event
 * with that message's time and sender account. Before reporting, it reads three remote-extension
 * entries from the message. onLoadPre does nothing.
 */
package app.chat.session2;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import analytics.CallEventHelper;
import app.data.UserSession;
import app.torraren.reward.StatsReporter;
import extension.RemoteExtensionKey;
import app.logging.AppLogger;
import util.AppUtils;

import java.util.LinkedHashMap;
import java.util.List;

public final class FirstLoadHandler implements MessageListPanelEx.FirstLoadCallback {
    public final ChatFragment owner;

    public FirstLoadHandler(ChatFragment chatFragment) {
        this.owner = chatFragment;
    }

    @Override // com.netease.nim.uikit.business.session.module.list.MessageListPanelEx.FirstLoadCallback
    public final void onLoad(List<IMMessage> list) {
        // Throws NullPointerException at once if owner is null.
        this.owner.getClass();
        if (list != null) {
            // Walks indices from size-1 down to 0. A null list does nothing, and an empty list
            // skips the loop.
            for (int size = list.size() - 1; -1 < size; size--) {
                IMMessage nIMMessage = list.get(size);
                String fromAccount = nIMMessage.getFromAccount();
                // Messages whose sender matches the current session user are skipped entirely.
                if (!AppLogger.matchesName(UserSession.INSTANCE, fromAccount)) {
                    // A message from another sender with no remote extension returns from the
                    // whole method, so messages before it in the list are not reported. Example:
                    // in a list of 5 where index 3 has no extension, only index 4 is reported.
                    if (nIMMessage.getRemoteExtension() == null) {
                        return;
                    }
                    Object obj = nIMMessage.getRemoteExtension().get(RemoteExtensionKey.KeyWay.getValue());
                    Object obj2 = nIMMessage.getRemoteExtension().get(RemoteExtensionKey.KeyTag.getValue());
                    Object obj3 = nIMMessage.getRemoteExtension().get(RemoteExtensionKey.KeyEvent.getValue());
                    if (obj instanceof String) {
                        String way = (String) obj;
                    } else {
                        AppUtils.unscramble("");
                    }
                    if (obj2 instanceof String) {
                        String tag = (String) obj2;
                    } else {
                        AppUtils.unscramble("");
                    }
                    if (obj3 instanceof String) {
                        String event = (String) obj3;
                    } else {
                        AppUtils.unscramble("");
                    }
                    LinkedHashMap entries = CallEventHelper.cachedCallIdMap;
                    String fromAccount1 = nIMMessage.getFromAccount();
                    // The event time is the message's own time, and the fourth argument is fixed
                    // at 0.
                    StatsReporter.INSTANCE.reportEvent(nIMMessage.getTime(), fromAccount1, AppUtils.unscramble("tt_hac"), 0L, AppUtils.unscramble("pviessa"));
                }
            }
        }
    }

    @Override // com.netease.nim.uikit.business.session.module.list.MessageListPanelEx.FirstLoadCallback
    public final void onLoadPre(List<IMMessage> list) {
    }
}
