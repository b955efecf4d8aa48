package service;

import android.content.Context;
import android.content.Intent;
import app.login.LoginService;
import app.login.phone.LoginActivity;
import app.util3.AppUtils;
import com.normetra.app.live.DatingApplication;

/**
 * The implementation that RalraTia's routing table registers for LoginService: an action needs a
 * signed-in user again (a call message, an expired chat-room login), so the login screen opens in a
 * task of its own, with the reason as its source (the "from" extra that SessionManager.open also sets).
 */
public final class LoginServiceImpl implements LoginService {
    @Override
    public void onLoginRequired(String reason) {
        Context context = DatingApplication.instance;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(AppUtils.unscramble("from"), reason);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
