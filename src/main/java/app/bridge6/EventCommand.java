package app.bridge6;

import app.game.callback.EventListener2;
import app.game.loader.LogFacade;
import app.util3.AppUtils;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * The game page's player-status command: hands the status and its parameters to the listener
 * (as bridge.EventHandler does for the game's dispatcher). It answers nothing.
 */
public final class EventCommand implements BridgeCommand {
    public final EventListener2 listener;
    public final String tag = EventCommand.class.getSimpleName();

    public EventCommand(EventListener2 listener) {
        this.listener = listener;
    }

    @Override
    public String name() {
        return AppUtils.unscramble("oyahnrseSaaCegutnltP");
    }

    @Override
    public Object handle(Map<?, ?> args, Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        String status = (String) (args != null ? args.get(AppUtils.unscramble("ssttua")) : null);
        Object params = args != null ? args.get(AppUtils.unscramble("paamr")) : null;
        if (params instanceof Map && listener != null) {
            listener.onEventData(status, (Map<String, Object>) params);
        }
        return null;
    }
}
