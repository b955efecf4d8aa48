/*
 * Serves a bridge command that returns the session's game config map. The config is read from
 * source.gameConfig on each call, so later changes are seen. A null config, or a null map from
 * getConfigMap, gives an empty map, so the result is never null.
 */
package app.bridge6;

import app.game.loader.GameSession;
import app.game.loader.LogFacade;
import app.util3.AppUtils;
import com.normetra.lib.game.model.GameConfig;

import java.util.Map;

/**
 * Returns the game config map of the session, or an empty map when there is none.
 */
public final class GameConfigHandler implements BridgeCommand {

    public static final String commandName = AppUtils.unscramble("gmfGnagoCitee");

    public final GameSession source;
    public final String tag;

    public GameConfigHandler(GameSession source) {
        this.source = source;
        this.tag = GameConfigHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return commandName;
    }

    @Override
    public Object handle(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, "bf987" + args);
        GameConfig config = source.gameConfig;
        Map<?, ?> configMap = config == null ? null : config.getConfigMap();
        return configMap == null ? kotlin.collections.MapsKt.emptyMap() : configMap;
    }
}
