package app.bridge6;

import app.anchor.util.AnchorConfigHelper;
import app.game.loader.LogFacade;
import app.jsbridge.command.OpenUrlCommand;
import app.logging3.SessionProvider;
import app.util3.AppUtils;

import java.util.Map;

import kotlin.coroutines.Continuation;

import web.ContactRequest;

/**
 * The game bridge's openUrl command: hands the page's url to the session provider (fetchStatus)
 * and wraps the answer for the game; an empty url is refused with code 20001.
 */
public final class RequestCommand implements BridgeCommand {
    public final SessionProvider service;
    public final String tag = RequestCommand.class.getSimpleName();

    public RequestCommand(SessionProvider service) {
        this.service = service;
    }

    @Override
    public String name() {
        return OpenUrlCommand.NAME;
    }

    @Override
    public Object handle(Map<?, ?> args, Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        try {
            String url = (String) (args != null ? args.get(AppUtils.unscramble("ulr")) : null);
            if (url == null || url.length() == 0) {
                return SessionCommand.errorMap(AnchorConfigHelper.quoteTag(AppUtils.unscramble("ulr")));
            }
            return SessionCommand.resultMap(service.fetchStatus(new ContactRequest(url)));
        } catch (Exception err) {
            return SessionCommand.errorMap(err.getMessage());
        }
    }
}
