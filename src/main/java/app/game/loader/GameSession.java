/*
 * Mutable data holder for one game load: view and game configs, a Payload whose key the loader
 * classes read, user info and a game id. Builder keeps its own configs, user info and token,
 * locale and channel strings.
 */
package app.game.loader;

import app.util3.AppUtils;

import com.normetra.lib.game.model.GameConfig;
import com.normetra.lib.game.model.GameViewConfig;
import com.normetra.lib.game.model.UserInfo;

public final class GameSession {
    public GameViewConfig viewConfig;
    public Payload view;
    public UserInfo userInfo;
    public GameConfig gameConfig;
    public String gameId;

    public static final class Builder {
        public GameViewConfig viewConfig;
        public GameConfig gameConfig;
        public String token = AppUtils.unscramble("");
        public UserInfo userInfo;
        public String locale = AppUtils.unscramble("");
        public String channel = AppUtils.unscramble("");
    }
}
