/*
 * RequestCallback for sending an IMMessage. Each of the three outcomes (exception, failure code,
 * success) builds one log line in a StringBuilder. The line covers sessionId, peer id and name,
 * extraInfo, timestamp and the user's uid, and appendAndLog emits it under a fixed tag. Every
 * outcome then deletes the message from chat history through MsgService. Only success goes on to
 * call onSent with the conversation and the message.
 */
package app.chatmsg;

import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import adv.ListAppender;
import app.gift.attachment.CallInviteMessage;
import app.msgfmt.PrefixedIntAppender;
import app.numfmt.IntFieldAppender;
import app.textfmt.StringFieldAppender;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendMessageCallback implements RequestCallback<Void> {
    /**
     * Holds the constructor's peerId argument, not its peerName.
     */
    public final String peerName;
    public final UserInfo userInfo;
    public final CallInviteMessage conversation;
    public final Function2<CallInviteMessage, IMMessage, Unit> onSent;
    /**
     * Holds the constructor's peerName argument.
     */
    public final String peerAlias;
    public final int sessionId;
    /**
     * Boxed Long, so it may be null.
     */
    public final Long timestamp;
    public final IMMessage imMessage;
    public final MsgService msgService;
    public final CallExtraInfo extraInfo;

    public SendMessageCallback(int sessionId, String peerId, String peerName,
                               CallExtraInfo extraInfo, Long timestamp, UserInfo userInfo,
                               MsgService msgService, IMMessage imMessage,
                               Function2<? super CallInviteMessage, ? super IMMessage, Unit> onSent,
                               CallInviteMessage conversation) {
        this.sessionId = sessionId;
        this.peerName = peerId;
        this.peerAlias = peerName;
        this.extraInfo = extraInfo;
        this.timestamp = timestamp;
        this.userInfo = userInfo;
        this.msgService = msgService;
        this.imMessage = imMessage;
        // The unchecked cast narrows the wildcard parameter types. onSent is invoked only from
        // onSuccess.
        this.onSent = (Function2<CallInviteMessage, IMMessage, Unit>) onSent;
        this.conversation = conversation;
    }

    public final void onException(Throwable exception) {
        Logger2 logger = Logger2.Logger;
        String tag = AppUtils.unscramble("ChgeCHaMrslplltea");
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("saxin tdc(eepllenCo"));
        // A null exception logs a null message instead of throwing.
        StringFieldAppender.appendField(builder, exception != null ? exception.getMessage() : null, ")t=c oa i .n");
        IntFieldAppender.appendField(builder, this.sessionId, ",o=c ncau  t");
        StringFieldAppender.appendField(builder, this.peerName, ",ndcl Ia =he n");
        StringFieldAppender.appendField(builder, this.peerAlias, ",l aol fn=cI ");
        // Appended through StringBuilder.append, so a null extraInfo becomes the text "null".
        builder.append(this.extraInfo);
        builder.append(AppUtils.unscramble(",et = m i"));
        ListAppender.appendField(builder, this.timestamp, ", iud  =");
        UserInfo properties = this.userInfo;
        // A null userInfo passes a null uid rather than throwing.
        StringFieldAppender.appendAndLog(builder, properties != null ? properties.getUid() : null, tag);
        // The message is removed from chat history on this path as well, after logging.
        this.msgService.deleteChattingHistory(this.imMessage);
    }

    public final void onFailed(int code) {
        Logger2 logger = Logger2.Logger;
        String tag = AppUtils.unscramble("ChgeCHaMrslplltea");
        StringBuilder builder = new StringBuilder();
        // The failure code goes in through PrefixedIntAppender, which takes its prefix literal as
        // the first argument.
        PrefixedIntAppender.appendField("saan efC(ldlil", builder, code, ")t=c oa i .n");
        IntFieldAppender.appendField(builder, this.sessionId, ",o=c ncau  t");
        StringFieldAppender.appendField(builder, this.peerName, ",ndcl Ia =he n");
        StringFieldAppender.appendField(builder, this.peerAlias, ",l aol fn=cI ");
        builder.append(this.extraInfo);
        builder.append(AppUtils.unscramble(",et = m i"));
        ListAppender.appendField(builder, this.timestamp, ", iud  =");
        UserInfo properties = this.userInfo;
        // Emits the finished line under the tag with the uid appended. A null userInfo again gives
        // a null uid.
        StringFieldAppender.appendAndLog(builder, properties != null ? properties.getUid() : null, tag);
        // Deletes the message from history even though the send failed, the same as in
        // onException.
        this.msgService.deleteChattingHistory(this.imMessage);
    }

    public final void onSuccess(Void obj) {
        Logger2 logger = Logger2.Logger;
        String tag = AppUtils.unscramble("ChgeCHaMrslplltea");
        StringBuilder builder = new StringBuilder();
        // The success line opens with its own literal, then lists the same fields as the two
        // failure paths.
        builder.append(AppUtils.unscramble("saust=Cc ndccesil.na   lsoe"));
        IntFieldAppender.appendField(builder, this.sessionId, ",o=c ncau  t");
        StringFieldAppender.appendField(builder, this.peerName, ",ndcl Ia =he n");
        StringFieldAppender.appendField(builder, this.peerAlias, ",l aol fn=cI ");
        builder.append(this.extraInfo);
        builder.append(AppUtils.unscramble(",et = m i"));
        ListAppender.appendField(builder, this.timestamp, ", iud  =");
        UserInfo properties = this.userInfo;
        StringFieldAppender.appendAndLog(builder, properties != null ? properties.getUid() : null, tag);
        MsgService service = this.msgService;
        // History deletion comes before onSent, so the callback runs only after the message has
        // been removed.
        service.deleteChattingHistory(this.imMessage);
        onSent.invoke(this.conversation, this.imMessage);
    }
}
