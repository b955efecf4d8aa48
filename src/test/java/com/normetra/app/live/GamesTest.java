package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.main.home.ui.entry.GameWebActivity;
import app.main.home.ui.entry.SplashActivity;
import app.util3.AppUtils;
import com.normetra.app.live.internal.activity.GameCategoryDetailActivity;
import com.normetra.app.live.internal.activity.GameWallActivity;
import com.normetra.app.live.internal.fragment.game.GameWallFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The games: the game wall shows the games that the backend serves, and a tapped game opens in the game
 * screen, which loads the game's page (for a provider whose launch waits for its settings, once they have come).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebTest.LoadingWebView.class)
public class GamesTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.gamesTest.theGameWallShowsTheServedGamesAndATappedOneOpens")
    public void theGameWallShowsTheServedGamesAndATappedOneOpens() throws Exception {
        AppDriver d = new AppDriver();
        FragmentActivity top = WebTest.start(d, "5550393");
        String host = AppDriver.backend.url();
        String uid = AppDriver.backend.store.currentUid();

        // The live wall's game page, added to Home as the live wall adds it.
        GameWallFragment wall = GameWallFragment.newInstance(GameWallFragment.From.MainAnchor);
        top.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wall).commitNow();
        RecyclerView games = firstList(wall.getView());
        d.runUntil(() -> games.getChildCount() >= 3, 20_000);
        assertEquals(3, games.getAdapter().getItemCount());
        String shown = AppDriver.texts(top);
        assertTrue(shown, shown.contains("[Fruit Slots]") && shown.contains("[Rocket Crash]") && shown.contains("[Lucky Wheel]"));

        // A game that starts at once: its page loads in the game screen, with its provider's bridge; the tap is kept.
        games.getChildAt(0).performClick();
        GameWebActivity game = d.waitFor(GameWebActivity.class, 20);
        d.run(300);
        WebView view = WebTest.webViewIn(game.getWindow().getDecorView());
        assertEquals(host + "/game/play?game_id=3001", WebTest.loads(view).get(0));
        assertTrue(Shadows.shadowOf(view).getJavascriptInterface(AppUtils.unscramble("JdrSecgeeirSiBv")) != null);
        assertTrue(WebTest.page(WebTest.loads(view).get(0)).contains("Fruit Slots"));
        assertEquals("3001", AppDriver.backend.store.lastGames.get(uid));
        game.finish();

        // A game whose launch waits for its settings (game/config): its page loads once they have come.
        d.run(200);
        games.getChildAt(2).performClick();
        Activity second = d.waitUntil(a -> a instanceof GameWebActivity && a != game, 20);
        WebView secondView = WebTest.webViewIn(second.getWindow().getDecorView());
        d.runUntil(() -> !WebTest.loads(secondView).isEmpty(), 20_000);
        assertEquals(host + "/game/play?game_id=3003", WebTest.loads(secondView).get(0));
    }

    @Test
    @Config(instrumentedPackages = "fresh.gamesTest.theLobbyShowsItsRoomsAndACategoryItsGames")
    public void theLobbyShowsItsRoomsAndACategoryItsGames() throws Exception {
        AppDriver d = new AppDriver();
        FragmentActivity top = WebTest.start(d, "5550394");

        // The game tab's wall: the lobby scene's live rooms, each its anchor's card.
        top.startActivity(new Intent(top, GameWallActivity.class));
        GameWallActivity wall = d.waitFor(GameWallActivity.class, 20);
        RecyclerView rooms = firstList(wall.getWindow().getDecorView());
        d.runUntil(() -> rooms.getChildCount() >= 2, 20_000);
        assertEquals(2, rooms.getAdapter().getItemCount());
        String shown = AppDriver.texts(wall);
        assertTrue(shown, shown.contains("[Mila]") && shown.contains("[Sofia]"));
        wall.finish();

        // A category of the lobby: its games only, under its name.
        GameCategoryDetailActivity.Launcher.start(top, "1", "Wheels");
        GameCategoryDetailActivity category = d.waitFor(GameCategoryDetailActivity.class, 20);
        RecyclerView games = firstList(category.getWindow().getDecorView());
        d.runUntil(() -> games.getChildCount() >= 1, 20_000);
        d.run(300);
        shown = AppDriver.texts(category);
        assertTrue(shown, shown.contains("[Wheels]") && shown.contains("[Lucky Wheel]") && !shown.contains("[Fruit Slots]"));
    }

    static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
