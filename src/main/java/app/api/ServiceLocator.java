/*
 * Looks up the ChatPanel service twice at class load and keeps both the instance and its base URL
 * as constants.
 */
package app.api;

import app.chat.compose.ChatUtils;

import panel.ChatPanel;

public final class ServiceLocator {
   public static final String baseUrl = ((ChatPanel)ChatUtils.getJointService((Class)ChatPanel.class)).getBaseUrl();
   public static final ChatPanel service = (ChatPanel)ChatUtils.getJointService((Class)ChatPanel.class);
}
