/*
 * Login listener for UserRoomFragment. Every onUserInfo call is logged. When the flag z is true,
 * it detaches itself from the fragment's WebGameLauncher and launches AccountSwitchCoroutine on a
 * new MainScope to upload the received UserInfo. A false z returns early and leaves the listener
 * attached, so later callbacks still arrive.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.UserRoomFragment;
import app.util3.AppUtils;
import app.util3.Logger2;
import game.bridge.LoginListener;
import game.bridge.WebGameLauncher;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class AccountSwitchCallback extends LoginListener {
    public final UserRoomFragment viewModel;

    public AccountSwitchCallback(UserRoomFragment userRoomFragment) {
        this.viewModel = userRoomFragment;
    }

    @Override // game.bridge.LoginListener
    public final void onUserInfo(int i, boolean z, boolean z2, UserInfo userInfo, String str) {
        Logger2 logger2 = Logger2.INSTANCE;
        int i2 = UserRoomFragment.defaultCode;
        Logger2.log("Tkc558lN_Wmbk7_29jc5r", AppUtils.unscramble("Shooiic noBwcnriunutnaOcSgLdc t"));
        if (!z) {
            return;
        }
        UserRoomFragment userRoomFragment = this.viewModel;
        WebGameLauncher webGameLauncher = userRoomFragment.connectionManager;
        // When a launcher exists, removing this listener before launching keeps further callbacks
        // from starting more uploads through it.
        if (webGameLauncher != null) {
            webGameLauncher.removeListener(this);
        }
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountSwitchCoroutine(userRoomFragment, userInfo, null));
    }
}
