/*
 * Gates, sends and reports greeting messages for the current user session. A user whose info
 * reports `neverPurchase` is blocked: the flag is 0 and no message is sent.
 */
package app.upload2;

import app.data.UserSession;
import app.analytics2.EventBuilder;
import analytics.CallEventHelper;
import sender.MessageSender;
import trackparams.StringParam;
import app.log.Reporter;
import extension.RemoteExtensionValue;
import extension.RemoteExtensionKey;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class GreetingHelper {

   /**
    * Returns 0 only when user info exists and reports `neverPurchase`; with no user info it
    * returns 1.
    */
   public static int canSendGreeting() {
      UserInfo info = UserSession.getUserInfo();
      boolean neverPurchased = false;
      if (info != null && info.neverPurchase()) {
         neverPurchased = true;
      }

      return neverPurchased ? 0 : 1;
   }

   public static IMMessage sendGreetingMessage(String toUid, String content, RemoteExtensionValue greetingSource) {
      UserInfo info = UserSession.getUserInfo();
      if (info != null && info.neverPurchase()) {
         // Same check as `canSendGreeting`; callers receive null and no message is built or sent.
         return (IMMessage)null;
      } else {
         IMMessage msg = MessageBuilder.createTextMessage(toUid, SessionTypeEnum.P2P, content);
         // The same source value is written under two extension keys, `KeyWay` and `KeyMsgFrom`.
         app.work.util.AppUtils.putRemoteExtension(msg, RemoteExtensionKey.KeyWay, greetingSource.getValue());
         app.work.util.AppUtils.putRemoteExtension(msg, RemoteExtensionKey.KeyMsgFrom, greetingSource.getValue());
         // The pairing event uses the new message's session id, type name, uuid and time, so it is
         // flushed after the message is built but before it is sent.
         Reporter.Defaults.flush(CallEventHelper.buildPairEvent(UserSession.getSavedUid(), msg.getSessionId(), ((Enum)msg.getMsgType()).name(), RemoteExtensionValue.FromGreeting, msg.getUuid(), msg.getTime()), false, 3);
         MessageSender.send(msg, false, true, null);
         return msg;
      }
   }

   public static final void reportGreetingResult(String uid, Integer status, String msg) {
      EventBuilder greetingResultEvent = new EventBuilder(AppUtils.unscramble("g__ltrrntdeuseees"));
      // `String.valueOf` turns a null status into the text "null" instead of failing.
      greetingResultEvent.putParam(StringParam.put("ttaueg_dri", greetingResultEvent, uid, "ssttua"), String.valueOf(status));
      greetingResultEvent.putParam(AppUtils.unscramble("mgs"), msg);
      Reporter.Defaults.flush(greetingResultEvent, false, 3);
   }
}
