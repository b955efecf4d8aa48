/*
 * Coroutine body that asks UserApi for the user behind a live room's current user id and, on
 * success, builds an AnchorInfo from the first returned user and binds it to the holder.
 * invokeSuspend uses state 0 to send the request and state 1 to take the resumed response, and
 * both paths meet in one parsing block. Exceptions from the request, the resumed result and the
 * parsing are caught and logged, and the method then returns Unit.
 */
package app.live.room3;

import app.api.ApiResult;
import app.gift.send.LiveRoomViewModel;
import app.live.api.UserApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class AnchorInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    /**
     * Supplies the view model that holds the user id and receives the built AnchorInfo.
     */
    public final AnchorInfoHolder room;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is dropped; each run gets a new instance whose state starts at 0.
        return (Continuation<Unit>) (Continuation) new AnchorInfoLoader(this.room, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AnchorInfoLoader) (Object) this.create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        AnchorInfoHolder room = this.room;
        done:
        {
            Exception error;
            failed:
            {
                Object response;
                // The labelled blocks stand in for jumps: break failed goes to the logging code,
                // and break done skips it.
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                        response = result;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // This check sits outside the try, so a failed start result propagates instead
                    // of being logged.
                    ResultKt.throwOnFailure(result);
                    try {
                        UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                        LiveRoomViewModel viewModel = room.viewModel;
                        String userId = String.valueOf(viewModel.getCurrentUserId().getValue());
                        String fields = AppUtils.unscramble("aoydv_nan_lceetnarkils_grrrccvil,a,,elu,imectm,,aoveenneeeepgleu");
                        // State is set before the call, so a resume after suspension enters the
                        // state-1 branch with the response as result.
                        this.state = 1;
                        response = userApi.fetchUsers(userId, fields, this);
                        // A return that is not the suspension marker is the response itself and
                        // falls through to parsing.
                        if (response == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }

                try {
                    ApiResult it = (ApiResult) response;
                    // An unsuccessful result or null data is skipped without logging.
                    if (it.isSuccess()) {
                        ArrayList userInfoList = (ArrayList) it.getData();
                        if (userInfoList != null) {
                            // Only the first user is used; an empty list makes get(0) throw, and
                            // the catch below logs it.
                            UserInfo userInfo = (UserInfo) userInfoList.get(0);
                            if (userInfo != null) {
                                // Example: a null specieLevel parses as 0, while a non-numeric one
                                // makes parseInt throw, so nothing is bound and the error is
                                // logged.
                                String specieLevel;
                                // The fields the call leaves out take AnchorInfo's defaults.
                                AnchorInfo anchorInfo = new AnchorInfo(userInfo.getUid(),
                                        userInfo.getNickName(), userInfo.getAvatarUrl(), userInfo.getCountry(),
                                        AppUtils.unscramble(""), userInfo.getGender(), userInfo.getAge(), false,
                                        Integer.parseInt((specieLevel = userInfo.getSpecieLevel()) == null
                                                ? AppUtils.unscramble("0") : specieLevel), 1, false,
                                        null, null, null, 0, null, 0);
                                // Binding happens only after every constructor argument was read
                                // and parsed, so a failure earlier leaves the holder unchanged.
                                AnchorInfoHolder.Companion.bindAnchorInfo(room, anchorInfo);
                            }
                        }
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached only through break failed, with error holding the caught exception.
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("xolgs-h");
            LiveEventHandler.appendAndLogError("rstloqhlreWrt eaurooe P:", new StringBuilder(), error, logger, tag);
        }

        return Unit.INSTANCE;
    }

    public AnchorInfoLoader(AnchorInfoHolder room, Continuation<? super AnchorInfoLoader> completion) {
        super(2, (Continuation) completion);
        this.room = room;
    }
}
