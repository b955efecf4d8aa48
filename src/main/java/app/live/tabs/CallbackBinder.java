/*
 * Reports the joint UserProfile service's access token as the panel title, and does nothing on
 * dismiss.
 */
package app.live.tabs;

import app.bridge4.UserProfile;
import app.chat.compose.ChatUtils;
import panel.PanelListener;

public final class CallbackBinder implements PanelListener {
    @Override
    public final String getTitle() {
        return (ChatUtils.getJointService(UserProfile.class)).getAccessToken();
    }

    @Override
    public final void dismiss() {
    }
}
