/*
 * Contract for six content lookups, each answered with a Result2 wrapping a different payload
 * type; RpcContentApi implements it over a GameService client.
 */
package app.lazy.cs;

import com.normetra.lib.scommon.Page;

import app.game.CurrencyRateChange;
import app.game.DeeplinkNotice;
import app.game.EmptyMessage2;
import app.game.GameLobbyInfo;
import app.game.GameLobbyListPage;
import app.game.GameRankGuide;

import kotlin.coroutines.Continuation;

import app.live.model.Result2;

public interface ContentApi {
    /**
     * These methods follow the suspending calling convention: the Continuation receives the
     * result, and the returned Object is either that result or COROUTINE_SUSPENDED.
     */
    Object getCurrentUser(Continuation<? super Result2<EmptyMessage2>> continuation);
    Object getGuideScene(Continuation<? super Result2<CurrencyRateChange>> continuation);
    Object getPageItem(String str, Page page, Continuation<? super Result2<GameLobbyListPage>> continuation);
    Object getSettings(Continuation<? super Result2<GameLobbyInfo>> continuation);
    Object getConfig(Continuation<? super Result2<DeeplinkNotice>> continuation);
    Object getProfile(Continuation<? super Result2<GameRankGuide>> continuation);
}
