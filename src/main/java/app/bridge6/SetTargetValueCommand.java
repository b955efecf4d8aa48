/*
 * Bridge command that reads one numeric value from the request, passes it as an int to an
 * IntCallback, and returns null.
 */
package app.bridge6;

import app.game.loader.LogFacade;
import app.imageload.GlideOptionsFactory;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import java.util.Map;

// 设置目标值命令
public final class SetTargetValueCommand implements BridgeCommand {

    public final String tag;
    public final IntCallback target;

    public static final String NAME = AppUtils.unscramble("scupBohkAalrtegdan");

    public SetTargetValueCommand(IntCallback target) {
        this.target = target;
        this.tag = SetTargetValueCommand.class.getSimpleName();
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public Object handle(Map<?, ?> map, Continuation<? super Map<?, ?>> continuation) {
        LogFacade log = LogFacade.instance;
        String tag = this.tag;
        String message = GlideOptionsFactory.concatMap("bf987", map);
        log.d(tag, message);
        Object rawValue = map != null ? map.get(AppUtils.unscramble("alhap")) : null;
        Long longValue;
        // Only a Long is accepted; a null map, a missing key or any other type gives -1.
        if (rawValue instanceof Long) {
            longValue = (Long) rawValue;
        } else {
            longValue = null;
        }

        // Narrowing keeps the low 32 bits, so 4294967295 also becomes -1, the same as the missing
        // case.
        int value = longValue != null ? (int) longValue.longValue() : -1;
        this.target.onValue(value);
        return null;
    }
}
