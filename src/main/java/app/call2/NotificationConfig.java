/*
 * Holds two shared notification settings for the chat SDK: the config service obtained from
 * ServerConfig, and a notifier customization that NimSdkInitializer puts into the SDK options.
 */
package app.call2;

import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.diagnostics.ServerConfig;
import panel.ChatPanel;
import app.util3.AppUtils;

public final class NotificationConfig {

    /**
     * Read by NimSdkInitializer for the encoded app key.
     */
    public static final ChatPanel notifyOptions = ServerConfig.getConfigService();

    public static final MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public final String makeNotifyContent(String from, IMMessage message) {
            // No custom notification content is supplied; makeTicker below does the same.
            return null;
        }

        @Override
        public final String makeTicker(String from, IMMessage message) {
            return null;
        }

        @Override
        public final String makeRevokeMsgTip(String account, IMMessage message) {
            // Revoke tips are delegated to the UI kit helper, using the message and the revoking
            // account.
            return MessageRevokeTip.getRevokeTipContent(message, account);
        }

        @Override
        public final String makeCategory(IMMessage message) {
            // The five types text, image, audio, video and file all map to one category string;
            // every other type gets null.
            MsgTypeEnum type = message.getMsgType();
            switch (type) {
                case text:
                case image:
                case audio:
                case video:
                case file:
                    return AppUtils.unscramble("mgs");
                default:
                    return null;
            }
        }
    };
}
