/*
 * Fetches game details for a game id off the main thread and, when the reply has every field
 * needed, opens the game page. launchGame is a suspend function whose state lives in
 * LaunchGameContinuation. Label 0 logs, saves context and gameId, and runs FetchGameInfoCoroutine
 * under withContext on the IO dispatcher; label 1 is the resumption with that result. Any missing
 * piece of the reply ends the call with Unit and no screen opened.
 */
package app.intent.handler;

import static app.util3.AppUtils.unscramble;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.gameinfo.FetchGameInfoCoroutine;
import app.main.home.ui.entry.GameWebActivity;
import app.main.home.ui.entry.WebPayActivity;
import app.network3.ApiResult;
import app.network3.ResultUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;

import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.normetra.app.live.lib_commons.model.live.GetGameInfoRsp;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GameLauncher {
    /**
     * 启动小游戏的协程实现
     *
     * @param context 上下文
     * @param gameId  游戏ID
     */
    public static final Object launchGame(AppCompatActivity context, String gameId, Continuation continuation) {
        // Kept as locals because a resumed call passes null for both arguments, and the saved
        // values are then loaded from the continuation instead.
        String str = gameId;
        Context activity = context;
        LaunchGameContinuation c;
        resolve: {
            // a resumed call comes back with its own continuation, marked by the sign bit of label
            if (continuation instanceof LaunchGameContinuation) {
                final LaunchGameContinuation labelMask = (LaunchGameContinuation) continuation;
                int label = labelMask.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    // The marker bit is cleared so label holds the real state again.
                    labelMask.label = label - Integer.MIN_VALUE;
                    c = labelMask;
                    break resolve;
                }
            }
            // A first call wraps the caller's continuation in a fresh state object at label 0.
            c = new LaunchGameContinuation(continuation);
        }
        Object data = c.result;
        final Object suspendFlag = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(data);
                final Logger2 z = Logger2.INSTANCE;
                String sb = unscramble("RmataIteeinediocmtnNnniGecftmoo");
                StringBuilder append = new StringBuilder().append(unscramble("CGocnan aiiCviNtskmaelfecooiesteUik ")).append(context).append(" ").append(gameId);
                z.d(sb, append.toString());
                c.context = activity;
                c.gameId = str;
                // label is set before withContext so that a suspension resumes in case 1.
                c.label = 1;
                data = BuildersKt.withContext(Dispatchers.getIO(), new FetchGameInfoCoroutine(gameId, null), c);
                if (data == suspendFlag) {
                    return suspendFlag;
                }
                // withContext returned without suspending; its result is already in data.
                break;
            case 1:
                str = c.gameId;
                activity = c.context;
                ResultKt.throwOnFailure(data);
                break;
            default:
                throw new IllegalStateException(unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Failure and Success are only logged here; the result that decides whether anything opens
        // is read below.
        final ApiResult networkResult = (ApiResult) data;
        if (networkResult instanceof ApiResult.Failure) {
            final Logger2 z = Logger2.INSTANCE;
            String sb3 = unscramble("RmataIteeinediocmtnNnniGecftmoo");
            StringBuilder append3 = new StringBuilder().append(unscramble("ocefiee uCaioGfllNatoeGcaaiimrog tfti mknnnI")).append(str);
            z.e(sb3, append3.toString());
        } else if (networkResult instanceof ApiResult.Success) {
            final GetGameInfoRsp gameInfoResponse = (GetGameInfoRsp) ((ApiResult.Success) networkResult).getValue();
            final Logger2 z = Logger2.INSTANCE;
            String sb4 = unscramble("RmataIteeinediocmtnNnniGecftmoo");
            StringBuilder append4 = new StringBuilder().append(unscramble("ocefiee eCaioGfclNatosGcauiimsog tstc mknnnI")).append(gameInfoResponse);
            z.d(sb4, append4.toString());
        }
        // When this yields null, no screen is started. getGameInfo is read again before each
        // field, and a null info, url, name or game id returns Unit.
        final GetGameInfoRsp gameInfoResponse2 = (GetGameInfoRsp) ResultUtils.getDataOrNull(networkResult);

        if (gameInfoResponse2 != null) {
            final GameInfo gameInfoDetail = gameInfoResponse2.getGameInfo();
            if (gameInfoDetail == null) {
                return Unit.INSTANCE;
            }
            final String gameUrl = gameInfoDetail.getGameUrl();
            if (gameUrl == null) {
                return Unit.INSTANCE;
            }
            final GameInfo gameInfo1 = gameInfoResponse2.getGameInfo();

            if (gameInfo1 == null) {
                return Unit.INSTANCE;
            }
            final int type = gameInfo1.getType();
            final GameInfo gameInfo2 = gameInfoResponse2.getGameInfo();
            if (gameInfo2 == null) {
                return Unit.INSTANCE;
            }
            final String gameName = gameInfo2.getGameName();
            if (gameName == null) {
                return Unit.INSTANCE;
            }
            final GameInfo gameInfo3 = gameInfoResponse2.getGameInfo();
            if (gameInfo3 == null) {
                return Unit.INSTANCE;
            }
            final String matchGameId = gameInfo3.getGameId();
            if (matchGameId == null) {
                return Unit.INSTANCE;
            }
            final GameInfo gameInfo4 = gameInfoResponse2.getGameInfo();

            // The minify icon flag falls back to false when the info is null.
            final boolean showMinifyIcon = gameInfo4 != null ? gameInfo4.getShowMinifyIcon() : false;

            // WebPayActivity is started first and GameWebActivity right after, both from the
            // restored context.
            WebPayActivity.Launcher.start(activity, WebPayActivity.DEFAULT_TARGET, false, null, null, null, 60);
            // The source argument is a fixed string; type and showMinifyIcon come from the reply.
            GameWebActivity.Launcher.start(activity, gameUrl, type, gameName, matchGameId, unscramble("hglema_al"), showMinifyIcon);

        }
        return Unit.INSTANCE;
    }
}
