package app.bridge6;

import app.game.loader.LogFacade;
import app.jsbridge.command.OpenRechargeCommand;
import app.logging3.SessionProvider;
import app.util3.AppUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import model3.ApiResult;

/**
 * The game bridge's openRecharge command: asks the session provider for its session (getSession)
 * and wraps the answer for the game as the other provider commands of this package do.
 */
public final class SessionCommand implements BridgeCommand {
    public final SessionProvider service;
    public final String tag = SessionCommand.class.getSimpleName();

    public SessionCommand(SessionProvider service) {
        this.service = service;
    }

    @Override
    public String name() {
        return OpenRechargeCommand.NAME;
    }

    @Override
    public Object handle(Map<?, ?> args, Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        try {
            return resultMap(service.getSession());
        } catch (Exception err) {
            return errorMap(err.getMessage());
        }
    }

    /** The provider's answer as the game reads it: code 200 becomes 1, other codes pass through. */
    static Map<?, ?> resultMap(ApiResult<?> apiResult) {
        return MapsKt.mapOf(
                new Pair<>(AppUtils.unscramble("code"), apiResult.code == 200 ? 1 : apiResult.code),
                new Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                new Pair<>(AppUtils.unscramble("mgs"), apiResult.message),
                new Pair<>(AppUtils.unscramble("data"), apiResult.data));
    }

    /** A failed call: code 20001, empty data and the given message. */
    static Map<?, ?> errorMap(String message) {
        return MapsKt.mapOf(
                new Pair<>(AppUtils.unscramble("code"), 20001),
                new Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                new Pair<>(AppUtils.unscramble("mgs"), message),
                new Pair<>(AppUtils.unscramble("data"), MapsKt.emptyMap()));
    }
}
