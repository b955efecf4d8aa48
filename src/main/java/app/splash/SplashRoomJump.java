/*
 * Coroutine body that resolves the splash screen's jump rule to a live status and acts on it. At
 * label 0 it needs a jump rule with a uid, picks the chat or common room type from the jump
 * object, and calls RpcApi.fetchListWithFilter; label 1 resumes with the Result2. A Success
 * cancels the activity's splash job and runs RoomEnterReport on the main dispatcher under label 2.
 * A Failure other than a CancellationException cancels the splash job and shows the error message
 * in a toast.
 */
package app.splash;

import app.main.home.ui.entry.SplashActivity;
import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto2.LiveStatus;
import app.live.proto2.RoomType;
import app.splash3.SplashJumpObject;
import app.splash3.SplashScreen;
import app.util3.StringDecoder;
import app.util3.ToastUtils;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

// Looks up the live status of the jump target, then enters the room or opens the deeplink.
public final class SplashRoomJump extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * L$0, L$1 and L$2 keep locals across suspensions, and their meaning depends on the label. At
     * label 1 they hold the splash screen, the activity and the uid; at label 2 they hold the
     * activity and the result, with L$2 cleared.
     */
    public Object L$1;
    public String L$2;
    public int label;
    public Object L$0;
    public final SplashScreen $this_autoEnterRoom;
    public final SplashActivity activity;

    public SplashRoomJump(SplashActivity splashActivity, SplashScreen splashScreen, Continuation continuation) {
        super(2, continuation);
        this.$this_autoEnterRoom = splashScreen;
        this.activity = splashActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SplashScreen splashScreen = this.$this_autoEnterRoom;
        return (Continuation<Unit>) (Continuation) new SplashRoomJump(this.activity, splashScreen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashRoomJump) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Result2 result;
        SplashActivity splashActivity;
        // The labelled block lets the label 2 resume jump past the success handling straight to
        // the failure check.
        resumed: {
            String uid;
            SplashScreen splashScreen;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    result = (Result2) this.L$1;
                    splashActivity = (SplashActivity) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    break resumed;
                }
                uid = this.L$2;
                splashActivity = (SplashActivity) this.L$1;
                splashScreen = (SplashScreen) this.L$0;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                splashScreen = this.$this_autoEnterRoom;
                SplashScreen.JumpRule jumpRule = splashScreen.getJump_rule();
                // No jump rule or no uid ends the coroutine with no request, no job cancel and no
                // toast, so the splash job keeps running.
                if (jumpRule == null) {
                    return Unit.INSTANCE;
                }
                uid = jumpRule.getUid();
                if (uid == null) {
                    return Unit.INSTANCE;
                }
                RpcApi rpcApi = GiftServiceHolder.getInstance();
                // A jump object of SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM requests ROOM_TYPE_CHAT;
                // any other value, null included, requests ROOM_TYPE_COMMON.
                RoomType roomType = splashScreen.getJump_object() == SplashJumpObject.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM ? RoomType.ROOM_TYPE_CHAT
                        : RoomType.ROOM_TYPE_COMMON;
                this.L$0 = splashScreen;
                splashActivity = this.activity;
                this.L$1 = splashActivity;
                this.L$2 = uid;
                this.label = 1;
                obj = rpcApi.fetchListWithFilter(uid, roomType, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            result = (Result2) obj;
            if (result instanceof Success) {
                LiveStatus liveStatus = (LiveStatus) ((Success) result).value;
                // The splash job is cancelled before RoomEnterReport runs, so it is stopped even
                // when the room is not live and RoomEnterReport starts the countdown itself.
                Job splashJob = splashActivity.getSplashJob();
                if (splashJob != null) {
                    splashJob.cancel(null);
                }
                MainCoroutineDispatcher main = Dispatchers.getMain();
                RoomEnterReport roomEnterReport = new RoomEnterReport(liveStatus, splashActivity, splashScreen, uid, null);
                this.L$0 = splashActivity;
                this.L$1 = result;
                // L$2 is cleared because the uid is not needed after the main-thread step.
                this.L$2 = null;
                this.label = 2;
                if (BuildersKt.withContext(main, roomEnterReport, this) == suspended) {
                    return suspended;
                }
            }
        }
        // After a Success, including the label 2 resume, this check fails and nothing more
        // happens.
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).cause;
            // A cancellation is ignored: no toast is shown and the splash job is left as it is.
            if (!(cause instanceof CancellationException)) {
                Job splashJob = splashActivity.getSplashJob();
                if (splashJob != null) {
                    splashJob.cancel(null);
                }
                // String.valueOf turns a null message into the text "null" rather than failing.
                ToastUtils.show(String.valueOf(cause.getMessage()));
            }
        }
        return Unit.INSTANCE;
    }
}
