/*
 * Holds the game, live config, channel and auto-start flag for a launch. Bits in mask replace some
 * of the arguments with defaults.
 */
package app.live;

import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig;

import app.util3.AppUtils;

public final class GameLaunchConfig {
    public final GameInfo gameInfo;
    public final LiveGameConfig liveConfig;
    public final String channel;
    public final boolean autoStart;

    public GameLaunchConfig(GameInfo gameInfo, LiveGameConfig liveConfig, String channel, boolean autoStart, int mask) {
       super();
       // Bit 4 replaces channel with a fixed string, and bit 8 forces autoStart to false. A mask
       // of 12 does both; a mask of 0 keeps both arguments. gameInfo and liveConfig are always
       // taken as given.
       String resolvedChannel = (mask & 4) != 0 ? AppUtils.unscramble("gcai_elkmc") : channel;
       boolean resolvedAutoStart = (mask & 8) != 0 ? false : autoStart;
       this.gameInfo = gameInfo;
       this.liveConfig = liveConfig;
       this.channel = resolvedChannel;
       this.autoStart = resolvedAutoStart;
    }
 }
