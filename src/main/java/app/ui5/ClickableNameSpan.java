/*
 * Clickable link span for the login screen. A tap opens the privacy URL from LoginConfig as a web
 * page through the LiveRoomController service. The text is drawn with the cnp colour resource.
 */
package app.ui5;

import app.chat.compose.ChatUtils;
import app.live.audit2.LiveRoomController;
import app.login.phone.LoginActivity;
import loginconfig.LoginConfig;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.normetra.app.live.R;

public final class ClickableNameSpan extends ClickableSpan {
    public final LoginActivity activity;

    public ClickableNameSpan(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        int i = LoginActivity.zeroCode;
        LoginActivity loginActivity = this.activity;
        // Throws NullPointerException here if the span was built without an activity, before any
        // URL is read.
        loginActivity.getClass();
        String url = LoginConfig.getInstance().getPrivacyUrl();
        ChatUtils.getJointService(LiveRoomController.class).openWebPage(loginActivity, url, true);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Set after super so this colour replaces the default link colour while the underline set
        // by super is kept.
        textPaint.setColor(this.activity.getResources().getColor(R.color.cnp, null));
    }
}
