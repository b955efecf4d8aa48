/*
 * Completion listener that stores the captured UserInfo in the UserStore singleton when it fires.
 * It then passes the new-user flag and token to the dispatcher's notifyUserInfo.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.UserInfo;

import game.bridge.CompletionListener;
import app.user.UserStore;

public final class LoginCompleteAction implements CompletionListener {
    public final LoginEventDispatcher handler1;
    public final boolean isNew1;
    public final String token1;
    public final UserInfo userInfo2;

    public LoginCompleteAction(UserInfo userInfo, LoginEventDispatcher loginEventDispatcher, boolean isNew, String token) {
        this.userInfo2 = userInfo;
        this.handler1 = loginEventDispatcher;
        this.isNew1 = isNew;
        this.token1 = token;
    }

    @Override
    public final void onComplete() {
        UserStore userStore;

        userStore = UserStore.SingletonHolder.instance;
        // The user is stored before the dispatcher is notified, so anything the notification reads
        // from UserStore already sees the new user.
        userStore.setUserInfo(this.userInfo2);
        LoginEventDispatcher.notifyUserInfo(this.handler1, this.isNew1, this.token1);
    }
}
