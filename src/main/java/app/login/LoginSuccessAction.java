/*
 * Completion listener for a successful third-party login. On completion it saves the captured
 * UserInfo into the UserStore singleton. It then calls notifyThirdPartyUserInfo with the login
 * type name, the isNew flag, the token and the status of the captured ApiResult.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.api.ApiResult;
import game.bridge.CompletionListener;
import app.user.UserStore;

public final class LoginSuccessAction implements CompletionListener {
    public final ApiResult result;
    public final String name;
    public final boolean isNew;
    public final String token;
    public final LoginEventDispatcher handler;
    public final UserInfo userInfo;

    public LoginSuccessAction(UserInfo userInfo, LoginEventDispatcher loginEventDispatcher, String name, boolean isNew, String token, ApiResult apiResult) {
        this.userInfo = userInfo;
        this.handler = loginEventDispatcher;
        this.name = name;
        this.isNew = isNew;
        this.token = token;
        this.result = apiResult;
    }

    @Override
    public final void onComplete() {
        UserStore userStore;
        userStore = UserStore.SingletonHolder.instance;
        userStore.setUserInfo(this.userInfo);
        LoginEventDispatcher loginEventDispatcher = this.handler;
        String loginType = this.name;
        boolean loginSuccess = this.isNew;
        String token = this.token;
        // Only the status of the ApiResult is used here. A null result throws at this point, after
        // the user info is already stored but before the dispatcher is notified.
        int status = this.result.getStatus();

        LoginEventDispatcher.notifyThirdPartyUserInfo(loginEventDispatcher, loginType, loginSuccess, token, status);
    }
}
