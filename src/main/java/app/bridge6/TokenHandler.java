package app.bridge6;

import app.game.loader.LogFacade;
import app.logging3.SessionProvider;
import app.util3.AppUtils;
import model3.ApiResult;

import java.util.Map;

import rFU.BB_2;

/**
 * Fetches the token from the session provider and wraps it for the game.
 */
public final class TokenHandler implements BridgeCommand {
    public final SessionProvider api;
    public final String tag;

    public TokenHandler(SessionProvider api) {
        this.api = api;
        this.tag = TokenHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return AppUtils.unscramble("gkTtonee");
    }

    @Override
    public Object handle(Map<?, ?> args, rEv.aZ_2<? super Map<?, ?>> continuation) {
        // Frame of this suspending call; the high bit of label marks a resumed call.
        final class HandleContinuation extends rHG.fg {
            public int label;
            public Object result;

            public HandleContinuation(rEv.aZ_2 completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TokenHandler.this.handle(null, this);
            }
        }
        HandleContinuation frame;
        reuse:
        {
            if ((Object) continuation instanceof HandleContinuation) {
                frame = (HandleContinuation) (Object) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            frame = new HandleContinuation(continuation);
        }
        Object result = frame.result;
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = frame.label;
        Throwable error;
        failure:
        {
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(
                            AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                // A resume lands here, and a failure carried in the result skips straight to the
                // error response.
                try {
                    // Rethrows the failure carried by the resumed result.
                    rCY.jp.y(result);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                rCY.jp.y(result);
                LogFacade.INSTANCE.debug(tag, Tf.aB.bD("bf987", args));
                try {
                    Map<?, ?> extra = (Map<?, ?>) (args == null ? null : args.get(AppUtils.unscramble("etx")));
                    // The state is set before the call so a resume after suspension goes to the
                    // response mapping and does not fetch the token twice.
                    frame.label = 1;
                    result = api.getToken();
                    // When getToken suspends, the marker is returned and invokeSuspend later calls
                    // handle again with this frame.
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            }
            try {
                ApiResult r = (ApiResult) result;
                // A code of 200 becomes 1; any other code is kept as is, e.g. 401 stays 401.
                return BB_2.QV(
                        new rCY.g5<>(AppUtils.unscramble("code"), r.code == 200 ? 1 : r.code),
                        new rCY.g5<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                        new rCY.g5<>(AppUtils.unscramble("mgs"), r.message),
                        new rCY.g5<>(AppUtils.unscramble("data"), r.data)
                );
            } catch (Exception e) {
                error = e;
            }
        }
        // Either the provider call or the response cast failed; the game gets code 20001, the
        // exception message and the fallback data value.
        return BB_2.QV(
                new rCY.g5<>(AppUtils.unscramble("code"), 20001),
                new rCY.g5<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                new rCY.g5<>(AppUtils.unscramble("mgs"), error.getMessage()),
                new rCY.g5<>(AppUtils.unscramble("data"), rFU.vv_2.INSTANCE)
        );
    }
}
