/*
 * Serves a bridge command that sends a tracking event with the session's view key and then returns
 * the session's user info as a map. The user info makes a JSON round trip: JsonUtil.toJson writes
 * it and parseMap reads it back. An exception while parsing gives an empty map instead.
 */
package app.bridge6;

import app.game.loader.GameSession;
import app.game.loader.LogFacade;
import app.tracking.EventTracker;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;

import java.util.Map;

/**
 * Current-user request.
 */
public final class UserInfoHandler implements BridgeCommand {

    public static final String commandName = AppUtils.unscramble("geossIUtrfen");

    public final GameSession source;
    public final String tag;

    public UserInfoHandler(GameSession source) {
        this.source = source;
        this.tag = UserInfoHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return commandName;
    }

    @Override
    public Object handle(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        // The event is sent on every call, before the conversion and whatever its outcome.
        EventTracker.sendEvent(
                AppUtils.unscramble("fmtroeunaslef_gi__ge_"),
                AppUtils.unscramble("coosc"),
                source.view.getKey());
        // toJson is outside the try, so an exception there reaches the caller instead of giving an
        // empty map.
        String json = JsonUtil.toJson(source.userInfo);
        try {
            return JsonUtil.parseMap(json, Object.class);
        } catch (Exception e) {
            return kotlin.collections.MapsKt.emptyMap();
        }
    }
}
