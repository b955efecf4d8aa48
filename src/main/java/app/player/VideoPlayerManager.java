/*
 * Owns one PlayerApi implementation and its logging listener. The constructor takes the
 * implementation from a SharedCache entry or the first ServiceLoader provider, and records the
 * Application. init falls back to PlayerController, initialises the player and attaches a
 * PlayerEventLogger once. openUrl plays non-empty URLs. release detaches the listener, hands the
 * player view back through setView, releases the player and sets it to null. A later init then
 * builds a PlayerController instead of repeating the lookup.
 */
package app.player;

import app.diagnostics.SharedCache;
import app.core.App;
import apputil.IntLogger;
import app.player2.PlayerApi;
import app.player2.PlayerCallback;
import app.player2.PlayerController;
import app.util3.AppUtils;
import app.util3.Logger2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

public final class VideoPlayerManager {
    public final Application app;
    public PlayerApi player;
    public PlayerCallback eventListener;
    public StyledPlayerView playerView;

    public VideoPlayerManager() {
        HashMap entries = SharedCache.entries;
        Object playerApi = null;
        // Use a registered implementation if present, otherwise load one through ServiceLoader.
        try {
            String canonicalName = PlayerApi.class.getCanonicalName();
            // The cache entry under the null key is a map from interface canonical name to
            // instance; a missing map or name falls through to ServiceLoader.
            Map map = (Map) SharedCache.entries.get(null);
            if (map == null || map.get(canonicalName) == null) {
                Context context = App.instance;
                Iterator<PlayerApi> it = ServiceLoader.load(PlayerApi.class, context.getClassLoader()).iterator();
                if (it.hasNext()) {
                    playerApi = it.next();
                }
            } else {
                playerApi = map.get(canonicalName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.player = (PlayerApi) playerApi;
        AppUtils.unscramble("");
        Application app2 = App.instance;
        // app stays null when no Application instance exists yet, and init then returns without
        // doing anything.
        this.app = app2 == null ? null : app2;
    }

    public final void init() {
        if (this.app == null) {
            return;
        }
        if (this.player == null) {
            this.player = new PlayerController();
        }
        PlayerApi player = this.player;
        if (player != null) {
            player.init(App.instance, Boolean.TRUE);
        }
        // The null check means repeated init calls attach only one logger.
        if (this.eventListener == null) {
            this.eventListener = new PlayerEventLogger();
            if (player != null) {
                player.addListener(this.eventListener);
            }
        }
    }

    public final void openUrl(String str) {
        // Null or empty URLs return before anything is logged or played.
        if (TextUtils.isEmpty((CharSequence) str)) {
            return;
        }
        Logger2 logger = Logger2.instance;
        String unscramble = AppUtils.unscramble("daeyFdetllai-qVPro");
        IntLogger.appendAndLog("sPtatrl ay", new StringBuilder(), str, unscramble);
        PlayerApi player = this.player;
        if (player != null) {
            player.play(str, true);
        }
    }

    public final void release() {
        PlayerApi player = this.player;
        if (player != null) {
            player.removeListener(this.eventListener);
        }
        this.eventListener = null;
        StyledPlayerView styledPlayerView = this.playerView;
        if (styledPlayerView != null) {
            styledPlayerView.setPlayer(null);
        }
        StyledPlayerView styledPlayerView2 = this.playerView;
        if (styledPlayerView2 != null && this.player != null) {
            this.player.setView(styledPlayerView2, true);
        }
        PlayerApi player2 = this.player;
        if (player2 != null) {
            player2.release(true);
        }
        this.player = null;
    }
}
