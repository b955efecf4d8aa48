/*
 * Serves a bridge command that returns device parameters from the shared DeviceInfo instance, with
 * two more entries taken from the session's view key and value. The map from buildParamsWithConfig
 * is changed in place and returned as the result.
 */
package app.bridge6;

import app.analytics6.DeviceInfo;
import app.game.loader.GameSession;
import app.game.loader.LogFacade;
import app.util3.AppUtils;

import java.util.Map;

/**
 * Device info.
 */
public final class DeviceInfoHandler implements BridgeCommand {

    /**
     * Unscrambled once when the class is initialized and shared by every instance.
     */
    public static final String commandName = AppUtils.unscramble("gvnDIeoecftie");

    public final GameSession source;
    public final String tag;

    public DeviceInfoHandler(GameSession source) {
        this.source = source;
        this.tag = DeviceInfoHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return commandName;
    }

    @Override
    public Object handle(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        Map<String, String> deviceInfo = DeviceInfo.instance.buildParamsWithConfig();
        // These puts need buildParamsWithConfig to return a mutable map; an unmodifiable map
        // throws UnsupportedOperationException here.
        deviceInfo.put(AppUtils.unscramble("gdaeIm"), source.view.getKey());
        deviceInfo.put(AppUtils.unscramble("rdomIo"), source.view.getValue());
        return deviceInfo;
    }
}
