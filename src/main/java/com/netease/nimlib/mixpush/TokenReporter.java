/*
 * Publishes a push token as an event through TaskDispatcher, under a fixed prefix joined to an
 * unscrambled suffix; any Throwable from dispatching is logged and never propagated.
 */
package com.netease.nimlib.mixpush;

import com.netease.nimlib.dispatch.TaskDispatcher;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;

import static app.util3.AppUtils.unscramble;

public class TokenReporter
{

    public static void reportToken(MixPushToken token)
    {
        try {
            TaskDispatcher.dispatchEvent("MixPushServiceObserve".concat(unscramble("/rxToesnMoehveuPksib")), token);
        }
        catch (Throwable throwable) {
            Logger.error(unscramble("nyuka:fsneihfoPiMet x diolT") + throwable);
        }
    }
}
