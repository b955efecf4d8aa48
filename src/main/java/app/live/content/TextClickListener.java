/*
 * Handles a tap on a call-history row's tips text the same way NameClickListener handles the name.
 * The view is disabled, then a chat opens with the session's user through ChatLauncher with the
 * CallHis types. If checkDeletedUser reports a deleted user, its toast shows instead.
 * TextClickReset re-enables the view after 600 ms.
 */
package app.live.content;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.chatentry.ChatLauncher;
import chat.ChatScreenType2;
import app.diagnostics.RankType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class TextClickListener implements View.OnClickListener {
    public final View view;
    public final RecentSessionItem adapter;
    public final IMMessage message;
    public final Context context;

    public TextClickListener(TextView textView, RecentSessionItem recentSessionItem, IMMessage iMMessage, Context context) {
        this.view = textView;
        this.adapter = recentSessionItem;
        this.message = iMMessage;
        this.context = context;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        IMMessage iMMessage = this.message;
        if (!RecentSessionItem.checkDeletedUser(this.adapter, iMMessage.getSessionId())) {
            ChatLauncher.startChat(this.context, iMMessage.getSessionId(), ChatScreenType2.CallHis, RankType.CallHis);
        }
        view.postDelayed(new TextClickReset(view), 600L);
    }
}
