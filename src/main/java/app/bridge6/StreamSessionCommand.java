package app.bridge6;

import app.game.loader.LogFacade;
import app.jsbridge.command.OpenCheckoutCommand;
import app.logging3.SessionProvider;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * The game bridge's openCheckout command: asks the session provider to open its checkout
 * (fetchConfig) and wraps the answer for the game.
 */
public final class StreamSessionCommand implements BridgeCommand {
    public final SessionProvider service;
    public final String tag = StreamSessionCommand.class.getSimpleName();

    public StreamSessionCommand(SessionProvider service) {
        this.service = service;
    }

    @Override
    public String name() {
        return OpenCheckoutCommand.NAME;
    }

    @Override
    public Object handle(Map<?, ?> args, Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        try {
            return SessionCommand.resultMap(service.fetchConfig());
        } catch (Exception err) {
            return SessionCommand.errorMap(err.getMessage());
        }
    }
}
