/*
 * Clickable span for the privacy link on LoginActivity. A tap resolves LiveRoomController through
 * ChatUtils.getJointService and opens LoginConfig's privacy URL with the activity as host. The
 * text is drawn in color da8 with no underline.
 */
package app.ui5;

import app.login.phone.LoginActivity;

import app.chat.compose.ChatUtils;

import app.live.audit2.LiveRoomController;

import loginconfig.LoginConfig;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.normetra.app.live.R;

public final class PrivacySpan extends ClickableSpan {
    public final LoginActivity host;

    public PrivacySpan(LoginActivity loginActivity) {
        this.host = loginActivity;
    }

    @Override
    public final void onClick(View widget) {
        int i = LoginActivity.zeroCode;
        LoginActivity loginActivity = this.host;
        loginActivity.getClass();
        String url = LoginConfig.getInstance().getPrivacyUrl();
        Object jointService = ChatUtils.getJointService(LiveRoomController.class);
        ((LiveRoomController) jointService).openWebPage(loginActivity, url, true);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super first applies the default link color and underline, and both are then overridden
        // here.
        ds.setColor(this.host.getResources().getColor(R.color.da8, null));
        ds.setUnderlineText(false);
    }
}
