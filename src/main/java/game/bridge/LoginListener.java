/*
 * Base listener with two callbacks. One carries a code, two flags, a UserInfo and a message. The
 * other carries a code, a flag, a number, a message, a ThirdInfo and an extra string.
 */
package game.bridge;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.ext.model.ThirdInfo;

/**
 * 回调基类；方法为空默认实现，可只覆写需要的方法。
 */
public abstract class LoginListener {
    public void onUserInfo(int code, boolean firstFlag, boolean secondFlag, UserInfo userInfo, String message) {
    }

    public void onThirdPartyInfo(
            int code,
            boolean flag,
            int value,
            String message,
            ThirdInfo thirdInfo,
            String extra
    ) {
    }
}
